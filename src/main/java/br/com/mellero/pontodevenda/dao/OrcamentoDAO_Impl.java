/*
 * Stores quote rows (Orcamento objects) in the ORCA table of a Room database and reads them back:
 * by key, by external id, by client, by free text, by date range, and as a filtered total. It also
 * reads a payment form from FORMAS_PGTO. Writes use four statement helpers built once in the
 * constructor (abort-on-conflict insert, replace insert, delete by key, full-row update) plus a
 * shared whole-table DELETE, and every write method runs inside its own transaction on the shared
 * __db handle. Every read acquires a pooled RoomSQLiteQuery, binds its arguments in placeholder
 * order, runs it on __db, and in a finally block closes the cursor and releases the query. The
 * reads that return quotes map each column by name onto a fresh Orcamento. The key ID_INTERNO ties
 * the two sides together: insert returns it, and update, delete and get all match on it.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so passing Orcamento values or lists to
 * their generic methods is an unchecked call; this annotation silences those warnings for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public final class OrcamentoDAO_Impl implements OrcamentoDAO {
  /**
   * Handle shared by every method here: writes open and close transactions on it, reads run their
   * queries through it, and each adapter and the shared statement was built against this same
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Abort-on-conflict inserter used by insert and by the varargs insertAll; a key collision makes
   * it throw instead of overwriting the existing row.
   */
  private final EntityInsertionAdapter __insertAdapter;

  /**
   * Replace-on-conflict inserter used only by insertAll(List); a colliding row is swapped for the
   * new one instead of raising an error.
   */
  private final EntityInsertionAdapter __replaceAdapter;

  /**
   * Deletes one row matched on ID_INTERNO; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapter;

  /**
   * Rewrites every column of one row matched on ID_INTERNO; used by update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  /**
   * Reusable compiled DELETE for the whole ORCA table, used only by deleteAll; it must be acquired
   * and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the five helpers against the given database; it executes no SQL itself, so
   * building the DAO does not touch table contents.
   */
  public OrcamentoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0): an ID_INTERNO of 0 is stored as NULL so SQLite assigns a new id
    this.__insertAdapter = new EntityInsertionAdapter<Orcamento>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a nonzero ID_INTERNO that already exists,
        // end this statement with an exception. Because no caller reaches setTransactionSuccessful
        // after that, the whole surrounding transaction rolls back. The 24 column names, the 24
        // placeholders and the bind indexes below must stay in the same order.
        return "INSERT OR ABORT INTO `ORCA`(`ID_INTERNO`,`ID_ORCA`,`COD_FILIAL`,`CLI_ORCA`,`CLI_FILIAL`,`CGC_CLI`,`NOME_CLI`,`CODVEND`,`VEND_FILIAL`,`DATA_ORCA`,`DATA_VIEW`,`HORA`,`VALOR`,`TOTAL_NT`,`DESCONTO_NT`,`STATUS`,`COD_PGTO`,`OBS_GERAL`,`COORD_GPS`,`LINK_GEO`,`LOGRADOURO_GEO`,`NUM_ITENS`,`CANCELADA`,`VALOR_FRETE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Orcamento value) {
        // The key is always bound as a number; turning 0 into a fresh key is done by the SQL, not
        // by this Java code.
        stmt.bindLong(1, value.getId());
        // Each nullable getter maps null to bindNull, so the column stores SQL NULL rather than 0
        // or an empty string, and the readers below turn that NULL back into a Java null.
        if (value.getIdExterno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdExterno());
        }
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodigoFilial());
        }
        if (value.getCodigoCliente() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCodigoCliente());
        }
        if (value.getFilial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFilial());
        }
        if (value.getCadastroCliente() == null) {
          stmt.bindNull(6);
        } else {
          // CGC_CLI is bound as text exactly as given; getOrcamentosCliente later matches it with
          // plain equality, so any formatting difference here makes that lookup miss the row.
          stmt.bindString(6, value.getCadastroCliente());
        }
        if (value.getNomeCliente() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNomeCliente());
        }
        if (value.getCodigoVendedor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodigoVendedor());
        }
        if (value.getVendedorFilial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVendedorFilial());
        }
        // DATA_ORCA is stored as text. The date searches and the sort order slice it by fixed
        // character positions (day at 1–2, month at 4–5, year at 7–10), so a value without
        // two-digit day and month breaks range matching for that row.
        if (value.getData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getData());
        }
        if (value.getDataView() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDataView());
        }
        // HORA is stored as text and later concatenated straight onto the reordered date to build
        // the sort key, so its layout affects the ordering of every search result.
        if (value.getHora() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHora());
        }
        // Money values are bound as doubles; a null value stays NULL, and the SUM in
        // pesquisaTotalOrcamentosPorData skips such rows.
        if (value.getValor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getValor());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTotal());
        }
        if (value.getDesconto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDesconto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
        if (value.getCodigoPagamento() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCodigoPagamento());
        }
        if (value.getObservacoes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getObservacoes());
        }
        if (value.getCoordenadas() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCoordenadas());
        }
        if (value.getLinkGeolocalizacao() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkGeolocalizacao());
        }
        if (value.getLogradouroGeolocalizacao() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLogradouroGeolocalizacao());
        }
        if (value.getQuantidadeItens() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getQuantidadeItens());
        }
        // CANCELADA is bound as a number; the total query keeps only rows whose value is not equal
        // to 1, so a NULL here also removes the row from that total.
        if (value.getCancelada() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCancelada());
        }
        // Index 24 closes the VALUES list; it must remain the last placeholder, matching the final
        // column VALOR_FRETE.
        if (value.getValorFrete() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getValorFrete());
        }
      }
    };
    // Same statement shape as the inserter above but with REPLACE conflict handling. With a
    // nonzero ID_INTERNO that already exists, SQLite deletes the old row and inserts this one.
    // With an id of 0, the key becomes NULL, so there is no key clash and a new row is always
    // added.
    this.__replaceAdapter = new EntityInsertionAdapter<Orcamento>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a clash on any unique constraint of ORCA by removing the conflicting
        // row first. A call with an existing key therefore acts as a full overwrite of that row,
        // not as an error.
        return "INSERT OR REPLACE INTO `ORCA`(`ID_INTERNO`,`ID_ORCA`,`COD_FILIAL`,`CLI_ORCA`,`CLI_FILIAL`,`CGC_CLI`,`NOME_CLI`,`CODVEND`,`VEND_FILIAL`,`DATA_ORCA`,`DATA_VIEW`,`HORA`,`VALOR`,`TOTAL_NT`,`DESCONTO_NT`,`STATUS`,`COD_PGTO`,`OBS_GERAL`,`COORD_GPS`,`LINK_GEO`,`LOGRADOURO_GEO`,`NUM_ITENS`,`CANCELADA`,`VALOR_FRETE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Orcamento value) {
        stmt.bindLong(1, value.getId());
        if (value.getIdExterno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdExterno());
        }
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodigoFilial());
        }
        if (value.getCodigoCliente() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCodigoCliente());
        }
        if (value.getFilial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFilial());
        }
        if (value.getCadastroCliente() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCadastroCliente());
        }
        if (value.getNomeCliente() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNomeCliente());
        }
        if (value.getCodigoVendedor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodigoVendedor());
        }
        if (value.getVendedorFilial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVendedorFilial());
        }
        if (value.getData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getData());
        }
        if (value.getDataView() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDataView());
        }
        if (value.getHora() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHora());
        }
        if (value.getValor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getValor());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTotal());
        }
        if (value.getDesconto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDesconto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
        if (value.getCodigoPagamento() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCodigoPagamento());
        }
        if (value.getObservacoes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getObservacoes());
        }
        if (value.getCoordenadas() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCoordenadas());
        }
        if (value.getLinkGeolocalizacao() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkGeolocalizacao());
        }
        if (value.getLogradouroGeolocalizacao() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLogradouroGeolocalizacao());
        }
        if (value.getQuantidadeItens() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getQuantidadeItens());
        }
        if (value.getCancelada() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCancelada());
        }
        // As in the other inserter, index 24 is the last value; unlike the update adapter there is
        // no trailing key bind, because INSERT has no WHERE clause.
        if (value.getValorFrete() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getValorFrete());
        }
      }
    };
    // Only the key of the passed object matters here; every other field is ignored when deleting.
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<Orcamento>(__db) {
      @Override
      public String createQuery() {
        // Matches one row by ID_INTERNO. An object whose key does not exist in the table deletes
        // nothing and raises no error.
        return "DELETE FROM `ORCA` WHERE `ID_INTERNO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Orcamento value) {
        // The single placeholder receives the key; this must be the stored ID_INTERNO, for example
        // the value returned by insert, not the external ID_ORCA.
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update matched on the key; each call overwrites all 24 columns of the matched row
    // with the object's current values.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Orcamento>(__db) {
      @Override
      public String createQuery() {
        // 25 placeholders: 24 SET values in column order, then the key again for WHERE. ID_INTERNO
        // gets a plain ? here, with no nullif, but because the same value also drives WHERE, the
        // key of the matched row is written back unchanged. OR ABORT turns a constraint clash into
        // an exception that rolls back the caller's transaction.
        return "UPDATE OR ABORT `ORCA` SET `ID_INTERNO` = ?,`ID_ORCA` = ?,`COD_FILIAL` = ?,`CLI_ORCA` = ?,`CLI_FILIAL` = ?,`CGC_CLI` = ?,`NOME_CLI` = ?,`CODVEND` = ?,`VEND_FILIAL` = ?,`DATA_ORCA` = ?,`DATA_VIEW` = ?,`HORA` = ?,`VALOR` = ?,`TOTAL_NT` = ?,`DESCONTO_NT` = ?,`STATUS` = ?,`COD_PGTO` = ?,`OBS_GERAL` = ?,`COORD_GPS` = ?,`LINK_GEO` = ?,`LOGRADOURO_GEO` = ?,`NUM_ITENS` = ?,`CANCELADA` = ?,`VALOR_FRETE` = ? WHERE `ID_INTERNO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Orcamento value) {
        // Index 1 is the SET value for ID_INTERNO; index 25 at the end binds the same getter for
        // the WHERE clause.
        stmt.bindLong(1, value.getId());
        // A null field here sets the stored column to NULL. The object passed to update should
        // therefore be a fully loaded row (for example from get) with changes applied; a freshly
        // built object with only some fields set would blank out the rest.
        if (value.getIdExterno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdExterno());
        }
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCodigoFilial());
        }
        if (value.getCodigoCliente() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCodigoCliente());
        }
        if (value.getFilial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFilial());
        }
        if (value.getCadastroCliente() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCadastroCliente());
        }
        if (value.getNomeCliente() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNomeCliente());
        }
        if (value.getCodigoVendedor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodigoVendedor());
        }
        if (value.getVendedorFilial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVendedorFilial());
        }
        if (value.getData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getData());
        }
        if (value.getDataView() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDataView());
        }
        if (value.getHora() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHora());
        }
        if (value.getValor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getValor());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTotal());
        }
        if (value.getDesconto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDesconto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
        if (value.getCodigoPagamento() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCodigoPagamento());
        }
        if (value.getObservacoes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getObservacoes());
        }
        if (value.getCoordenadas() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCoordenadas());
        }
        if (value.getLinkGeolocalizacao() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLinkGeolocalizacao());
        }
        if (value.getLogradouroGeolocalizacao() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLogradouroGeolocalizacao());
        }
        if (value.getQuantidadeItens() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getQuantidadeItens());
        }
        if (value.getCancelada() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCancelada());
        }
        if (value.getValorFrete() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getValorFrete());
        }
        // The WHERE key. It uses the same getId as index 1, so the row is located and its key
        // rewritten to the same number; the adapter's handle reports how many rows this statement
        // changed.
        stmt.bindLong(25, value.getId());
      }
    };
    // Holds one compiled statement that deleteAll reuses across calls instead of recompiling the
    // SQL each time; each use must be paired with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of ORCA is removed, including those still waiting
        // for sync; FORMAS_PGTO is untouched.
        final String _query = "DELETE FROM ORCA";
        return _query;
      }
    };
  }

  /**
   * Inserts all given objects in one transaction through the abort inserter. If any object clashes
   * on its key, an exception propagates and none of the objects stay inserted. No keys are
   * returned, and the objects' getId values are not changed by this call.
   */
  @Override
  public void insertAll(Orcamento... orcamentos) {
    // The transaction starts before the first row, so all rows commit together in a single commit
    // rather than one per statement.
    __db.beginTransaction();
    try {
      __insertAdapter.insert(orcamentos);
      // Reached only when every insert returned normally; endTransaction then commits. If an
      // exception skips this line, the same endTransaction rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so a transaction is never left open on __db.
      __db.endTransaction();
    }
  }

  /**
   * Upserts a list in one transaction with replace semantics and returns one row id per list
   * element, in list order. For example, a list of three objects with ids 0, 0 and 7 gives two new
   * keys and overwrites row 7 if it exists. An empty list returns an empty array.
   */
  @Override
  public long[] insertAll(List<Orcamento> objetos) {
    __db.beginTransaction();
    try {
      // The result is computed inside the transaction; it is only returned to the caller after the
      // finally block has committed.
      long[] _result = __replaceAdapter.insertAndReturnIdsArray(objetos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one object and returns its SQLite row id. When getId() is 0, this is the key SQLite
   * just assigned; the caller must store it on the object, because update, delete and get all
   * match on that key. A key clash throws and nothing is written.
   */
  @Override
  public long insert(Orcamento objeto) {
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the abort inserter once and yields the rowid of the new row; on a
      // clash it throws before setTransactionSuccessful.
      long _result = __insertAdapter.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose ID_INTERNO equals the object's key inside a transaction; whether a row
   * was actually removed is not reported to the caller.
   */
  @Override
  public void delete(Orcamento orcamento) {
    __db.beginTransaction();
    try {
      // handle binds the single key placeholder and executes the DELETE once for this object.
      __deleteAdapter.handle(orcamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object by its key in one transaction and returns the total number of rows
   * changed. For example, three objects of which one has no matching key return 2; an empty list
   * returns 0. An exception on any row rolls back all of them.
   */
  @Override
  public int updateAll(List<Orcamento> objetos) {
    // The counter starts at 0 so the sum holds only the rows changed by this call.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and returns the summed change count.
      _total += __updateAdapter.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      // Returning from inside try is safe because the finally block still runs and commits before
      // the value reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one row by its key and returns how many rows changed; 0 means no row had that
   * ID_INTERNO, and nothing is inserted in that case.
   */
  @Override
  public int update(Orcamento objeto) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle executes the full-row UPDATE for this object and yields the statement's change
      // count.
      _total += __updateAdapter.handle(objeto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties ORCA inside a transaction using the shared compiled statement; the statement is taken
   * before the transaction starts and given back only after the transaction has ended.
   */
  @Override
  public void deleteAll() {
    // acquire hands out the shared compiled statement; it is returned in the finally block so the
    // next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executes the table-wide DELETE; an exception here skips setTransactionSuccessful, so
      // endTransaction rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, so the statement is released only after commit or rollback has
      // finished.
      __db.endTransaction();
      // Returns the statement to the shared holder even when the delete failed; skipping this
      // would stop later calls from reusing it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Free-text search returning one page of at most 100 quotes, newest first. The same pattern is
   * tried against the display date, client name, CGC_CLI, payment description, notes, client code
   * and external id. aPartir is the number of matching rows to skip.
   */
  @Override
  public List<Orcamento> pesquisaOrcamentos(String pesquisar, Integer aPartir) {
    // LEFT JOIN keeps quotes whose COD_PGTO has no row in FORMAS_PGTO; for those, f.DESC_PGTO is
    // NULL, so only the other conditions can match them. Sorting is by a key built from DATA_ORCA
    // and HORA, descending, with ID_INTERNO descending as the tie-break. LIMIT ?, 100 uses
    // SQLite's offset-then-count form.
    final String _sql = "SELECT o.* FROM ORCA o LEFT JOIN FORMAS_PGTO f ON f.COD_PGTO = o.COD_PGTO WHERE o.DATA_VIEW LIKE ? OR o.NOME_CLI LIKE ? OR o.CGC_CLI LIKE ? OR f.DESC_PGTO LIKE ? OR o.OBS_GERAL LIKE ? OR o.CLI_ORCA = REPLACE(?, '%', '') OR o.ID_ORCA LIKE ? ORDER BY datetime(substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2) || HORA || ':00') DESC, ID_INTERNO DESC LIMIT ?, 100";
    // The 8 passed to acquire must equal the number of placeholders: seven copies of the search
    // text plus the offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // The same pesquisar string fills all seven search slots, and the caller supplies any
    // wildcards. A pattern of %ana% matches names containing ana (case-insensitive for ASCII
    // letters), while ana without % matches only a value that is exactly ana.
    int _argIndex = 1;
    // A null search text makes every LIKE and the equality evaluate to NULL, so no row passes the
    // WHERE clause and the method returns an empty list.
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 2;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 3;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 4;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 5;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    // This slot feeds o.CLI_ORCA = REPLACE(?, '%', ''), which strips the wildcards so the client
    // code is compared exactly. For example, %123% becomes 123 and finds client 123 but not 1234.
    _argIndex = 6;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    // ID_ORCA LIKE compares the number as text, so %12% matches external ids 12, 120 and 312.
    _argIndex = 7;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    // Offset for paging: aPartir 0 returns the first 100 matches, and aPartir 100 returns matches
    // 101 to 200 in the same sort order.
    _argIndex = 8;
    if (aPartir == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aPartir);
    }
    // Runs outside any transaction; the cursor is owned here and closed in the finally block
    // below, even if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, before the loop, so the order of columns in
      // SELECT o.* does not matter. getColumnIndexOrThrow throws if ORCA lacks a column, so a
      // rename fails here at once instead of leaving fields unset.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      // The list is presized to the cursor's row count, at most 100 here because of the LIMIT.
      final List<Orcamento> _result = new ArrayList<Orcamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Orcamento _item;
        // Each row gets a new Orcamento filled through one setter per column; the objects are
        // independent of the cursor once it is closed.
        _item = new Orcamento();
        final int _tmpId;
        // The key is read into a primitive int with no NULL check, unlike the nullable columns
        // below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdExterno;
        // Numeric columns are checked with isNull first, because getInt on NULL yields 0. That
        // would erase the difference between a missing ID_ORCA and the value 0 that
        // getOrcamentosSincroniaPendente relies on.
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _item.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _item.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _item.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        // Text columns need no isNull check: Cursor.getString returns null for an SQL NULL, which
        // maps straight onto the setter.
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _item.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _item.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _item.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _item.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _item.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final Double _tmpValor;
        // Double columns follow the same rule as integers: a NULL becomes a Java null, not 0.0, so
        // callers can tell "no value" from zero.
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _item.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _item.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _item.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _item.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _item.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _item.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _item.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _item.setValorFrete(_tmpValorFrete);
        // Rows are appended in cursor order, so the list keeps the ORDER BY sequence (newest
        // first) that paging relies on.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released; both steps run whether mapping
      // succeeded or threw.
      _cursor.close();
      // Returns the pooled RoomSQLiteQuery for reuse; it must not be touched after this.
      _statement.release();
    }
  }

  /**
   * Same search as pesquisaOrcamentos, limited to quotes whose DATA_ORCA falls between de and ate
   * inclusive, and paged 100 at a time from offset aPartir. Passing the same day for de and ate
   * selects that single day.
   */
  @Override
  public List<Orcamento> pesquisaOrcamentosPorData(String pesquisar, String de, String ate,
      Integer aPartir) {
    // DATA_ORCA is dd/MM/yyyy; it is rebuilt as yyyy-MM-dd to compare against the range
    final String _sql = "SELECT o.* FROM ORCA o LEFT JOIN FORMAS_PGTO f ON f.COD_PGTO = o.COD_PGTO WHERE (substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2)) BETWEEN DATE(?) AND DATE(?) AND (o.DATA_VIEW LIKE ? OR o.NOME_CLI LIKE ? OR o.CGC_CLI LIKE ? OR f.DESC_PGTO LIKE ? OR o.OBS_GERAL LIKE ? OR o.CLI_ORCA = REPLACE(?, '%', '') OR o.ID_ORCA LIKE ?) ORDER BY datetime(substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2) || HORA || ':00') DESC, ID_INTERNO DESC LIMIT ?, 100";
    // Ten placeholders in this order: de, ate, the seven search copies, then the offset. The
    // parentheses around the OR group in the SQL make the date range apply to every search
    // alternative instead of only the first one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    // de feeds DATE(?), so it must be in a form SQLite's date() accepts, such as yyyy-MM-dd. Any
    // other form, or null, makes DATE return NULL, BETWEEN is then never true, and the list is
    // empty. The rebuilt row date is compared as text, which orders correctly because year, month
    // and day are zero-padded.
    int _argIndex = 1;
    if (de == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, de);
    }
    // ate is the inclusive upper bound. If it sorts before de, BETWEEN is false for every row and
    // nothing is returned.
    _argIndex = 2;
    if (ate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ate);
    }
    // From here, slots 3 to 9 carry the search text exactly as in pesquisaOrcamentos: six LIKE
    // tests plus the wildcard-stripped client-code equality in slot 8.
    _argIndex = 3;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 4;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 5;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 6;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 7;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 8;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 9;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    // Slot 10 is the offset of LIMIT ?, 100, counted over rows that already passed both the date
    // range and the search.
    _argIndex = 10;
    if (aPartir == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aPartir);
    }
    // Executed outside a transaction; the resulting cursor is closed in the finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // This mapping block repeats the one in pesquisaOrcamentos. A new column on Orcamento has to
      // be added to the adapters' SQL and binds and to every one of these blocks, or it will never
      // be written or read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      final List<Orcamento> _result = new ArrayList<Orcamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Orcamento _item;
        _item = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdExterno;
        // ID_ORCA stays null when the column is NULL, so a row never sent and a row with external
        // id 0 remain distinguishable after loading.
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _item.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _item.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _item.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _item.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _item.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _item.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _item.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        // DATA_ORCA is returned in its stored layout, not in the yyyy-MM-dd form the SQL builds
        // for comparison.
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _item.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _item.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _item.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _item.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _item.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _item.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _item.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _item.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _item.setValorFrete(_tmpValorFrete);
        _result.add(_item);
      }
      // The page is returned newest first; an empty list means no row matched or the offset is
      // past the last match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unpaged variant of the date search. There is no LIMIT, so every matching quote in the range is
   * loaded in one list, and its size grows with the range and the breadth of the pattern.
   */
  @Override
  public List<Orcamento> pesquisaOrcamentosPorData(String pesquisar, String de, String ate) {
    // Same SQL as the paged version minus the LIMIT clause, so its WHERE and ORDER BY must be kept
    // in step with that method when either changes.
    final String _sql = "SELECT o.* FROM ORCA o LEFT JOIN FORMAS_PGTO f ON f.COD_PGTO = o.COD_PGTO WHERE (substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2)) BETWEEN DATE(?) AND DATE(?) AND (o.DATA_VIEW LIKE ? OR o.NOME_CLI LIKE ? OR o.CGC_CLI LIKE ? OR f.DESC_PGTO LIKE ? OR o.OBS_GERAL LIKE ? OR o.CLI_ORCA = REPLACE(?, '%', '') OR o.ID_ORCA LIKE ?) ORDER BY datetime(substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2) || HORA || ':00') DESC, ID_INTERNO DESC";
    // Nine placeholders: de, ate and seven copies of the search text, with no offset slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (de == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, de);
    }
    _argIndex = 2;
    if (ate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ate);
    }
    _argIndex = 3;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 4;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 5;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 6;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 7;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 8;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 9;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    // The query runs outside a transaction; the cursor is closed and the query released in the
    // finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      // Unlike the paged methods, this list can hold every matching row, since getCount is not
      // capped by a LIMIT.
      final List<Orcamento> _result = new ArrayList<Orcamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Orcamento _item;
        _item = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdExterno;
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _item.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _item.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _item.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _item.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _item.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _item.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _item.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _item.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _item.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _item.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _item.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _item.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _item.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _item.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _item.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _item.setValorFrete(_tmpValorFrete);
        _result.add(_item);
      }
      // Rows come back in the ORDER BY sequence, newest first, with ties broken by the higher
      // ID_INTERNO.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums TOTAL_NT over the same date-and-text filter as pesquisaOrcamentosPorData, leaving out
   * rows whose CANCELADA is 1. Returns null, not 0.0, when no row qualifies or every qualifying
   * TOTAL_NT is NULL, so callers must check for null before using the value.
   */
  @Override
  public Double pesquisaTotalOrcamentosPorData(String pesquisar, String de, String ate) {
    // SUM skips NULL totals. CANCELADA <> 1 is also not true when CANCELADA is NULL, so such rows
    // drop out as well. For example, totals 10, 20 and 30 with CANCELADA 0, 1 and 0 give 40.
    final String _sql = "SELECT SUM(o.TOTAL_NT) FROM ORCA o LEFT JOIN FORMAS_PGTO f ON f.COD_PGTO = o.COD_PGTO WHERE (substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2)) BETWEEN DATE(?) AND DATE(?) AND (o.DATA_VIEW LIKE ? OR o.NOME_CLI LIKE ? OR o.CGC_CLI LIKE ? OR f.DESC_PGTO LIKE ? OR o.OBS_GERAL LIKE ? OR o.CLI_ORCA = REPLACE(?, '%', '') OR o.ID_ORCA LIKE ?) AND CANCELADA <> 1 ORDER BY datetime(substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2) || HORA || ':00') DESC, ID_INTERNO DESC LIMIT 1000";
    // Nine placeholders, bound in the same order as the unpaged date search: de, ate, then seven
    // copies of pesquisar.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (de == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, de);
    }
    _argIndex = 2;
    if (ate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ate);
    }
    _argIndex = 3;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 4;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 5;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 6;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 7;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 8;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    _argIndex = 9;
    if (pesquisar == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisar);
    }
    // The aggregate is read from column 0 by position, since the result column has no alias to
    // look up by name.
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // The aggregate yields one row even when nothing matches; the else branch only covers a
      // cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        // SUM over zero qualifying rows is NULL, which is returned as null instead of being read
        // as 0.0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
   * Loads the quote whose ID_INTERNO equals id, or returns null when none exists. A null id binds
   * NULL, which equals nothing, so it also returns null.
   */
  @Override
  public Orcamento get(Integer id) {
    // Matches the internal key used by update and delete, not the external ID_ORCA;
    // getSincronizado looks rows up by the external id.
    final String _sql = "SELECT * FROM ORCA WHERE ID_INTERNO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Integer cannot be passed to bindLong, so it is bound as SQL NULL, making the WHERE
    // clause false for every row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      final Orcamento _result;
      // Only the first row is read. If the cursor is empty, the else branch below returns null
      // instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpIdExterno;
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _result.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _result.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _result.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _result.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _result.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _result.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _result.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _result.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _result.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _result.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _result.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _result.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _result.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _result.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _result.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _result.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _result.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _result.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _result.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _result.setValorFrete(_tmpValorFrete);
      } else {
        // No row had this key; callers must handle null before calling getters on the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every quote whose CGC_CLI equals the given text exactly, with no wildcard handling and
   * no ORDER BY, so list order follows SQLite's scan. A null argument matches nothing and gives an
   * empty list.
   */
  @Override
  public List<Orcamento> getOrcamentosCliente(String cadastro) {
    // Plain equality: a value stored with different punctuation or spacing from the argument will
    // not match.
    final String _sql = "SELECT * FROM ORCA WHERE CGC_CLI = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes CGC_CLI = NULL unknown for every row, so the loop below never runs.
    if (cadastro == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cadastro);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      // The list is sized to the number of matching rows, which is unbounded here because there is
      // no LIMIT.
      final List<Orcamento> _result = new ArrayList<Orcamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Orcamento _item;
        _item = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdExterno;
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _item.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _item.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _item.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _item.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _item.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _item.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _item.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _item.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _item.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _item.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _item.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _item.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _item.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _item.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _item.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _item.setValorFrete(_tmpValorFrete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a quote by its external ID_ORCA and returns the first matching row, or null. Without
   * ORDER BY, if several rows share the value (for example several still carrying the pending
   * marker 0), which of them is returned is not fixed.
   */
  @Override
  public Orcamento getSincronizado(Integer id) {
    // Filters on ID_ORCA, not on the internal key, so the returned object's getId may differ from
    // the argument.
    final String _sql = "SELECT * FROM ORCA WHERE ID_ORCA = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      final Orcamento _result;
      // Only one row is mapped even if several rows share this ID_ORCA; the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpIdExterno;
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _result.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _result.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _result.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _result.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _result.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _result.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _result.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _result.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _result.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _result.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _result.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _result.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _result.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _result.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _result.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _result.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _result.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _result.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _result.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _result.setValorFrete(_tmpValorFrete);
      } else {
        // No row carries this external id; null is returned rather than an empty Orcamento.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the whole ORCA table with no filter, order or paging; memory use grows with the row
   * count.
   */
  @Override
  public List<Orcamento> getAll() {
    // There is no ORDER BY, so callers must not rely on the list order.
    final String _sql = "SELECT * FROM ORCA";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      // Presized to the full table row count, since every row is mapped.
      final List<Orcamento> _result = new ArrayList<Orcamento>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Orcamento _item;
        _item = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdExterno;
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _item.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _item.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _item.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _item.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _item.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _item.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _item.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _item.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _item.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _item.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _item.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _item.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _item.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _item.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _item.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _item.setValorFrete(_tmpValorFrete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row still carrying the pending marker, in no set order. Rows whose ID_ORCA is
   * NULL are left out, because NULL = 0 is not true.
   */
  @Override
  public List<Orcamento> getOrcamentosSincroniaPendente() {
    // ID_ORCA = 0 marks a quote not yet sent to the server
    final String _sql = "SELECT * FROM ORCA WHERE ID_ORCA = 0";
    // No arguments are bound; the 0 is part of the SQL text, so acquire is called with a count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID_INTERNO");
      final int _cursorIndexOfIdExterno = _cursor.getColumnIndexOrThrow("ID_ORCA");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("COD_FILIAL");
      final int _cursorIndexOfCodigoCliente = _cursor.getColumnIndexOrThrow("CLI_ORCA");
      final int _cursorIndexOfFilial = _cursor.getColumnIndexOrThrow("CLI_FILIAL");
      final int _cursorIndexOfCadastroCliente = _cursor.getColumnIndexOrThrow("CGC_CLI");
      final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfCodigoVendedor = _cursor.getColumnIndexOrThrow("CODVEND");
      final int _cursorIndexOfVendedorFilial = _cursor.getColumnIndexOrThrow("VEND_FILIAL");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("DATA_ORCA");
      final int _cursorIndexOfDataView = _cursor.getColumnIndexOrThrow("DATA_VIEW");
      final int _cursorIndexOfHora = _cursor.getColumnIndexOrThrow("HORA");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("VALOR");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("TOTAL_NT");
      final int _cursorIndexOfDesconto = _cursor.getColumnIndexOrThrow("DESCONTO_NT");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfCodigoPagamento = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBS_GERAL");
      final int _cursorIndexOfCoordenadas = _cursor.getColumnIndexOrThrow("COORD_GPS");
      final int _cursorIndexOfLinkGeolocalizacao = _cursor.getColumnIndexOrThrow("LINK_GEO");
      final int _cursorIndexOfLogradouroGeolocalizacao = _cursor.getColumnIndexOrThrow("LOGRADOURO_GEO");
      final int _cursorIndexOfQuantidadeItens = _cursor.getColumnIndexOrThrow("NUM_ITENS");
      final int _cursorIndexOfCancelada = _cursor.getColumnIndexOrThrow("CANCELADA");
      final int _cursorIndexOfValorFrete = _cursor.getColumnIndexOrThrow("VALOR_FRETE");
      final List<Orcamento> _result = new ArrayList<Orcamento>(_cursor.getCount());
      // Each pending row is mapped in full, so the caller gets complete objects that can be sent
      // and then updated with their new ID_ORCA.
      while(_cursor.moveToNext()) {
        final Orcamento _item;
        _item = new Orcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdExterno;
        if (_cursor.isNull(_cursorIndexOfIdExterno)) {
          _tmpIdExterno = null;
        } else {
          _tmpIdExterno = _cursor.getInt(_cursorIndexOfIdExterno);
        }
        _item.setIdExterno(_tmpIdExterno);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpCodigoCliente;
        if (_cursor.isNull(_cursorIndexOfCodigoCliente)) {
          _tmpCodigoCliente = null;
        } else {
          _tmpCodigoCliente = _cursor.getInt(_cursorIndexOfCodigoCliente);
        }
        _item.setCodigoCliente(_tmpCodigoCliente);
        final Integer _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getInt(_cursorIndexOfFilial);
        }
        _item.setFilial(_tmpFilial);
        final String _tmpCadastroCliente;
        _tmpCadastroCliente = _cursor.getString(_cursorIndexOfCadastroCliente);
        _item.setCadastroCliente(_tmpCadastroCliente);
        final String _tmpNomeCliente;
        _tmpNomeCliente = _cursor.getString(_cursorIndexOfNomeCliente);
        _item.setNomeCliente(_tmpNomeCliente);
        final Integer _tmpCodigoVendedor;
        if (_cursor.isNull(_cursorIndexOfCodigoVendedor)) {
          _tmpCodigoVendedor = null;
        } else {
          _tmpCodigoVendedor = _cursor.getInt(_cursorIndexOfCodigoVendedor);
        }
        _item.setCodigoVendedor(_tmpCodigoVendedor);
        final Integer _tmpVendedorFilial;
        if (_cursor.isNull(_cursorIndexOfVendedorFilial)) {
          _tmpVendedorFilial = null;
        } else {
          _tmpVendedorFilial = _cursor.getInt(_cursorIndexOfVendedorFilial);
        }
        _item.setVendedorFilial(_tmpVendedorFilial);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        final String _tmpDataView;
        _tmpDataView = _cursor.getString(_cursorIndexOfDataView);
        _item.setDataView(_tmpDataView);
        final String _tmpHora;
        _tmpHora = _cursor.getString(_cursorIndexOfHora);
        _item.setHora(_tmpHora);
        final Double _tmpValor;
        if (_cursor.isNull(_cursorIndexOfValor)) {
          _tmpValor = null;
        } else {
          _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
        }
        _item.setValor(_tmpValor);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final Double _tmpDesconto;
        if (_cursor.isNull(_cursorIndexOfDesconto)) {
          _tmpDesconto = null;
        } else {
          _tmpDesconto = _cursor.getDouble(_cursorIndexOfDesconto);
        }
        _item.setDesconto(_tmpDesconto);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCodigoPagamento;
        if (_cursor.isNull(_cursorIndexOfCodigoPagamento)) {
          _tmpCodigoPagamento = null;
        } else {
          _tmpCodigoPagamento = _cursor.getInt(_cursorIndexOfCodigoPagamento);
        }
        _item.setCodigoPagamento(_tmpCodigoPagamento);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpCoordenadas;
        _tmpCoordenadas = _cursor.getString(_cursorIndexOfCoordenadas);
        _item.setCoordenadas(_tmpCoordenadas);
        final String _tmpLinkGeolocalizacao;
        _tmpLinkGeolocalizacao = _cursor.getString(_cursorIndexOfLinkGeolocalizacao);
        _item.setLinkGeolocalizacao(_tmpLinkGeolocalizacao);
        final String _tmpLogradouroGeolocalizacao;
        _tmpLogradouroGeolocalizacao = _cursor.getString(_cursorIndexOfLogradouroGeolocalizacao);
        _item.setLogradouroGeolocalizacao(_tmpLogradouroGeolocalizacao);
        final Integer _tmpQuantidadeItens;
        if (_cursor.isNull(_cursorIndexOfQuantidadeItens)) {
          _tmpQuantidadeItens = null;
        } else {
          _tmpQuantidadeItens = _cursor.getInt(_cursorIndexOfQuantidadeItens);
        }
        _item.setQuantidadeItens(_tmpQuantidadeItens);
        final Integer _tmpCancelada;
        if (_cursor.isNull(_cursorIndexOfCancelada)) {
          _tmpCancelada = null;
        } else {
          _tmpCancelada = _cursor.getInt(_cursorIndexOfCancelada);
        }
        _item.setCancelada(_tmpCancelada);
        final Double _tmpValorFrete;
        if (_cursor.isNull(_cursorIndexOfValorFrete)) {
          _tmpValorFrete = null;
        } else {
          _tmpValorFrete = _cursor.getDouble(_cursorIndexOfValorFrete);
        }
        _item.setValorFrete(_tmpValorFrete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one payment form from FORMAS_PGTO by code, the same table the searches join on COD_PGTO.
   * Returns null when the code has no row or is null.
   */
  @Override
  public FormaPagamento getFormaPagamento(Integer codigo) {
    // Selects all columns, and only the five named below are mapped, so any extra column in
    // FORMAS_PGTO is ignored.
    final String _sql = "SELECT * FROM FORMAS_PGTO WHERE COD_PGTO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, codigo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Lookups are by column name, so the column order in FORMAS_PGTO does not matter; a missing
      // column throws here.
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("COD_PGTO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESC_PGTO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfNumeroParcelas = _cursor.getColumnIndexOrThrow("NUM_PARC");
      final int _cursorIndexOfTaxaAcres = _cursor.getColumnIndexOrThrow("TAXA_ACRES");
      final FormaPagamento _result;
      // Only the first matching row is used; with no match, the else branch returns null.
      if(_cursor.moveToFirst()) {
        _result = new FormaPagamento();
        final Integer _tmpCodigo;
        // The code is read as a nullable Integer, so a NULL COD_PGTO stays null instead of
        // becoming 0.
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
        // TAXA_ACRES is read as a nullable Double; NULL stays null instead of 0.0.
        final Double _tmpTaxaAcres;
        if (_cursor.isNull(_cursorIndexOfTaxaAcres)) {
          _tmpTaxaAcres = null;
        } else {
          _tmpTaxaAcres = _cursor.getDouble(_cursorIndexOfTaxaAcres);
        }
        _result.setTaxaAcres(_tmpTaxaAcres);
      } else {
        // No payment form has this code; callers must check for null before reading its fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one more than the largest ID_INTERNO, or null on an empty table, because MAX over no
   * rows is NULL and NULL+1 is still NULL. Nothing is reserved by this read: the number reflects
   * the table only at the moment of the query.
   */
  @Override
  public Integer getProximoId() {
    // For example, with a highest key of 41 the single result column holds 42.
    final String _sql = "SELECT MAX(ID_INTERNO)+1 FROM ORCA";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // The aggregate always yields one row, so the NULL check below is what signals an empty
      // table.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
   * Returns the highest ID_ORCA, or null on an empty table. If every row is still pending, the
   * result is 0. Descending order puts NULL values last in SQLite, so a non-NULL id is preferred
   * whenever one exists.
   */
  @Override
  public Integer getUltimoId() {
    // ORDER BY ID_ORCA DESC LIMIT 1 reads a single value, the largest external id, without loading
    // any other column.
    final String _sql = "SELECT ID_ORCA FROM ORCA ORDER BY ID_ORCA DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // An empty table gives no row at all, which is returned as null, unlike the aggregate
      // queries that always produce one row.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
   * Counts pending rows with the same condition as getOrcamentosSincroniaPendente, so at a given
   * moment it equals the size of that list. Rows with a NULL ID_ORCA are not counted.
   */
  @Override
  public Integer getQuantidadeOrcamentosPendentes() {
    // COUNT(*) always returns exactly one non-NULL row, so a table with nothing pending yields 0,
    // never null.
    final String _sql = "SELECT COUNT(*) FROM ORCA WHERE ID_ORCA = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // The null branches only come into play if the cursor behaves unexpectedly; in practice the
      // count is always read from column 0.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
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
