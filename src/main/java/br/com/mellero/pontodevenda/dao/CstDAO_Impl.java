/*
 * Implements CstDAO on a Room database, turning rows of CST_ICMS into CST beans and writing edited
 * beans back. The constructor builds one update adapter, which updateAll runs inside a
 * transaction. Each read method takes a pooled RoomSQLiteQuery, binds its arguments, queries
 * through __db, and reads the CST and DESCRICAO columns by name. Its finally block then closes the
 * cursor and releases the statement.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.CST;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CstDAO_Impl implements CstDAO {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<CST> __updateAdapterOfCST;

  public CstDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SET and the WHERE both take the bean's CST, so an update can only replace DESCRICAO on
    // the row that already holds that code; a bean with an unknown code changes no row.
    this.__updateAdapterOfCST = new EntityDeletionOrUpdateAdapter<CST>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws out of updateAll before the transaction is
        // marked successful.
        return "UPDATE OR ABORT `CST_ICMS` SET `CST` = ?,`DESCRICAO` = ? WHERE `CST` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CST value) {
        if (value.getCst() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCst());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        // A null CST becomes NULL in the WHERE, and CST = NULL is never true, so such a bean
        // updates nothing.
        if (value.getCst() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCst());
        }
      }
    };
  }

  @Override
  public int updateAll(List<CST> objetos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // One statement runs per bean and the changed-row counts add up: two beans where only one
      // matches a row return 1, and an empty list returns 0.
      _total += __updateAdapterOfCST.handleMultiple(objetos);
      // Marked only after all beans are applied, so one failure makes endTransaction roll back
      // every update in the batch.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CST> getAll() {
    final String _sql = "SELECT * FROM CST_ICMS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column throws IllegalArgumentException rather than yielding a bad index.
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<CST> _result = new ArrayList<CST>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CST _item;
        final String _tmpCst;
        // A NULL cell comes back as null and is stored as such in the bean.
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _item = new CST();
        _item.setCst(_tmpCst);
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

  @Override
  public List<CST> getPorCodigos(List<String> codigos) {
    // A null codigos list throws NullPointerException on size() below.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CST_ICMS WHERE CST IN (");
    final int _inputSize = codigos.size();
    // Adds one '?' per code, so two codes build "IN (?,?)" with two arguments bound in list order
    // starting at 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : codigos) {
      // A null code binds NULL, which an IN comparison never matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<CST> _result = new ArrayList<CST>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CST _item_1;
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _item_1 = new CST();
        _item_1.setCst(_tmpCst);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item_1.setDescricao(_tmpDescricao);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after the cursor is closed hands the statement back to Room's pool.
      _statement.release();
    }
  }

  @Override
  public List<CST> getAtivos(String cfop) {
    // Joins the rule table, keeps only STATUS = 1 rules for this CFOP, and groups by code so a CST
    // named by several rules is returned once. A null cfop binds NULL and yields an empty list.
    final String _sql = "SELECT CST_ICMS.* FROM REGRAS_TRIBUTARIAS R INNER JOIN CST_ICMS ON R.CST = CST_ICMS.CST WHERE R.STATUS = 1 AND R.CFOP = ? GROUP BY CST_ICMS.CST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<CST> _result = new ArrayList<CST>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CST _item;
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _item = new CST();
        _item.setCst(_tmpCst);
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
