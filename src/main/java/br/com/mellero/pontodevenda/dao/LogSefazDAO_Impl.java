/*
 * Implements LogSefazDAO on a Room database for the LOG_SEFAZ table, whose rows hold a timestamp,
 * a request, a response and an endpoint as text. The constructor prepares insert, delete-by-ID and
 * update-by-ID adapters. Each write method wraps its adapter call in a transaction that commits
 * only if the call returns normally. getAll maps every row back into a LogSefaz object through a
 * pooled query whose cursor is closed and released in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.LogSefaz;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogSefazDAO_Impl implements LogSefazDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLogSefaz;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLogSefaz;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLogSefaz;

  public LogSefazDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The object's getData value feeds the DATA_HORA column. Every field except ID is bound as
    // text, and a null field becomes SQL NULL.
    this.__insertionAdapterOfLogSefaz = new EntityInsertionAdapter<LogSefaz>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `LOG_SEFAZ`(`ID`,`DATA_HORA`,`REQUISICAO`,`RESPOSTA`,`ENDPOINT`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogSefaz value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getRequisicao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequisicao());
        }
        if (value.getResposta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResposta());
        }
        if (value.getEndpoint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndpoint());
        }
      }
    };
    this.__deletionAdapterOfLogSefaz = new EntityDeletionOrUpdateAdapter<LogSefaz>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LOG_SEFAZ` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogSefaz value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Every column, ID included, is rewritten, and the same ID is bound twice: at placeholder 1
    // for SET and at 6 for WHERE. A log with a null ID matches no row and counts 0.
    this.__updateAdapterOfLogSefaz = new EntityDeletionOrUpdateAdapter<LogSefaz>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LOG_SEFAZ` SET `ID` = ?,`DATA_HORA` = ?,`REQUISICAO` = ?,`RESPOSTA` = ?,`ENDPOINT` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogSefaz value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getRequisicao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequisicao());
        }
        if (value.getResposta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResposta());
        }
        if (value.getEndpoint() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndpoint());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(LogSefaz objeto) {
    __db.beginTransaction();
    try {
      // Returns the row ID SQLite reports for the new row. The value is captured before committing
      // so it can be returned after endTransaction runs in finally.
      long _result = __insertionAdapterOfLogSefaz.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LogSefaz objeto) {
    __db.beginTransaction();
    try {
      // handle deletes by ID only; an ID with no matching row is ignored without error.
      __deletionAdapterOfLogSefaz.handle(objeto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<LogSefaz> objetos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows changed for each element. For example, updating three logs of
      // which one no longer exists returns 2.
      _total += __updateAdapterOfLogSefaz.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogSefaz> getAll() {
    final String _sql = "SELECT * FROM LOG_SEFAZ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved by name once; getColumnIndexOrThrow throws if a column is absent,
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_HORA");
      final int _cursorIndexOfRequisicao = _cursor.getColumnIndexOrThrow("REQUISICAO");
      final int _cursorIndexOfResposta = _cursor.getColumnIndexOrThrow("RESPOSTA");
      final int _cursorIndexOfEndpoint = _cursor.getColumnIndexOrThrow("ENDPOINT");
      // No rows gives an empty list, never null. Row order is whatever SQLite returns, since the
      // query has no ORDER BY.
      final List<LogSefaz> _result = new ArrayList<LogSefaz>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LogSefaz _item;
        _item = new LogSefaz();
        final Integer _tmpId;
        // isNull is checked because getInt yields 0 for NULL. The text columns below need no such
        // check, as getString returns null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpRequisicao;
        _tmpRequisicao = _cursor.getString(_cursorIndexOfRequisicao);
        _item.setRequisicao(_tmpRequisicao);
        final String _tmpResposta;
        _tmpResposta = _cursor.getString(_cursorIndexOfResposta);
        _item.setResposta(_tmpResposta);
        final String _tmpEndpoint;
        _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
        _item.setEndpoint(_tmpEndpoint);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
