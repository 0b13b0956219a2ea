/*
 * Implements CfopDAO on Room: one update statement writes CFOP rows keyed by their CFOP code, and
 * three read methods turn cursor rows into CFOP objects with the same column mapping. The update
 * runs inside a transaction marked successful only after every element is written, so an exception
 * rolls back the whole list. Each read acquires a pooled query, copies every cursor row into a new
 * CFOP through its setters, and closes the cursor and releases the query in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.CFOP;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CfopDAO_Impl implements CfopDAO {
  private final RoomDatabase __db;

  // Built once per DAO and reused by updateAll for each list element.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCFOP;

  public CfopDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfCFOP = new EntityDeletionOrUpdateAdapter<CFOP>(__db) {
      @Override
      public String createQuery() {
        // The CFOP code is both written and used as the WHERE key, so a row can only be updated in
        // place; an object whose code is not stored updates nothing and adds no row.
        return "UPDATE OR ABORT `CFOP` SET `CFOP` = ?,`DESCRICAO` = ?,`STATUS_ATIVO` = ? WHERE `CFOP` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CFOP value) {
        // Each nullable field binds SQL NULL when absent; a null code also reaches the WHERE
        // clause, where CFOP = NULL matches no row.
        if (value.getCfop() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCfop());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        // getStatus supplies the STATUS_ATIVO column.
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getCfop() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCfop());
        }
      }
    };
  }

  @Override
  public int updateAll(final List<CFOP> objetos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The sum of rows changed over all elements: elements matching no stored code add 0, and an
      // empty list returns 0.
      _total +=__updateAdapterOfCFOP.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CFOP> getAll() {
    final String _sql = "SELECT * FROM CFOP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS_ATIVO");
      final List<CFOP> _result = new ArrayList<CFOP>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CFOP _item;
        _item = new CFOP();
        final String _tmpCfop;
        // getString gives null for a NULL cell, so the text columns need no null check.
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _item.setCfop(_tmpCfop);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpStatus;
        // STATUS_ATIVO is checked for NULL first so that a missing status stays null instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CFOP> getCfopsAtivosSimples() {
    // Only CFOP.* columns are returned, so the mapping below is the same as in getAll; GROUP BY
    // yields one row per code however many active rules share it.
    final String _sql = "SELECT CFOP.* FROM CFOP INNER JOIN REGRAS_TRIBUTARIAS R ON R.CFOP = CFOP.CFOP WHERE CFOP.STATUS_ATIVO = 1 AND R.STATUS = 1 AND CSOSN <> \"0\" GROUP BY CFOP.CFOP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS_ATIVO");
      final List<CFOP> _result = new ArrayList<CFOP>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CFOP _item;
        _item = new CFOP();
        final String _tmpCfop;
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _item.setCfop(_tmpCfop);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CFOP> getCfopsAtivosNormal() {
    // Differs from getCfopsAtivosSimples only in testing CST instead of CSOSN; the row mapping is
    // identical.
    final String _sql = "SELECT CFOP.* FROM CFOP INNER JOIN REGRAS_TRIBUTARIAS R ON R.CFOP = CFOP.CFOP WHERE CFOP.STATUS_ATIVO = 1 AND R.STATUS = 1 AND CST <> \"0\" GROUP BY CFOP.CFOP";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS_ATIVO");
      final List<CFOP> _result = new ArrayList<CFOP>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CFOP _item;
        _item = new CFOP();
        final String _tmpCfop;
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _item.setCfop(_tmpCfop);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so an exception while mapping still frees the cursor and
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
