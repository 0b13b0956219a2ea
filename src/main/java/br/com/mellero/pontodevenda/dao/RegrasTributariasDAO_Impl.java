/*
 * Maps rows of the REGRAS_TRIBUTARIAS table to RegrasTributarias objects through Room's
 * RoomDatabase. Reads use pooled RoomSQLiteQuery statements, and writes go through one update
 * adapter. Each read binds its arguments and runs the query. It then copies every column of every
 * row into a new object, or into a plain String list for one-column queries. Finally it closes the
 * cursor and releases the statement in a finally block. Writes go through updateAll, which finds
 * each row by its CFOP, CST and CSOSN values and runs all updates inside one transaction.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.RegrasTributarias;

import java.util.ArrayList;
import java.util.List;

public final class RegrasTributariasDAO_Impl implements RegrasTributariasDAO {
  /**
   * Database that every query and the updateAll transaction run against; it is set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each updateAll call; it prepares the UPDATE from
   * createQuery and calls bind once per object.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRegrasTributarias;

  public RegrasTributariasDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfRegrasTributarias = new EntityDeletionOrUpdateAdapter<RegrasTributarias>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes CFOP, CST and CSOSN with the same values used in the WHERE clause,
        // so an update can change the other four columns but never moves a row to a new key. OR
        // ABORT makes a constraint violation abort the statement with an exception.
        return "UPDATE OR ABORT `REGRAS_TRIBUTARIAS` SET `CFOP` = ?,`CST` = ?,`CSOSN` = ?,`CALC_ICMS` = ?,`CALC_ICMS_EFETIVO` = ?,`CEST` = ?,`STATUS` = ? WHERE `CFOP` = ? AND `CST` = ? AND `CSOSN` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RegrasTributarias value) {
        // Positions 1 to 7 follow the SET list in createQuery, and a null getter result binds SQL
        // NULL instead of a value.
        if (value.getCfop() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCfop());
        }
        if (value.getCst() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCst());
        }
        if (value.getCsosn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCsosn());
        }
        if (value.getCalculaIcms() == null) {
          stmt.bindNull(4);
        } else {
          // CALC_ICMS, CALC_ICMS_EFETIVO, CEST and STATUS are Integer wrappers bound with
          // bindLong, which widens the int value to a long.
          stmt.bindLong(4, value.getCalculaIcms());
        }
        if (value.getCalculaIcmsEfetivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCalculaIcmsEfetivo());
        }
        if (value.getCest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCest());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        // Positions 8 to 10 bind the WHERE key from the same getters as positions 1 to 3. A null
        // key field binds NULL, and since = NULL is never true in SQL, such an object matches no
        // row. For example, CFOP 5102, CST 00 and CSOSN null updates nothing.
        if (value.getCfop() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCfop());
        }
        if (value.getCst() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCst());
        }
        if (value.getCsosn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCsosn());
        }
      }
    };
  }

  /**
   * Returns the number of rows changed across the whole list; an empty list returns 0.
   */
  @Override
  public int updateAll(List<RegrasTributarias> objetos) {
    int _total = 0;
    // The transaction makes the batch all-or-nothing. If handleMultiple throws,
    // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls back
    // every update already run.
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the UPDATE once per object and sums the affected-row
      // counts. For example, three objects where two match one row each and one matches none give
      // 2.
      _total += __updateAdapterOfRegrasTributarias.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row regardless of STATUS; an empty table yields an empty list, never null.
   */
  @Override
  public List<RegrasTributarias> getAll() {
    final String _sql = "SELECT * FROM REGRAS_TRIBUTARIAS";
    // acquire takes a statement with 0 bind arguments from Room's pool; the finally block must
    // release it so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, before any row is read.
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfCalculaIcms = _cursor.getColumnIndexOrThrow("CALC_ICMS");
      final int _cursorIndexOfCalculaIcmsEfetivo = _cursor.getColumnIndexOrThrow("CALC_ICMS_EFETIVO");
      final int _cursorIndexOfCest = _cursor.getColumnIndexOrThrow("CEST");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      // Sized to the row count so the list does not grow while it fills.
      final List<RegrasTributarias> _result = new ArrayList<RegrasTributarias>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegrasTributarias _item;
        _item = new RegrasTributarias();
        final String _tmpCfop;
        // getString returns null for a NULL column, so text fields need no isNull check.
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _item.setCfop(_tmpCfop);
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _item.setCst(_tmpCst);
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _item.setCsosn(_tmpCsosn);
        final Integer _tmpCalculaIcms;
        // Integer columns are checked with isNull first, so a NULL column becomes a null Integer
        // instead of being read through getInt.
        if (_cursor.isNull(_cursorIndexOfCalculaIcms)) {
          _tmpCalculaIcms = null;
        } else {
          _tmpCalculaIcms = _cursor.getInt(_cursorIndexOfCalculaIcms);
        }
        _item.setCalculaIcms(_tmpCalculaIcms);
        final Integer _tmpCalculaIcmsEfetivo;
        if (_cursor.isNull(_cursorIndexOfCalculaIcmsEfetivo)) {
          _tmpCalculaIcmsEfetivo = null;
        } else {
          _tmpCalculaIcmsEfetivo = _cursor.getInt(_cursorIndexOfCalculaIcmsEfetivo);
        }
        _item.setCalculaIcmsEfetivo(_tmpCalculaIcmsEfetivo);
        final Integer _tmpCest;
        if (_cursor.isNull(_cursorIndexOfCest)) {
          _tmpCest = null;
        } else {
          _tmpCest = _cursor.getInt(_cursorIndexOfCest);
        }
        _item.setCest(_tmpCest);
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
      // Closing the cursor and then releasing the statement inside finally frees both even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the active rule (STATUS 1) for a CFOP and CST pair, or null when none exists. If
   * several rows match, only the first one the cursor yields is used.
   */
  @Override
  public RegrasTributarias getRegraCst(String cfop, String cst) {
    final String _sql = "SELECT * FROM REGRAS_TRIBUTARIAS WHERE CFOP = ? AND CST = ? AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, which never equals a column value in SQL, so a null cfop or cst
    // always makes the method return null.
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    _argIndex = 2;
    if (cst == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cst);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfCalculaIcms = _cursor.getColumnIndexOrThrow("CALC_ICMS");
      final int _cursorIndexOfCalculaIcmsEfetivo = _cursor.getColumnIndexOrThrow("CALC_ICMS_EFETIVO");
      final int _cursorIndexOfCest = _cursor.getColumnIndexOrThrow("CEST");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final RegrasTributarias _result;
      // moveToFirst is false on an empty result, which makes the method return null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new RegrasTributarias();
        final String _tmpCfop;
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _result.setCfop(_tmpCfop);
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _result.setCst(_tmpCst);
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _result.setCsosn(_tmpCsosn);
        final Integer _tmpCalculaIcms;
        if (_cursor.isNull(_cursorIndexOfCalculaIcms)) {
          _tmpCalculaIcms = null;
        } else {
          _tmpCalculaIcms = _cursor.getInt(_cursorIndexOfCalculaIcms);
        }
        _result.setCalculaIcms(_tmpCalculaIcms);
        final Integer _tmpCalculaIcmsEfetivo;
        if (_cursor.isNull(_cursorIndexOfCalculaIcmsEfetivo)) {
          _tmpCalculaIcmsEfetivo = null;
        } else {
          _tmpCalculaIcmsEfetivo = _cursor.getInt(_cursorIndexOfCalculaIcmsEfetivo);
        }
        _result.setCalculaIcmsEfetivo(_tmpCalculaIcmsEfetivo);
        final Integer _tmpCest;
        if (_cursor.isNull(_cursorIndexOfCest)) {
          _tmpCest = null;
        } else {
          _tmpCest = _cursor.getInt(_cursorIndexOfCest);
        }
        _result.setCest(_tmpCest);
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

  /**
   * Same lookup as getRegraCst but keyed on CSOSN: returns the first row with STATUS 1 that
   * matches the CFOP and CSOSN, or null.
   */
  @Override
  public RegrasTributarias getRegraCsosn(String cfop, String csosn) {
    final String _sql = "SELECT * FROM REGRAS_TRIBUTARIAS WHERE CFOP = ? AND CSOSN = ? AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    _argIndex = 2;
    if (csosn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, csosn);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfCalculaIcms = _cursor.getColumnIndexOrThrow("CALC_ICMS");
      final int _cursorIndexOfCalculaIcmsEfetivo = _cursor.getColumnIndexOrThrow("CALC_ICMS_EFETIVO");
      final int _cursorIndexOfCest = _cursor.getColumnIndexOrThrow("CEST");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final RegrasTributarias _result;
      if(_cursor.moveToFirst()) {
        _result = new RegrasTributarias();
        final String _tmpCfop;
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _result.setCfop(_tmpCfop);
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _result.setCst(_tmpCst);
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _result.setCsosn(_tmpCsosn);
        final Integer _tmpCalculaIcms;
        if (_cursor.isNull(_cursorIndexOfCalculaIcms)) {
          _tmpCalculaIcms = null;
        } else {
          _tmpCalculaIcms = _cursor.getInt(_cursorIndexOfCalculaIcms);
        }
        _result.setCalculaIcms(_tmpCalculaIcms);
        final Integer _tmpCalculaIcmsEfetivo;
        if (_cursor.isNull(_cursorIndexOfCalculaIcmsEfetivo)) {
          _tmpCalculaIcmsEfetivo = null;
        } else {
          _tmpCalculaIcmsEfetivo = _cursor.getInt(_cursorIndexOfCalculaIcmsEfetivo);
        }
        _result.setCalculaIcmsEfetivo(_tmpCalculaIcmsEfetivo);
        final Integer _tmpCest;
        if (_cursor.isNull(_cursorIndexOfCest)) {
          _tmpCest = null;
        } else {
          _tmpCest = _cursor.getInt(_cursorIndexOfCest);
        }
        _result.setCest(_tmpCest);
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

  /**
   * Returns every row whose CST is not 0, without filtering on STATUS; an empty result is an empty
   * list.
   */
  @Override
  public List<RegrasTributarias> getRegrasCst() {
    final String _sql = "SELECT * FROM REGRAS_TRIBUTARIAS WHERE CST <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfCalculaIcms = _cursor.getColumnIndexOrThrow("CALC_ICMS");
      final int _cursorIndexOfCalculaIcmsEfetivo = _cursor.getColumnIndexOrThrow("CALC_ICMS_EFETIVO");
      final int _cursorIndexOfCest = _cursor.getColumnIndexOrThrow("CEST");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final List<RegrasTributarias> _result = new ArrayList<RegrasTributarias>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegrasTributarias _item;
        _item = new RegrasTributarias();
        final String _tmpCfop;
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _item.setCfop(_tmpCfop);
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _item.setCst(_tmpCst);
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _item.setCsosn(_tmpCsosn);
        final Integer _tmpCalculaIcms;
        if (_cursor.isNull(_cursorIndexOfCalculaIcms)) {
          _tmpCalculaIcms = null;
        } else {
          _tmpCalculaIcms = _cursor.getInt(_cursorIndexOfCalculaIcms);
        }
        _item.setCalculaIcms(_tmpCalculaIcms);
        final Integer _tmpCalculaIcmsEfetivo;
        if (_cursor.isNull(_cursorIndexOfCalculaIcmsEfetivo)) {
          _tmpCalculaIcmsEfetivo = null;
        } else {
          _tmpCalculaIcmsEfetivo = _cursor.getInt(_cursorIndexOfCalculaIcmsEfetivo);
        }
        _item.setCalculaIcmsEfetivo(_tmpCalculaIcmsEfetivo);
        final Integer _tmpCest;
        if (_cursor.isNull(_cursorIndexOfCest)) {
          _tmpCest = null;
        } else {
          _tmpCest = _cursor.getInt(_cursorIndexOfCest);
        }
        _item.setCest(_tmpCest);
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

  /**
   * Counterpart of getRegrasCst for CSOSN: returns all rows whose CSOSN is not 0, of any STATUS.
   */
  @Override
  public List<RegrasTributarias> getRegrasCsosn() {
    final String _sql = "SELECT * FROM REGRAS_TRIBUTARIAS WHERE CSOSN <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("CST");
      final int _cursorIndexOfCsosn = _cursor.getColumnIndexOrThrow("CSOSN");
      final int _cursorIndexOfCalculaIcms = _cursor.getColumnIndexOrThrow("CALC_ICMS");
      final int _cursorIndexOfCalculaIcmsEfetivo = _cursor.getColumnIndexOrThrow("CALC_ICMS_EFETIVO");
      final int _cursorIndexOfCest = _cursor.getColumnIndexOrThrow("CEST");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final List<RegrasTributarias> _result = new ArrayList<RegrasTributarias>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegrasTributarias _item;
        _item = new RegrasTributarias();
        final String _tmpCfop;
        _tmpCfop = _cursor.getString(_cursorIndexOfCfop);
        _item.setCfop(_tmpCfop);
        final String _tmpCst;
        _tmpCst = _cursor.getString(_cursorIndexOfCst);
        _item.setCst(_tmpCst);
        final String _tmpCsosn;
        _tmpCsosn = _cursor.getString(_cursorIndexOfCsosn);
        _item.setCsosn(_tmpCsosn);
        final Integer _tmpCalculaIcms;
        if (_cursor.isNull(_cursorIndexOfCalculaIcms)) {
          _tmpCalculaIcms = null;
        } else {
          _tmpCalculaIcms = _cursor.getInt(_cursorIndexOfCalculaIcms);
        }
        _item.setCalculaIcms(_tmpCalculaIcms);
        final Integer _tmpCalculaIcmsEfetivo;
        if (_cursor.isNull(_cursorIndexOfCalculaIcmsEfetivo)) {
          _tmpCalculaIcmsEfetivo = null;
        } else {
          _tmpCalculaIcmsEfetivo = _cursor.getInt(_cursorIndexOfCalculaIcmsEfetivo);
        }
        _item.setCalculaIcmsEfetivo(_tmpCalculaIcmsEfetivo);
        final Integer _tmpCest;
        if (_cursor.isNull(_cursorIndexOfCest)) {
          _tmpCest = null;
        } else {
          _tmpCest = _cursor.getInt(_cursorIndexOfCest);
        }
        _item.setCest(_tmpCest);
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

  /**
   * Lists the non-zero CSOSN values for one CFOP, ignoring STATUS. There is no DISTINCT, so a
   * CSOSN stored on several rows for that CFOP appears once per row.
   */
  @Override
  public List<String> getCsosnPossiveis(String cfop) {
    final String _sql = "SELECT CSOSN FROM REGRAS_TRIBUTARIAS WHERE CSOSN <> 0 AND CFOP = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so its value is always at cursor index 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getCsosnPossiveis for the CST column: returns the non-zero CST values for the given
   * CFOP, one entry per row and of any STATUS.
   */
  @Override
  public List<String> getCstPossiveis(String cfop) {
    final String _sql = "SELECT CST FROM REGRAS_TRIBUTARIAS WHERE CST <> 0 AND CFOP = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every returned element equals the cst argument, one per row with that CST and CFOP. The list
   * size is therefore the number of matching rows, and an empty list means no row has that pair.
   * Null arguments always yield an empty list.
   */
  @Override
  public List<String> getCstCfop(String cst, String cfop) {
    final String _sql = "SELECT CST FROM REGRAS_TRIBUTARIAS WHERE CST = ? AND CFOP = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cst == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cst);
    }
    _argIndex = 2;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on CSOSN and CFOP but selects the CST column, so the list holds the CST value of each
   * row with that CSOSN and CFOP, one per row. Null arguments yield an empty list.
   */
  @Override
  public List<String> getCsosnCfop(String csosn, String cfop) {
    final String _sql = "SELECT CST FROM REGRAS_TRIBUTARIAS WHERE CSOSN = ? AND CFOP = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (csosn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, csosn);
    }
    _argIndex = 2;
    if (cfop == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfop);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
