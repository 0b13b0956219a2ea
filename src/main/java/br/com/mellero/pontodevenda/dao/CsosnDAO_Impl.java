/*
 * Implements CsosnDAO on a Room database, turning rows of CSOSN_ICMS into CSOSN beans and writing
 * edited beans back. The constructor builds one update adapter, which updateAll runs inside a
 * transaction. Each read method takes a pooled RoomSQLiteQuery, binds its arguments, queries
 * through __db, and maps the CSOSN and DESCRICAO columns by name. Its finally block then closes
 * the cursor and releases the statement.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.CSOSN;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CsosnDAO_Impl implements CsosnDAO {
  // Shared by the update adapter and every query, so every method works on the same database.
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<CSOSN> __updateAdapterOfCSOSN;

  public CsosnDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bean's code is bound to both the SET and the WHERE, so a call can only rewrite DESCRICAO
    // on the row whose CSOSN already equals the bean's code. A bean whose code has no row changes
    // nothing.
    this.__updateAdapterOfCSOSN = new EntityDeletionOrUpdateAdapter<CSOSN>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw; the exception leaves updateAll before the
        // transaction is marked successful.
        return "UPDATE OR ABORT `CSOSN_ICMS` SET `CSOSN` = ?,`DESCRICAO` = ? WHERE `CSOSN` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CSOSN value) {
        if (value.getCsosn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCsosn());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        // A null code binds NULL into the WHERE; since CSOSN = NULL is never true in SQL, that
        // bean updates no row.
        if (value.getCsosn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCsosn());
        }
      }
    };
  }

  @Override
  public int updateAll(List<CSOSN> objetos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per bean and sums the changed-row counts: three
      // beans of which two match rows give 2, and an empty list gives 0.
      _total += __updateAdapterOfCSOSN.handleMultiple(objetos);
      // Reached only after every bean is applied; if any update throws, endTransaction in finally
      // rolls back all of them.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CSOSN> getAll() {
    final String _sql = "SELECT * FROM CSOSN_ICMS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws IllegalArgumentException if the result lacks the column, instead of reading a wrong
      // index.
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      // Sized from the row count so the loop never grows the list.
      final List<CSOSN> _result = new ArrayList<CSOSN>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CSOSN _item;
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _item = new CSOSN();
        _item.setCsosn(_tmpCsosn);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then the statement goes back to Room's pool for reuse.
      _statement.release();
    }
  }

  @Override
  public List<CSOSN> getPorCodigos(List<String> codigos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CSOSN_ICMS WHERE CSOSN IN (");
    // A null list throws NullPointerException here, before any SQL is built.
    final int _inputSize = codigos.size();
    // Writes one comma-separated '?' per code, so three codes give "IN (?,?,?)" and _argCount of
    // 3, matching the binding loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codigos) {
      // Arguments are 1-based and follow list order; a null code binds NULL, which IN never
      // matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<CSOSN> _result = new ArrayList<CSOSN>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CSOSN _item_1;
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _item_1 = new CSOSN();
        _item_1.setCsosn(_tmpCsosn);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item_1.setDescricao(_tmpDescricao);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CSOSN> getAtivos(String cfop) {
    // Only rules with STATUS = 1 for the given CFOP count, and GROUP BY collapses codes shared by
    // several rules, so each CSOSN appears once. A null cfop binds NULL, and R.CFOP = NULL matches
    // nothing, giving an empty list.
    final String _sql = "SELECT CSOSN_ICMS.* FROM REGRAS_TRIBUTARIAS R INNER JOIN CSOSN_ICMS ON R.CSOSN = CSOSN_ICMS.CSOSN WHERE R.STATUS = 1 AND R.CFOP = ? GROUP BY CSOSN_ICMS.CSOSN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<CSOSN> _result = new ArrayList<CSOSN>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CSOSN _item;
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _item = new CSOSN();
        _item.setCsosn(_tmpCsosn);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
