/*
 * Stores RegistradorSincronia objects in the two-column REGISTRADOR_SINCRONIA table (ID,
 * DATAHR_SINC) through Room. The constructor builds an insert adapter, a delete adapter and an
 * update adapter, the last two keyed on ID. It also builds a shared statement that empties the
 * table. Each write runs in its own transaction, which commits only if the statement finishes
 * without throwing. get reads back at most one row, and all members share the RoomDatabase given
 * to the constructor.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.RegistradorSincronia;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistradorSincroniaDAO_Impl implements RegistradorSincroniaDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRegistradorSincronia;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRegistradorSincronia;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRegistradorSincronia;

  // Compiled once and reused by deleteAll; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegistradorSincroniaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegistradorSincronia = new EntityInsertionAdapter<RegistradorSincronia>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting row throw instead of being ignored or replacing the
        // existing one.
        return "INSERT OR ABORT INTO `REGISTRADOR_SINCRONIA`(`ID`,`DATAHR_SINC`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistradorSincronia value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The date-time value is bound as text, exactly as held in the object.
        if (value.getUltimaSincronizacaoProduto() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUltimaSincronizacaoProduto());
        }
      }
    };
    this.__deletionAdapterOfRegistradorSincronia = new EntityDeletionOrUpdateAdapter<RegistradorSincronia>(__db) {
      @Override
      public String createQuery() {
        // Only the ID is used to match, so the other field of the object passed to delete does not
        // matter.
        return "DELETE FROM `REGISTRADOR_SINCRONIA` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistradorSincronia value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRegistradorSincronia = new EntityDeletionOrUpdateAdapter<RegistradorSincronia>(__db) {
      @Override
      public String createQuery() {
        // ID appears in both SET and WHERE, so the row is found by the object's id and only
        // DATAHR_SINC effectively changes. A null id matches nothing.
        return "UPDATE OR ABORT `REGISTRADOR_SINCRONIA` SET `ID` = ?,`DATAHR_SINC` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegistradorSincronia value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUltimaSincronizacaoProduto() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUltimaSincronizacaoProduto());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from REGISTRADOR_SINCRONIA";
        return _query;
      }
    };
  }

  @Override
  public long insert(RegistradorSincronia registradorSincronia) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row; the transaction commits only
      // if the insert did not throw.
      long _result = __insertionAdapterOfRegistradorSincronia.insertAndReturnId(registradorSincronia);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(RegistradorSincronia registradorSincronia) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is 0 when no row has that id.
      _total +=__deletionAdapterOfRegistradorSincronia.handle(registradorSincronia);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(RegistradorSincronia registradorSincronia) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when no row has the object's id.
      _total +=__updateAdapterOfRegistradorSincronia.handle(registradorSincronia);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released only after it ends, so
    // it stays held for the whole run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs with no WHERE clause, removing every row; the count it returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public RegistradorSincronia get() {
    // LIMIT 1 has no ORDER BY, so if the table holds several rows, which one is returned is not
    // fixed.
    final String _sql = "SELECT * FROM REGISTRADOR_SINCRONIA LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfUltimaSincronizacaoProduto = _cursor.getColumnIndexOrThrow("DATAHR_SINC");
      final RegistradorSincronia _result;
      // An empty table gives null, so callers must handle the case where no record exists yet.
      if(_cursor.moveToFirst()) {
        _result = new RegistradorSincronia();
        final Integer _tmpId;
        // ID is checked with isNull so that a NULL id stays null rather than becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUltimaSincronizacaoProduto;
        // getString returns null for a NULL column, so no check is needed.
        _tmpUltimaSincronizacaoProduto = _cursor.getString(_cursorIndexOfUltimaSincronizacaoProduto);
        _result.setUltimaSincronizacaoProduto(_tmpUltimaSincronizacaoProduto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
