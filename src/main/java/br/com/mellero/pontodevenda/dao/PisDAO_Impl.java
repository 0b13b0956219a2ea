/*
 * Maps Pis objects to and from rows of the TBL_PIS table through Room. Each read runs a fixed
 * SELECT and copies each row's six columns into a new Pis, turning SQL NULL in numeric columns
 * into null wrappers. The cursor and statement are released when the read ends, even on error.
 * Writes go only through one update adapter built in the constructor, which binds a Pis to an
 * UPDATE keyed on its CODIGO; updateAll runs the whole list inside one transaction. All methods
 * share the RoomDatabase passed to the constructor and run on the caller's thread.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Pis;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PisDAO_Impl implements PisDAO {
  // Database used for every query and transaction in this class; set once in the constructor.
  private final RoomDatabase __db;

  // Holds the UPDATE statement and its binding for Pis; updateAll reuses it for each element of
  // the list.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPis;

  public PisDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its query once and rebinds it for each entity, so createQuery and bind
    // must agree on placeholder order.
    this.__updateAdapterOfPis = new EntityDeletionOrUpdateAdapter<Pis>(__db) {
      @Override
      public String createQuery() {
        // CODIGO is both set and used as the key, so a row is found by the object's current code
        // and that code is written back unchanged. A code with no matching row updates nothing. OR
        // ABORT makes a constraint violation throw instead of skipping the row.
        return "UPDATE OR ABORT `TBL_PIS` SET `CODIGO` = ?,`DESCRICAO` = ?,`PERC_RED_BASE` = ?,`ALIQ_LUCRO_REAL` = ?,`ALIQ_PRESUMIDO` = ?,`STATUS` = ? WHERE `CODIGO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pis value) {
        // Each nullable field is bound as SQL NULL when absent; positions 1 to 6 follow the SET
        // list in order.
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
          // The boxed Double is unboxed here, which is why the null check must come first.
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
          // The Integer status is widened to long for bindLong; a status of 1 is stored as integer
          // 1, which is the value getAtivos filters on.
          stmt.bindLong(6, value.getStatus());
        }
        // Position 7 is the WHERE key. A null code binds NULL, and CODIGO = NULL is never true in
        // SQL, so such an object updates no row.
        if (value.getCodigo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCodigo());
        }
      }
    };
  }

  @Override
  public int updateAll(List<Pis> objetos) {
    int _total = 0;
    // All updates share one transaction. If any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the earlier rows too.
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each element and sums the affected-row counts. For
      // example, three objects of which two match existing codes give 2, and an empty list gives
      // 0.
      _total += __updateAdapterOfPis.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      // Returning inside try still lets the finally block end the transaction, committing it,
      // before the value reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Pis> getAll() {
    final String _sql = "SELECT * FROM TBL_PIS";
    // Takes a pooled query with zero bound arguments; it must be released, which the finally block
    // does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfPercentualReducaoBase = _cursor.getColumnIndexOrThrow("PERC_RED_BASE");
      final int _cursorIndexOfAliquotaLucroReal = _cursor.getColumnIndexOrThrow("ALIQ_LUCRO_REAL");
      final int _cursorIndexOfAliquotaLucroPresumido = _cursor.getColumnIndexOrThrow("ALIQ_PRESUMIDO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<Pis> _result = new ArrayList<Pis>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pis _item;
        _item = new Pis();
        final String _tmpCodigo;
        // Text columns need no null check, because getString returns null for SQL NULL.
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _item.setCodigo(_tmpCodigo);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Double _tmpPercentualReducaoBase;
        // Numeric columns are tested with isNull first, so a stored NULL stays null in the Pis
        // instead of becoming a number.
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
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit, including an exception
      // while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Pis> getAtivos() {
    // Only rows whose STATUS equals 1 are returned. Rows with NULL status are left out, because
    // NULL = 1 is not true.
    final String _sql = "SELECT * FROM TBL_PIS WHERE STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfPercentualReducaoBase = _cursor.getColumnIndexOrThrow("PERC_RED_BASE");
      final int _cursorIndexOfAliquotaLucroReal = _cursor.getColumnIndexOrThrow("ALIQ_LUCRO_REAL");
      final int _cursorIndexOfAliquotaLucroPresumido = _cursor.getColumnIndexOrThrow("ALIQ_PRESUMIDO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      // The mapping below is identical to getAll; a change to columns or Pis fields must be made
      // in all three readers.
      final List<Pis> _result = new ArrayList<Pis>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pis _item;
        _item = new Pis();
        final String _tmpCodigo;
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _item.setCodigo(_tmpCodigo);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Double _tmpPercentualReducaoBase;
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
  public Pis get(String codigo) {
    final String _sql = "SELECT * FROM TBL_PIS WHERE CODIGO = ?";
    // One argument slot, bound at index 1, since SQLite arguments are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which matches no row, so get(null) returns null.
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
      final Pis _result;
      // Only the first row is read. If several rows share the code, which one comes first is not
      // fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Pis();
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
        // No matching row gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
