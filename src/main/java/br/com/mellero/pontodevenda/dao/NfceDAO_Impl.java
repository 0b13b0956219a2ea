/*
 * Implements NfceDAO on a RoomDatabase, mapping the integer columns ID, ID_ORCA and SINCRONIZADO
 * of the NFCE table to and from NFCE objects. Writes go through an insertion adapter and an update
 * adapter. Each write runs in its own transaction, which rolls back if the adapter throws. Reads
 * bind arguments to a pooled RoomSQLiteQuery and copy each cursor row into a new NFCE, keeping SQL
 * NULL as a null Integer. The cursor is closed and the statement released in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.NFCE;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NfceDAO_Impl implements NfceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNFCE;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNFCE;

  public NfceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The three columns are bound in order 1 to 3. Each getter is null-checked first, because
    // passing a null Integer to bindLong would unbox and throw; a null field becomes SQL NULL
    // instead.
    this.__insertionAdapterOfNFCE = new EntityInsertionAdapter<NFCE>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NFCE`(`ID`,`ID_ORCA`,`SINCRONIZADO`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NFCE value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdOrcamento() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdOrcamento());
        }
        if (value.getSincronizado() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSincronizado());
        }
      }
    };
    // ID appears both in SET and in WHERE, and both placeholders receive the same getId() value.
    // The update therefore rewrites ID_ORCA and SINCRONIZADO of the row with that ID and leaves
    // its ID unchanged. An entity with a null ID matches no row.
    this.__updateAdapterOfNFCE = new EntityDeletionOrUpdateAdapter<NFCE>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NFCE` SET `ID` = ?,`ID_ORCA` = ?,`SINCRONIZADO` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NFCE value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdOrcamento() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdOrcamento());
        }
        if (value.getSincronizado() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSincronizado());
        }
        // Placeholder 4 is the WHERE key, bound from the same ID as placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(NFCE nfce) {
    __db.beginTransaction();
    try {
      // insert, unlike insertAndReturnId, discards the new rowid, matching the void signature.
      __insertionAdapterOfNFCE.insert(nfce);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NFCE nfce) {
    __db.beginTransaction();
    try {
      // handle executes the statement for this one entity and returns the affected row count,
      // which update ignores.
      __updateAdapterOfNFCE.handle(nfce);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NFCE> getAll() {
    final String _sql = "SELECT * FROM NFCE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdOrcamento = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("SINCRONIZADO");
      final List<NFCE> _result = new ArrayList<NFCE>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NFCE _item;
        _item = new NFCE();
        final Integer _tmpId;
        // getInt cannot express NULL, so isNull is checked first to keep the field null instead of
        // a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdOrcamento)) {
          _tmpIdOrcamento = null;
        } else {
          _tmpIdOrcamento = _cursor.getInt(_cursorIndexOfIdOrcamento);
        }
        _item.setIdOrcamento(_tmpIdOrcamento);
        final Integer _tmpSincronizado;
        if (_cursor.isNull(_cursorIndexOfSincronizado)) {
          _tmpSincronizado = null;
        } else {
          _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        }
        _item.setSincronizado(_tmpSincronizado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NFCE get(Integer idOrcamento) {
    // If several rows share the ID_ORCA, only the first one SQLite returns is mapped. With no
    // match, or a null argument, the result is null.
    final String _sql = "SELECT * FROM NFCE WHERE ID_ORCA = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idOrcamento == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idOrcamento);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdOrcamento = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("SINCRONIZADO");
      final NFCE _result;
      if(_cursor.moveToFirst()) {
        _result = new NFCE();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdOrcamento)) {
          _tmpIdOrcamento = null;
        } else {
          _tmpIdOrcamento = _cursor.getInt(_cursorIndexOfIdOrcamento);
        }
        _result.setIdOrcamento(_tmpIdOrcamento);
        final Integer _tmpSincronizado;
        if (_cursor.isNull(_cursorIndexOfSincronizado)) {
          _tmpSincronizado = null;
        } else {
          _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        }
        _result.setSincronizado(_tmpSincronizado);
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
  public NFCE getByIdNfce(Integer idNfce) {
    // Same mapping as get, keyed on ID instead of ID_ORCA.
    final String _sql = "SELECT * FROM NFCE WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idNfce == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNfce);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdOrcamento = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfSincronizado = _cursor.getColumnIndexOrThrow("SINCRONIZADO");
      final NFCE _result;
      if(_cursor.moveToFirst()) {
        _result = new NFCE();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdOrcamento)) {
          _tmpIdOrcamento = null;
        } else {
          _tmpIdOrcamento = _cursor.getInt(_cursorIndexOfIdOrcamento);
        }
        _result.setIdOrcamento(_tmpIdOrcamento);
        final Integer _tmpSincronizado;
        if (_cursor.isNull(_cursorIndexOfSincronizado)) {
          _tmpSincronizado = null;
        } else {
          _tmpSincronizado = _cursor.getInt(_cursorIndexOfSincronizado);
        }
        _result.setSincronizado(_tmpSincronizado);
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
  public Integer getProximoId() {
    // The single unnamed result column is read at index 0. With IDs 1 to 41 stored it returns 42.
    // On an empty table, MAX is NULL, NULL+1 stays NULL, and the method returns null, not 1.
    final String _sql = "SELECT MAX(ID)+1 FROM nfce";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
