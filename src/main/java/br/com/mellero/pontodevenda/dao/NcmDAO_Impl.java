/*
 * Implements NcmDAO on a RoomDatabase. Two prepared adapters write or delete rows of the NCM
 * table, and each of those calls runs in its own transaction. Three queries map the single NCM
 * text column into Ncm objects. Reads acquire a pooled RoomSQLiteQuery, bind arguments by 1-based
 * position and walk the cursor. The cursor is closed and the statement released in a finally
 * block, so both are freed even when mapping throws. All methods share the one database handle
 * given to the constructor.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Ncm;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NcmDAO_Impl implements NcmDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNcm;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNcm;

  public NcmDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter builds its statement from createQuery and calls bind for each entity. OR ABORT
    // makes a constraint conflict, such as a duplicate key, fail the insert with an exception
    // instead of replacing the row.
    this.__insertionAdapterOfNcm = new EntityInsertionAdapter<Ncm>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NCM`(`NCM`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ncm value) {
        if (value.getNcm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNcm());
        }
      }
    };
    // Deletion matches rows on the NCM value alone. A null NCM binds NULL, and since NULL = NULL
    // is not true in SQL, nothing is deleted.
    this.__deletionAdapterOfNcm = new EntityDeletionOrUpdateAdapter<Ncm>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NCM` WHERE `NCM` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ncm value) {
        if (value.getNcm() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNcm());
        }
      }
    };
  }

  @Override
  public long insert(Ncm objeto) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the new row, which becomes this method's
      // result.
      long _result = __insertionAdapterOfNcm.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Ncm ncm) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNcm.handle(ncm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Ncm> getAll() {
    final String _sql = "SELECT * FROM NCM";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws IllegalArgumentException if the result set has no NCM column.
      final int _cursorIndexOfNcm = _cursor.getColumnIndexOrThrow("NCM");
      final List<Ncm> _result = new ArrayList<Ncm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ncm _item;
        _item = new Ncm();
        final String _tmpNcm;
        _tmpNcm = _cursor.getString(_cursorIndexOfNcm);
        _item.setNcm(_tmpNcm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ncm get(String ncm) {
    final String _sql = "SELECT * FROM NCM WHERE NCM = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ncm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ncm);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNcm = _cursor.getColumnIndexOrThrow("NCM");
      final Ncm _result;
      // Only the first matching row is mapped, and no match yields null. A null argument binds
      // NULL and so also yields null.
      if(_cursor.moveToFirst()) {
        _result = new Ncm();
        final String _tmpNcm;
        _tmpNcm = _cursor.getString(_cursorIndexOfNcm);
        _result.setNcm(_tmpNcm);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ncm> pesquisa(String termo, Integer aPartir) {
    // SQLite reads LIMIT a, b as offset a, count b, so with aPartir 200 the page holds rows 201 to
    // 300. termo is bound as given, so any % or _ wildcards must already be in it. Without them,
    // LIKE acts as a case-insensitive equality for ASCII letters.
    final String _sql = "SELECT * FROM NCM WHERE NCM LIKE ? LIMIT ?, 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    _argIndex = 2;
    if (aPartir == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aPartir);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNcm = _cursor.getColumnIndexOrThrow("NCM");
      final List<Ncm> _result = new ArrayList<Ncm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ncm _item;
        _item = new Ncm();
        final String _tmpNcm;
        _tmpNcm = _cursor.getString(_cursorIndexOfNcm);
        _item.setNcm(_tmpNcm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
