/*
 * Stores and reads rows of the FORMAS_PGTO table through one Room database handle. The constructor
 * builds three statement adapters once, and each maps the five FormaPagamento properties to
 * positional SQL parameters. insert, insertAll, update and updateAll each run one adapter inside
 * their own transaction, so a failure anywhere in a batch rolls the whole batch back. The four
 * queries take a pooled statement, walk the cursor and copy each column into a new FormaPagamento,
 * keeping SQL NULL as a null property. They then close the cursor and release the statement in a
 * finally block.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.FormaPagamento;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FormaPagamentoDAO_Impl implements FormaPagamentoDAO {
  /**
   * Shared by every adapter and query, so all transactions and cursors of this object run against
   * this one database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll. Its INSERT OR REPLACE overwrites a row whose COD_PGTO already exists
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormaPagamento;

  /**
   * Used only by insert. It has the same column list but uses INSERT OR ABORT, so a clash on a
   * unique column throws and the single insert fails.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormaPagamento_1;

  /**
   * Used by update and updateAll to rewrite all five columns of the row found by the object's
   * current code.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFormaPagamento;

  public FormaPagamentoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormaPagamento = new EntityInsertionAdapter<FormaPagamento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FORMAS_PGTO`(`COD_PGTO`,`DESC_PGTO`,`STATUS`,`NUM_PARC`,`TAXA_ACRES`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormaPagamento value) {
        // Parameters 1 to 5 follow the column order in the query. Each null property is bound as
        // SQL NULL instead of being unboxed, which would throw a NullPointerException.
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCodigo());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getNumeroParcelas() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumeroParcelas());
        }
        if (value.getTaxaAcres() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTaxaAcres());
        }
      }
    };
    this.__insertionAdapterOfFormaPagamento_1 = new EntityInsertionAdapter<FormaPagamento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FORMAS_PGTO`(`COD_PGTO`,`DESC_PGTO`,`STATUS`,`NUM_PARC`,`TAXA_ACRES`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormaPagamento value) {
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCodigo());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getNumeroParcelas() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumeroParcelas());
        }
        if (value.getTaxaAcres() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTaxaAcres());
        }
      }
    };
    this.__updateAdapterOfFormaPagamento = new EntityDeletionOrUpdateAdapter<FormaPagamento>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes COD_PGTO itself, bound to the same code as the WHERE clause, so
        // the key value is written back unchanged.
        return "UPDATE OR ABORT `FORMAS_PGTO` SET `COD_PGTO` = ?,`DESC_PGTO` = ?,`STATUS` = ?,`NUM_PARC` = ?,`TAXA_ACRES` = ? WHERE `COD_PGTO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormaPagamento value) {
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCodigo());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getNumeroParcelas() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumeroParcelas());
        }
        if (value.getTaxaAcres() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTaxaAcres());
        }
        // Parameter 6 feeds the WHERE clause with the same code as parameter 1, so each object
        // matches its own row. When the code is null the clause becomes COD_PGTO = NULL, which
        // matches nothing, and the update counts 0 rows.
        if (value.getCodigo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCodigo());
        }
      }
    };
  }

  @Override
  public long[] insertAll(List<FormaPagamento> objetos) {
    // Returns one row id per list element, in list order. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row already written
    // in this call.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFormaPagamento.insertAndReturnIdsArray(objetos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(FormaPagamento objeto) {
    __db.beginTransaction();
    try {
      // A conflict makes insertAndReturnId throw out of the try block. The finally block then ends
      // the transaction without marking it successful, so nothing is kept.
      long _result = __insertionAdapterOfFormaPagamento_1.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<FormaPagamento> objetos) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows changed across the list. For example, a
      // list of three objects where one code has no row yields 2.
      int _total = __updateAdapterOfFormaPagamento.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(FormaPagamento objeto) {
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the object's code exists, and 0 otherwise.
      int _total = __updateAdapterOfFormaPagamento.handle(objeto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FormaPagamento get(Integer codigo) {
    final String _sql = "SELECT * FROM FORMAS_PGTO WHERE COD_PGTO = ? LIMIT 1";
    // The statement comes from Room's shared pool with room for one argument. The finally block
    // releases it back to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL. Because COD_PGTO = NULL is never true, the cursor is empty and the
    // method returns null.
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, codigo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESC_PGTO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfNumeroParcelas = _cursor.getColumnIndexOrThrow("NUM_PARC");
      final int _cursorIndexOfTaxaAcres = _cursor.getColumnIndexOrThrow("TAXA_ACRES");
      final FormaPagamento _result;
      // LIMIT 1 allows at most one row. When moveToFirst returns false there is no match, and the
      // result is null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new FormaPagamento();
        final Integer _tmpCodigo;
        // Checking isNull first keeps a NULL column as a null Integer; calling getInt alone would
        // turn it into 0.
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        }
        _result.setCodigo(_tmpCodigo);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpNumeroParcelas;
        if (_cursor.isNull(_cursorIndexOfNumeroParcelas)) {
          _tmpNumeroParcelas = null;
        } else {
          _tmpNumeroParcelas = _cursor.getInt(_cursorIndexOfNumeroParcelas);
        }
        _result.setNumeroParcelas(_tmpNumeroParcelas);
        final Double _tmpTaxaAcres;
        if (_cursor.isNull(_cursorIndexOfTaxaAcres)) {
          _tmpTaxaAcres = null;
        } else {
          _tmpTaxaAcres = _cursor.getDouble(_cursorIndexOfTaxaAcres);
        }
        _result.setTaxaAcres(_tmpTaxaAcres);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement happen even when mapping a column
      // throws midway.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormaPagamento> getFormasPagamentoPadroes() {
    // Returns only rows whose code is in the listed set and whose STATUS is exactly 1, so a row
    // with STATUS null or any other value is left out. With no ORDER BY, rows come back in
    // whatever order SQLite returns, not the order written in the IN list.
    final String _sql = "SELECT * FROM FORMAS_PGTO WHERE COD_PGTO IN (1, 4 , 3, 5, 10, 11, 12, 13, 17 ,2, 99) " + 
    	"AND STATUS = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESC_PGTO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfNumeroParcelas = _cursor.getColumnIndexOrThrow("NUM_PARC");
      final int _cursorIndexOfTaxaAcres = _cursor.getColumnIndexOrThrow("TAXA_ACRES");
      // The list is sized from the cursor's row count, so adding each row needs no growth.
      final List<FormaPagamento> _result = new ArrayList<FormaPagamento>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. An empty result
      // gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final FormaPagamento _item;
        _item = new FormaPagamento();
        final Integer _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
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
        final Integer _tmpNumeroParcelas;
        if (_cursor.isNull(_cursorIndexOfNumeroParcelas)) {
          _tmpNumeroParcelas = null;
        } else {
          _tmpNumeroParcelas = _cursor.getInt(_cursorIndexOfNumeroParcelas);
        }
        _item.setNumeroParcelas(_tmpNumeroParcelas);
        final Double _tmpTaxaAcres;
        if (_cursor.isNull(_cursorIndexOfTaxaAcres)) {
          _tmpTaxaAcres = null;
        } else {
          _tmpTaxaAcres = _cursor.getDouble(_cursorIndexOfTaxaAcres);
        }
        _item.setTaxaAcres(_tmpTaxaAcres);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormaPagamento> getFormasPagamentoParcelamento() {
    // Unlike getFormasPagamentoPadroes, this returns codes 7 and 8 whatever their STATUS, and an
    // empty list if neither code exists.
    final String _sql = "SELECT * FROM FORMAS_PGTO WHERE COD_PGTO IN (7, 8)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESC_PGTO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfNumeroParcelas = _cursor.getColumnIndexOrThrow("NUM_PARC");
      final int _cursorIndexOfTaxaAcres = _cursor.getColumnIndexOrThrow("TAXA_ACRES");
      final List<FormaPagamento> _result = new ArrayList<FormaPagamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormaPagamento _item;
        _item = new FormaPagamento();
        final Integer _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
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
        final Integer _tmpNumeroParcelas;
        if (_cursor.isNull(_cursorIndexOfNumeroParcelas)) {
          _tmpNumeroParcelas = null;
        } else {
          _tmpNumeroParcelas = _cursor.getInt(_cursorIndexOfNumeroParcelas);
        }
        _item.setNumeroParcelas(_tmpNumeroParcelas);
        final Double _tmpTaxaAcres;
        if (_cursor.isNull(_cursorIndexOfTaxaAcres)) {
          _tmpTaxaAcres = null;
        } else {
          _tmpTaxaAcres = _cursor.getDouble(_cursorIndexOfTaxaAcres);
        }
        _item.setTaxaAcres(_tmpTaxaAcres);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormaPagamento> getAll() {
    // Returns every row regardless of STATUS, in unspecified order, mapped with the same null
    // rules as the other queries.
    final String _sql = "SELECT * FROM FORMAS_PGTO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESC_PGTO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfNumeroParcelas = _cursor.getColumnIndexOrThrow("NUM_PARC");
      final int _cursorIndexOfTaxaAcres = _cursor.getColumnIndexOrThrow("TAXA_ACRES");
      final List<FormaPagamento> _result = new ArrayList<FormaPagamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormaPagamento _item;
        _item = new FormaPagamento();
        final Integer _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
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
        final Integer _tmpNumeroParcelas;
        if (_cursor.isNull(_cursorIndexOfNumeroParcelas)) {
          _tmpNumeroParcelas = null;
        } else {
          _tmpNumeroParcelas = _cursor.getInt(_cursorIndexOfNumeroParcelas);
        }
        _item.setNumeroParcelas(_tmpNumeroParcelas);
        final Double _tmpTaxaAcres;
        if (_cursor.isNull(_cursorIndexOfTaxaAcres)) {
          _tmpTaxaAcres = null;
        } else {
          _tmpTaxaAcres = _cursor.getDouble(_cursorIndexOfTaxaAcres);
        }
        _item.setTaxaAcres(_tmpTaxaAcres);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
