/*
 * Maps Pagamento objects to and from rows of the PAGAMENTO table through Room, as the
 * implementation of the PagamentoDAO interface. The constructor builds one statement helper each
 * for insert, delete, update and delete-all, all bound to the same RoomDatabase. Each write method
 * runs inside its own transaction: it calls setTransactionSuccessful only after the helper
 * returns, so any exception rolls the whole call back. The three list queries share the same
 * row-to-object mapping and always close their cursor and release their statement. getProximoId
 * computes a next ID from the current maximum.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Pagamento;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked warnings are suppressed because the adapter fields are declared with raw types while
 * each one is created with Pagamento as its type argument.
 */
@SuppressWarnings("unchecked")
public final class PagamentoDAO_Impl implements PagamentoDAO {
  /**
   * The single database handle used by every method, both to open and close transactions and to
   * run the read queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes every one of the fifteen columns, including ID, so the caller decides the ID value or
   * leaves it null.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPagamento;

  /**
   * Deletes by ID only, so the other fields of the object passed in play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPagamento;

  /**
   * Rewrites all columns of the row whose ID matches the object's ID.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPagamento;

  /**
   * Shared reusable statement that empties the table; deleteAll must acquire it before use and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the helpers and stores the database; no SQL runs until one of the methods below is
   * called.
   */
  public PagamentoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPagamento = new EntityInsertionAdapter<Pagamento>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as a duplicate ID if ID is a unique key,
        // makes the statement fail with an exception rather than replace or skip the row.
        return "INSERT OR ABORT INTO `PAGAMENTO`(`ID`,`ID_ORCA`,`ID_FORMA_PAGAMENTO`,`VALOR`,`AUTORIZACAO`,`BANDEIRA`,`COMPROVANTE`,`ADQUIRENTE`,`PARCELAS`,`STATUS`,`INFORMACOES_CANCELAMENTO`,`BAND_CNPJ`,`DATA`,`HORA`,`NRO_DOC`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the same order as the column list above, so a column
      // added to the query needs a matching bind here at the same index.
      @Override
      public void bind(SupportSQLiteStatement stmt, Pagamento value) {
        // Each nullable field becomes SQL NULL instead of being unboxed, which would throw a
        // NullPointerException on a null wrapper.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdOrcamento() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdOrcamento());
        }
        if (value.getCodigoFormaPagamento() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodigoFormaPagamento());
        }
        if (value.getValor() == null) {
          stmt.bindNull(4);
        } else {
          // VALOR is the only column bound as a floating-point number; the read methods read it
          // back with getDouble.
          stmt.bindDouble(4, value.getValor());
        }
        if (value.getAutorizacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAutorizacao());
        }
        if (value.getBandeira() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBandeira());
        }
        if (value.getComprovante() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComprovante());
        }
        if (value.getAdquirente() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdquirente());
        }
        if (value.getParcelas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParcelas());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getInformacoesCancelamento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInformacoesCancelamento());
        }
        if (value.getBandCnpj() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBandCnpj());
        }
        if (value.getData() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getData());
        }
        if (value.getHora() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHora());
        }
        if (value.getNroDoc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNroDoc());
        }
      }
    };
    // The update helper below also matches rows by ID; delete and update both return the number of
    // rows affected.
    this.__deletionAdapterOfPagamento = new EntityDeletionOrUpdateAdapter<Pagamento>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PAGAMENTO` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pagamento value) {
        // With a null ID the WHERE clause becomes ID = NULL, which SQL never treats as true, so no
        // row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Parameters 1 to 15 give the new values in the same order as the insert; parameter 16 is the
    // WHERE key.
    this.__updateAdapterOfPagamento = new EntityDeletionOrUpdateAdapter<Pagamento>(__db) {
      @Override
      public String createQuery() {
        // SET ID = ? writes the same ID the WHERE clause matches on, so the row keeps its key; a
        // different ID cannot be given through this statement.
        return "UPDATE OR ABORT `PAGAMENTO` SET `ID` = ?,`ID_ORCA` = ?,`ID_FORMA_PAGAMENTO` = ?,`VALOR` = ?,`AUTORIZACAO` = ?,`BANDEIRA` = ?,`COMPROVANTE` = ?,`ADQUIRENTE` = ?,`PARCELAS` = ?,`STATUS` = ?,`INFORMACOES_CANCELAMENTO` = ?,`BAND_CNPJ` = ?,`DATA` = ?,`HORA` = ?,`NRO_DOC` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pagamento value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdOrcamento() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdOrcamento());
        }
        if (value.getCodigoFormaPagamento() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodigoFormaPagamento());
        }
        if (value.getValor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getValor());
        }
        if (value.getAutorizacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAutorizacao());
        }
        if (value.getBandeira() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBandeira());
        }
        if (value.getComprovante() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComprovante());
        }
        if (value.getAdquirente() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdquirente());
        }
        if (value.getParcelas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParcelas());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getInformacoesCancelamento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInformacoesCancelamento());
        }
        if (value.getBandCnpj() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBandCnpj());
        }
        if (value.getData() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getData());
        }
        if (value.getHora() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHora());
        }
        if (value.getNroDoc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNroDoc());
        }
        // The sixteenth binding reuses getId for the WHERE clause; a null ID matches no row, so
        // update then returns 0.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
    // The statement has no parameters, so the same compiled statement can be handed out again
    // after each release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PAGAMENTO";
        return _query;
      }
    };
  }

  /**
   * All objects are inserted in one transaction, so if any row fails with OR ABORT, the rows
   * already written in this call are rolled back too; for example, a list of three whose third
   * conflicts leaves the table unchanged.
   */
  @Override
  public void insert(List<Pagamento> objetos) {
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every item in the list, binding and
      // executing it once per object.
      __insertionAdapterOfPagamento.insert(objetos);
      // Marking success must come after the insert; if the insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed and the database is
      // not left locked.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Pagamento objeto) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPagamento.insert(objeto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing is returned here, so a caller cannot tell whether a row with that ID existed.
   */
  @Override
  public void delete(Pagamento objeto) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPagamento.handle(objeto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed; for example, three objects of which only two IDs
   * exist in the table give 2.
   */
  @Override
  public int updateAll(List<Pagamento> objetos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the sum of rows changed by each object, all within this one
      // transaction.
      _total += __updateAdapterOfPagamento.handleMultiple(objetos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Returns 1 when a row with the object's ID exists and is rewritten, or 0 when no row matches.
   */
  @Override
  public int update(Pagamento objeto) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPagamento.handle(objeto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  /**
   * Removes every row in one transaction; the return value is not passed back to the caller.
   */
  @Override
  public void deleteAll() {
    // Acquired before the transaction opens, so the release in the finally block below always has
    // a statement to hand back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement returns to its pool even when
      // executeUpdateDelete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row as a new Pagamento in the order SQLite produces, which the query does not
   * fix; an empty table gives an empty list, not null.
   */
  @Override
  public List<Pagamento> getAll() {
    final String _sql = "SELECT * FROM PAGAMENTO";
    // Zero bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, by name; getColumnIndexOrThrow
      // throws if the table lacks one of these columns, so a renamed column fails here rather than
      // silently mapping nothing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdOrcamento = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFormaPagamento = _cursor.getColumnIndexOrThrow("ID_FORMA_PAGAMENTO");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfAutorizacao = _cursor.getColumnIndexOrThrow("AUTORIZACAO");
      final int _cursorIndexOfBandeira = _cursor.getColumnIndexOrThrow("BANDEIRA");
      final int _cursorIndexOfComprovante = _cursor.getColumnIndexOrThrow("COMPROVANTE");
      final int _cursorIndexOfAdquirente = _cursor.getColumnIndexOrThrow("ADQUIRENTE");
      final int _cursorIndexOfParcelas = _cursor.getColumnIndexOrThrow("PARCELAS");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfInformacoesCancelamento = _cursor.getColumnIndexOrThrow("INFORMACOES_CANCELAMENTO");
      final int _cursorIndexOfBandCnpj = _cursor.getColumnIndexOrThrow("BAND_CNPJ");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfNroDoc = _cursor.getColumnIndexOrThrow("NRO_DOC");
      // Sized from the row count so the list does not need to grow while rows are added.
      final List<Pagamento> _result = new ArrayList<Pagamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pagamento _item;
        _item = new Pagamento();
        // Numeric columns are checked with isNull first because getInt and getDouble return
        // primitives that cannot hold NULL; skipping the check would turn a NULL ID into 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // ID is read as a 32-bit int even though it was written with bindLong, so a stored value
          // beyond the int range would not survive the round trip.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdOrcamento)) {
          _tmpIdOrcamento = null;
        } else {
          _tmpIdOrcamento = _cursor.getInt(_cursorIndexOfIdOrcamento);
        }
        _item.setIdOrcamento(_tmpIdOrcamento);
        final Integer _tmpCodigoFormaPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoFormaPagamento)) {
          _tmpCodigoFormaPagamento = null;
        } else {
          _tmpCodigoFormaPagamento = _cursor.getInt(_cursorIndexOfCodigoFormaPagamento);
        }
        _item.setCodigoFormaPagamento(_tmpCodigoFormaPagamento);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        // Text columns go straight from getString to the setter with no null check, unlike the
        // numeric columns above.
        final String _tmpAutorizacao;
        _tmpAutorizacao = _cursor.getString(_cursorIndexOfAutorizacao);
        _item.setAutorizacao(_tmpAutorizacao);
        final String _tmpBandeira;
        _tmpBandeira = _cursor.getString(_cursorIndexOfBandeira);
        _item.setBandeira(_tmpBandeira);
        final String _tmpComprovante;
        _tmpComprovante = _cursor.getString(_cursorIndexOfComprovante);
        _item.setComprovante(_tmpComprovante);
        final String _tmpAdquirente;
        _tmpAdquirente = _cursor.getString(_cursorIndexOfAdquirente);
        _item.setAdquirente(_tmpAdquirente);
        final Integer _tmpParcelas;
        if (_cursor.isNull(_cursorIndexOfParcelas)) {
          _tmpParcelas = null;
        } else {
          _tmpParcelas = _cursor.getInt(_cursorIndexOfParcelas);
        }
        _item.setParcelas(_tmpParcelas);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpInformacoesCancelamento;
        _tmpInformacoesCancelamento = _cursor.getString(_cursorIndexOfInformacoesCancelamento);
        _item.setInformacoesCancelamento(_tmpInformacoesCancelamento);
        final String _tmpBandCnpj;
        _tmpBandCnpj = _cursor.getString(_cursorIndexOfBandCnpj);
        _item.setBandCnpj(_tmpBandCnpj);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final String _tmpNroDoc;
        _tmpNroDoc = _cursor.getString(_cursorIndexOfNroDoc);
        _item.setNroDoc(_tmpNroDoc);
        // The object is added only after all fifteen setters have run, so each list entry holds a
        // full copy of its row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query object to Room's pool happen even when a lookup
      // or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, restricted to rows with a non-null STATUS and sorted by ID from
   * highest to lowest, so the most recently numbered payment comes first.
   */
  @Override
  public List<Pagamento> getPagamentosCartao() {
    // IS NOT NULL keeps rows whose STATUS is an empty string; only SQL NULL is excluded.
    final String _sql = "SELECT * FROM PAGAMENTO WHERE STATUS IS NOT NULL ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdOrcamento = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFormaPagamento = _cursor.getColumnIndexOrThrow("ID_FORMA_PAGAMENTO");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfAutorizacao = _cursor.getColumnIndexOrThrow("AUTORIZACAO");
      final int _cursorIndexOfBandeira = _cursor.getColumnIndexOrThrow("BANDEIRA");
      final int _cursorIndexOfComprovante = _cursor.getColumnIndexOrThrow("COMPROVANTE");
      final int _cursorIndexOfAdquirente = _cursor.getColumnIndexOrThrow("ADQUIRENTE");
      final int _cursorIndexOfParcelas = _cursor.getColumnIndexOrThrow("PARCELAS");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfInformacoesCancelamento = _cursor.getColumnIndexOrThrow("INFORMACOES_CANCELAMENTO");
      final int _cursorIndexOfBandCnpj = _cursor.getColumnIndexOrThrow("BAND_CNPJ");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfNroDoc = _cursor.getColumnIndexOrThrow("NRO_DOC");
      final List<Pagamento> _result = new ArrayList<Pagamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pagamento _item;
        _item = new Pagamento();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdOrcamento)) {
          _tmpIdOrcamento = null;
        } else {
          _tmpIdOrcamento = _cursor.getInt(_cursorIndexOfIdOrcamento);
        }
        _item.setIdOrcamento(_tmpIdOrcamento);
        final Integer _tmpCodigoFormaPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoFormaPagamento)) {
          _tmpCodigoFormaPagamento = null;
        } else {
          _tmpCodigoFormaPagamento = _cursor.getInt(_cursorIndexOfCodigoFormaPagamento);
        }
        _item.setCodigoFormaPagamento(_tmpCodigoFormaPagamento);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final String _tmpAutorizacao;
        _tmpAutorizacao = _cursor.getString(_cursorIndexOfAutorizacao);
        _item.setAutorizacao(_tmpAutorizacao);
        final String _tmpBandeira;
        _tmpBandeira = _cursor.getString(_cursorIndexOfBandeira);
        _item.setBandeira(_tmpBandeira);
        final String _tmpComprovante;
        _tmpComprovante = _cursor.getString(_cursorIndexOfComprovante);
        _item.setComprovante(_tmpComprovante);
        final String _tmpAdquirente;
        _tmpAdquirente = _cursor.getString(_cursorIndexOfAdquirente);
        _item.setAdquirente(_tmpAdquirente);
        final Integer _tmpParcelas;
        if (_cursor.isNull(_cursorIndexOfParcelas)) {
          _tmpParcelas = null;
        } else {
          _tmpParcelas = _cursor.getInt(_cursorIndexOfParcelas);
        }
        _item.setParcelas(_tmpParcelas);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpInformacoesCancelamento;
        _tmpInformacoesCancelamento = _cursor.getString(_cursorIndexOfInformacoesCancelamento);
        _item.setInformacoesCancelamento(_tmpInformacoesCancelamento);
        final String _tmpBandCnpj;
        _tmpBandCnpj = _cursor.getString(_cursorIndexOfBandCnpj);
        _item.setBandCnpj(_tmpBandCnpj);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final String _tmpNroDoc;
        _tmpNroDoc = _cursor.getString(_cursorIndexOfNroDoc);
        _item.setNroDoc(_tmpNroDoc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all payments whose ID_ORCA equals the argument, in no guaranteed order.
   */
  @Override
  public List<Pagamento> get(Integer idOrcamento) {
    final String _sql = "SELECT * FROM PAGAMENTO WHERE ID_ORCA = ?";
    // One bind argument is reserved for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and ID_ORCA = NULL is never true, so this returns an empty list
    // rather than the rows whose ID_ORCA is NULL.
    if (idOrcamento == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idOrcamento);
    }
    // The query runs only after the argument is bound; the rest of the method repeats the getAll
    // mapping exactly.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdOrcamento = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFormaPagamento = _cursor.getColumnIndexOrThrow("ID_FORMA_PAGAMENTO");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfAutorizacao = _cursor.getColumnIndexOrThrow("AUTORIZACAO");
      final int _cursorIndexOfBandeira = _cursor.getColumnIndexOrThrow("BANDEIRA");
      final int _cursorIndexOfComprovante = _cursor.getColumnIndexOrThrow("COMPROVANTE");
      final int _cursorIndexOfAdquirente = _cursor.getColumnIndexOrThrow("ADQUIRENTE");
      final int _cursorIndexOfParcelas = _cursor.getColumnIndexOrThrow("PARCELAS");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfInformacoesCancelamento = _cursor.getColumnIndexOrThrow("INFORMACOES_CANCELAMENTO");
      final int _cursorIndexOfBandCnpj = _cursor.getColumnIndexOrThrow("BAND_CNPJ");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfNroDoc = _cursor.getColumnIndexOrThrow("NRO_DOC");
      final List<Pagamento> _result = new ArrayList<Pagamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Pagamento _item;
        _item = new Pagamento();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdOrcamento)) {
          _tmpIdOrcamento = null;
        } else {
          _tmpIdOrcamento = _cursor.getInt(_cursorIndexOfIdOrcamento);
        }
        _item.setIdOrcamento(_tmpIdOrcamento);
        final Integer _tmpCodigoFormaPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoFormaPagamento)) {
          _tmpCodigoFormaPagamento = null;
        } else {
          _tmpCodigoFormaPagamento = _cursor.getInt(_cursorIndexOfCodigoFormaPagamento);
        }
        _item.setCodigoFormaPagamento(_tmpCodigoFormaPagamento);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final String _tmpAutorizacao;
        _tmpAutorizacao = _cursor.getString(_cursorIndexOfAutorizacao);
        _item.setAutorizacao(_tmpAutorizacao);
        final String _tmpBandeira;
        _tmpBandeira = _cursor.getString(_cursorIndexOfBandeira);
        _item.setBandeira(_tmpBandeira);
        final String _tmpComprovante;
        _tmpComprovante = _cursor.getString(_cursorIndexOfComprovante);
        _item.setComprovante(_tmpComprovante);
        final String _tmpAdquirente;
        _tmpAdquirente = _cursor.getString(_cursorIndexOfAdquirente);
        _item.setAdquirente(_tmpAdquirente);
        final Integer _tmpParcelas;
        if (_cursor.isNull(_cursorIndexOfParcelas)) {
          _tmpParcelas = null;
        } else {
          _tmpParcelas = _cursor.getInt(_cursorIndexOfParcelas);
        }
        _item.setParcelas(_tmpParcelas);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpInformacoesCancelamento;
        _tmpInformacoesCancelamento = _cursor.getString(_cursorIndexOfInformacoesCancelamento);
        _item.setInformacoesCancelamento(_tmpInformacoesCancelamento);
        final String _tmpBandCnpj;
        _tmpBandCnpj = _cursor.getString(_cursorIndexOfBandCnpj);
        _item.setBandCnpj(_tmpBandCnpj);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final String _tmpNroDoc;
        _tmpNroDoc = _cursor.getString(_cursorIndexOfNroDoc);
        _item.setNroDoc(_tmpNroDoc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Derives the next ID as one more than the largest stored ID; for example, stored IDs 1, 2 and 5
   * give 6, not 3, so gaps are never reused.
   */
  @Override
  public int getProximoId() {
    // MAX over an empty table is NULL and NULL + 1 stays NULL, so for an empty table the single
    // result row holds NULL.
    final String _sql = "SELECT MAX(ID) + 1 FROM PAGAMENTO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query without GROUP BY yields exactly one row, so moveToFirst succeeds even
      // for an empty table.
      if(_cursor.moveToFirst()) {
        // Android's cursor returns 0 for a NULL value read with getInt, so an empty table gives 0
        // here, the same as the fallback branch below.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading the value throws.
      _cursor.close();
      _statement.release();
    }
  }
}
