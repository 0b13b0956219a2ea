/*
 * Three adapters bind an Icms into prepared statements: insert and update share __bind for
 * positions 1 to 5, and update binds the id again at 6 for its WHERE clause. Writes run inside a
 * transaction; reads go through __lista, which builds a new Icms per row from five named columns
 * and closes the cursor and releases the statement even on failure. getProximoId reads one
 * computed value instead.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Icms;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs against TBL_ICMS, the table the Icms entity maps to.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IcmsDAO_Impl implements IcmsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIcms;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIcms;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIcms;

  public IcmsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIcms = new EntityInsertionAdapter<Icms>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row with the same ID, so insert also saves an edit.
        return "INSERT OR REPLACE INTO `TBL_ICMS`(`ID`,`ALIQUOTA`,`PERC_RED_BASE`,`UF`,`STATUS`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Icms value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfIcms = new EntityDeletionOrUpdateAdapter<Icms>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TBL_ICMS` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Icms value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIcms = new EntityDeletionOrUpdateAdapter<Icms>(__db) {
      @Override
      public String createQuery() {
        // SET ID = ? receives the same id as the WHERE placeholder, so the key itself never
        // changes.
        return "UPDATE OR REPLACE `TBL_ICMS` SET `ID` = ?,`ALIQUOTA` = ?,`PERC_RED_BASE` = ?,`UF` = ?,`STATUS` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Icms value) {
        // __bind fills 1 to 5 first; position 6 must be the id the WHERE clause matches.
        __bind(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  // Positions follow the INSERT column list, ID, ALIQUOTA, PERC_RED_BASE, UF, STATUS, and each
  // null field binds NULL; reordering columns in either query means reordering here too.
  private static void __bind(SupportSQLiteStatement stmt, Icms value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getAliquota() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindDouble(2, value.getAliquota());
    }
    if (value.getPercentualReducaoBase() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindDouble(3, value.getPercentualReducaoBase());
    }
    if (value.getUf() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUf());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getStatus());
    }
  }

  @Override
  public void insert(final Icms icms) {
    // A throw before setTransactionSuccessful lets endTransaction roll the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIcms.insert(icms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Icms icms) {
    __db.beginTransaction();
    try {
      // The affected-row count handle returns is dropped, so updating an id with no row changes
      // nothing and reports nothing.
      __updateAdapterOfIcms.handle(icms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Icms> getAll() {
    return __lista(RoomSQLiteQuery.acquire("SELECT * FROM TBL_ICMS", 0));
  }

  @Override
  public Icms get(final Integer id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TBL_ICMS WHERE ID = ? LIMIT 1", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    final List<Icms> _lista = __lista(_statement);
    // An unknown id gives an empty list and so null.
    return _lista.isEmpty() ? null : _lista.get(0);
  }

  @Override
  public void deleteAll(final List<Icms> icms) {
    __db.beginTransaction();
    try {
      // Deletes each element by ID inside one transaction: all go, or on an exception none do.
      __deletionAdapterOfIcms.handleMultiple(icms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer getProximoId() {
    // MAX(ID) + 1 gives the next id above the highest: with ids 1, 2 and 5 it returns 6, so gaps
    // are never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(ID) + 1 FROM TBL_ICMS", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // NULL on an empty table, kept as null.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Icms> __lista(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfAliquota = _cursor.getColumnIndexOrThrow("ALIQUOTA");
      final int _cursorIndexOfPercentualReducaoBase = _cursor.getColumnIndexOrThrow("PERC_RED_BASE");
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("UF");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final List<Icms> _result = new ArrayList<Icms>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Icms _item = new Icms();
        // Each number is tested with isNull first so a NULL column stays null on the Icms instead
        // of becoming 0.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
        _item.setAliquota(_cursor.isNull(_cursorIndexOfAliquota) ? null : _cursor.getDouble(_cursorIndexOfAliquota));
        _item.setPercentualReducaoBase(_cursor.isNull(_cursorIndexOfPercentualReducaoBase) ? null : _cursor.getDouble(_cursorIndexOfPercentualReducaoBase));
        _item.setUf(_cursor.getString(_cursorIndexOfUf));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even if mapping throws; the released statement returns to Room's pool and must not be
      // reused.
      _statement.release();
    }
  }
}
