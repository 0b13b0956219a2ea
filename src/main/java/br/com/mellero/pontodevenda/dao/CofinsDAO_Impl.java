/*
 * Reads and updates rows of TBL_COFINS through a RoomDatabase and maps each row to a Cofins object
 * by column name. The constructor builds one update adapter whose SQL and bind order are fixed to
 * the table's six columns, and updateAll runs it for a whole list inside one transaction. getAll
 * and get each acquire a pooled query, read it through a Cursor, and close the cursor and release
 * the query in finally blocks, so both are handed back on every path. Nullable numeric columns are
 * checked with isNull before they are read, so SQL NULL stays null in the object instead of
 * becoming zero.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Cofins;

import java.util.ArrayList;
import java.util.List;

public final class CofinsDAO_Impl implements CofinsDAO {
  /**
   * Database that the adapter and both queries run against; updateAll wraps its writes in this
   * database's transaction.
   */
  private final RoomDatabase __db;

  /**
   * Update statement built from createQuery and filled by bind once per object; it is created once
   * in the constructor and reused by every updateAll call.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCofins;

  public CofinsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfCofins = new EntityDeletionOrUpdateAdapter<Cofins>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement with an exception on a constraint conflict rather
        // than skipping or replacing. The row is matched by CODIGO, and SET writes CODIGO back
        // with the same value, so the key stays as it was.
        return "UPDATE OR ABORT `TBL_COFINS` SET `CODIGO` = ?,`DESCRICAO` = ?,`PERC_RED_BASE` = ?,`ALIQ_LUCRO_REAL` = ?,`ALIQ_PRESUMIDO` = ?,`STATUS` = ? WHERE `CODIGO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cofins value) {
        // Each placeholder gets bindNull for a null field because the typed bind calls need a
        // value. Indexes follow the column order in createQuery, one to six.
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodigo());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        if (value.getPercentualReducaoBase() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getPercentualReducaoBase());
        }
        if (value.getAliquotaLucroReal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAliquotaLucroReal());
        }
        if (value.getAliquotaLucroPresumido() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAliquotaLucroPresumido());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          // The Integer status is widened to long for bindLong.
          stmt.bindLong(6, value.getStatus());
        }
        // The seventh placeholder is the WHERE key and reuses the code. When the code is null,
        // CODIGO = NULL is never true in SQL, so no row is updated and that object counts as zero.
        if (value.getCodigo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCodigo());
        }
      }
    };
  }

  @Override
  public int updateAll(List<Cofins> objetos) {
    // All updates share one transaction. If any bind or statement throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row already changed.
    __db.beginTransaction();
    try {
      // handleMultiple returns the sum of rows affected across the list. For example, three
      // objects where one code matches no row give 2, and an empty list gives 0.
      final int _total = __updateAdapterOfCofins.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Cofins> getAll() {
    final String _sql = "SELECT * FROM TBL_COFINS";
    // Zero bind arguments; the pooled query is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, but a renamed
      // or missing column throws here before any row is read.
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfPercentualReducaoBase = _cursor.getColumnIndexOrThrow("PERC_RED_BASE");
      final int _cursorIndexOfAliquotaLucroReal = _cursor.getColumnIndexOrThrow("ALIQ_LUCRO_REAL");
      final int _cursorIndexOfAliquotaLucroPresumido = _cursor.getColumnIndexOrThrow("ALIQ_PRESUMIDO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      // Capacity is presized to the row count; an empty table returns an empty list, not null.
      final List<Cofins> _result = new ArrayList<Cofins>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cofins _item;
        _item = new Cofins();
        final String _tmpCodigo;
        // CODIGO and DESCRICAO use getString, which yields null for a NULL cell, so they need no
        // isNull check.
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _item.setCodigo(_tmpCodigo);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Double _tmpPercentualReducaoBase;
        // getDouble would return 0.0 for NULL, so isNull is checked first to keep a missing value
        // distinct from a real zero.
        if (_cursor.isNull(_cursorIndexOfPercentualReducaoBase)) {
          _tmpPercentualReducaoBase = null;
        } else {
          _tmpPercentualReducaoBase = _cursor.getDouble(_cursorIndexOfPercentualReducaoBase);
        }
        _item.setPercentualReducaoBase(_tmpPercentualReducaoBase);
        final Double _tmpAliquotaLucroReal;
        if (_cursor.isNull(_cursorIndexOfAliquotaLucroReal)) {
          _tmpAliquotaLucroReal = null;
        } else {
          _tmpAliquotaLucroReal = _cursor.getDouble(_cursorIndexOfAliquotaLucroReal);
        }
        _item.setAliquotaLucroReal(_tmpAliquotaLucroReal);
        final Double _tmpAliquotaLucroPresumido;
        if (_cursor.isNull(_cursorIndexOfAliquotaLucroPresumido)) {
          _tmpAliquotaLucroPresumido = null;
        } else {
          _tmpAliquotaLucroPresumido = _cursor.getDouble(_cursorIndexOfAliquotaLucroPresumido);
        }
        _item.setAliquotaLucroPresumido(_tmpAliquotaLucroPresumido);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          // STATUS gets the same null guard, read as an int into an Integer.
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
  public Cofins get(String codigo) {
    // Looks up rows by code; if more than one row matches, only the first row the cursor returns
    // is mapped.
    final String _sql = "SELECT * FROM TBL_COFINS WHERE CODIGO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and CODIGO = NULL never matches, so get(null) returns null.
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfPercentualReducaoBase = _cursor.getColumnIndexOrThrow("PERC_RED_BASE");
      final int _cursorIndexOfAliquotaLucroReal = _cursor.getColumnIndexOrThrow("ALIQ_LUCRO_REAL");
      final int _cursorIndexOfAliquotaLucroPresumido = _cursor.getColumnIndexOrThrow("ALIQ_PRESUMIDO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final Cofins _result;
      // When no row matches, moveToFirst is false and the method returns null, so callers must
      // check the result for null.
      if(_cursor.moveToFirst()) {
        _result = new Cofins();
        final String _tmpCodigo;
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _result.setCodigo(_tmpCodigo);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final Double _tmpPercentualReducaoBase;
        if (_cursor.isNull(_cursorIndexOfPercentualReducaoBase)) {
          _tmpPercentualReducaoBase = null;
        } else {
          _tmpPercentualReducaoBase = _cursor.getDouble(_cursorIndexOfPercentualReducaoBase);
        }
        _result.setPercentualReducaoBase(_tmpPercentualReducaoBase);
        final Double _tmpAliquotaLucroReal;
        if (_cursor.isNull(_cursorIndexOfAliquotaLucroReal)) {
          _tmpAliquotaLucroReal = null;
        } else {
          _tmpAliquotaLucroReal = _cursor.getDouble(_cursorIndexOfAliquotaLucroReal);
        }
        _result.setAliquotaLucroReal(_tmpAliquotaLucroReal);
        final Double _tmpAliquotaLucroPresumido;
        if (_cursor.isNull(_cursorIndexOfAliquotaLucroPresumido)) {
          _tmpAliquotaLucroPresumido = null;
        } else {
          _tmpAliquotaLucroPresumido = _cursor.getDouble(_cursorIndexOfAliquotaLucroPresumido);
        }
        _result.setAliquotaLucroPresumido(_tmpAliquotaLucroPresumido);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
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
