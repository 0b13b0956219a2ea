/*
 * Implements LogDAO over a RoomDatabase: insert binds a LogLogidoc's four fields into a prepared
 * INSERT inside a transaction, and getAll runs a query and maps each cursor row back into a
 * LogLogidoc.
 */
package br.com.mellero.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.base.bean.LogLogidoc;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LogDAO_Impl implements LogDAO {
  private final RoomDatabase db;

  /**
   * Holds the INSERT SQL and the field binding, built once in the constructor and reused by each
   * insert.
   */
  private final EntityInsertionAdapter insertionAdapterOfLogLogidoc;

  public LogDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfLogLogidoc = new EntityInsertionAdapter<LogLogidoc>(db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate ID fails the statement and
        // throws; placeholders 1 to 4 follow the bind order below.
        return "INSERT OR ABORT INTO `LOG_LOGIDOC`(`ID`,`STACK_TRACE`,`HORA`,`VERSAO_APP`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogLogidoc value) {
        // Each nullable field is bound as SQL NULL, because unboxing a null Integer for bindLong
        // would throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStackTrace() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStackTrace());
        }
        if (value.getHora() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHora());
        }
        if (value.getVersaoApp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersaoApp());
        }
      }
    };
  }

  @Override
  public long insert(LogLogidoc log) {
    // setTransactionSuccessful is reached only if the insert does not throw, so the finally
    // block's endTransaction commits on success and rolls back otherwise.
    db.beginTransaction();
    try {
      long _result = insertionAdapterOfLogLogidoc.insertAndReturnId(log);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<LogLogidoc> getAll() {
    final String _sql = "SELECT * FROM LOG_LOGIDOC";
    // Zero bind arguments are declared because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // A missing column throws IllegalArgumentException instead of reading a wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfStackTrace = _cursor.getColumnIndexOrThrow("STACK_TRACE");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfVersaoApp = _cursor.getColumnIndexOrThrow("VERSAO_APP");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<LogLogidoc> _result = new ArrayList<LogLogidoc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogLogidoc _item;
        _item = new LogLogidoc();
        final Integer _tmpId;
        // NULL is checked explicitly so a missing ID stays null rather than becoming a number from
        // getInt.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpStackTrace;
        _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
        _item.setStackTrace(_tmpStackTrace);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final String _tmpVersaoApp;
        _tmpVersaoApp = _cursor.getString(_cursorIndexOfVersaoApp);
        _item.setVersaoApp(_tmpVersaoApp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
