/*
 * Stores, reads and deletes ProdutoOrcamento rows in the PRODORCA table of a Room database,
 * implementing ProdutoOrcamentoDAO. The constructor builds every write path once: two insertion
 * adapters, one deletion adapter, one update adapter and two shared DELETE statements. Each write
 * method runs them inside a transaction on the shared RoomDatabase and ends it in finally, so a
 * thrown exception leaves nothing written. Read methods acquire a RoomSQLiteQuery, map each cursor
 * row into a new ProdutoOrcamento by column name, then close the cursor and release the query. In
 * every INSERT and UPDATE, the column order must match the bind indexes 1 to 18 used by the
 * adapters.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.ProdutoOrcamento;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method opens and closes its own transaction or cursor, so calls need no particular
 * order and leave no open state between them.
 */
public final class ProdutoOrcamentoDAO_Impl implements ProdutoOrcamentoDAO {
  /**
   * Database that every adapter and statement below is tied to; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR REPLACE: used only by insertAll, where a row that breaks a uniqueness
   * constraint is replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<ProdutoOrcamento> __insertionAdapterOfProdutoOrcamento;

  /**
   * Insert with OR ABORT: used only by insert, where a constraint conflict throws instead of
   * replacing the existing row.
   */
  private final EntityInsertionAdapter<ProdutoOrcamento> __insertionAdapterOfProdutoOrcamento_1;

  /**
   * Deletes one row matched only by its id.
   */
  private final EntityDeletionOrUpdateAdapter<ProdutoOrcamento> __deletionAdapterOfProdutoOrcamento;

  /**
   * Rewrites all 18 columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ProdutoOrcamento> __updateAdapterOfProdutoOrcamento;

  /**
   * Removes every item row that belongs to one FK_ID_INTERNO value; acquired and released around
   * each call of deletaProdutosOrcamento.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletaProdutosOrcamento;

  /**
   * Empties PRODORCA; used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only the SQL and the binding rules are set up here. Each adapter's createQuery supplies the
   * statement, and its bind method fills the placeholders from one entity each time a write method
   * uses it.
   */
  public ProdutoOrcamentoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProdutoOrcamento = new EntityInsertionAdapter<ProdutoOrcamento>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is inserted
        // without an explicit id and the database chooses one. Any other id, for example 12, is
        // written as given and, under OR REPLACE, displaces a conflicting row.
        return "INSERT OR REPLACE INTO `PRODORCA`(`id`,`fk_ID_INTERNO`,`id_prodorca`,`cod_filial`,`fk_id_dadospro`,`fk_cod_filial`,`cod_prod`,`VALORLIQ`,`desconto`,`desc_unitario`,`desc_rat_unitario`,`qtd`,`total`,`CUSTO`,`PRECO_UNIT`,`PERCENTUAL_DESCONTO_ITEM`,`OBSERVACOES`,`NOME_PRODUTO`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoOrcamento value) {
        // The id is bound with no null branch, unlike the other fields, so the entity must always
        // supply it; 0 here becomes NULL through nullif in the SQL.
        stmt.bindLong(1, value.getId());
        // Each nullable wrapper field binds NULL when absent and its typed value otherwise. The
        // index is the field's position in the column list of createQuery, so adding or reordering
        // a column means renumbering every bind after it.
        if (value.getIdInterno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdInterno());
        }
        if (value.getIdProdutoOrcamento() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProdutoOrcamento());
        }
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCodigoFilial());
        }
        if (value.getIdDadosProduto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdDadosProduto());
        }
        if (value.getCodigoFilialForeignKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCodigoFilialForeignKey());
        }
        if (value.getCodigoProduto() == null) {
          stmt.bindNull(7);
        } else {
          // Text columns use bindString; a null string never reaches bindString because of the
          // preceding check.
          stmt.bindString(7, value.getCodigoProduto());
        }
        if (value.getValorLiquido() == null) {
          stmt.bindNull(8);
        } else {
          // Floating-point fields such as the net value, discounts, quantity, total, cost and unit
          // price are bound as doubles.
          stmt.bindDouble(8, value.getValorLiquido());
        }
        if (value.getDescontoProduto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDescontoProduto());
        }
        if (value.getDescontoUnitario() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDescontoUnitario());
        }
        if (value.getDescontoRateioUnitario() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDescontoRateioUnitario());
        }
        if (value.getQuantidade() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getQuantidade());
        }
        if (value.getTotalProduto() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getTotalProduto());
        }
        if (value.getCusto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCusto());
        }
        if (value.getPrecoUnitario() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getPrecoUnitario());
        }
        if (value.getPercentualDesconto() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPercentualDesconto());
        }
        if (value.getObservacoes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getObservacoes());
        }
        if (value.getNomeProduto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNomeProduto());
        }
      }
    };
    // Same column list and the same nullif on the id as the adapter above, but OR ABORT makes a
    // conflicting insert throw. Because insert wraps it in a transaction, nothing is kept from
    // that call.
    this.__insertionAdapterOfProdutoOrcamento_1 = new EntityInsertionAdapter<ProdutoOrcamento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PRODORCA`(`id`,`fk_ID_INTERNO`,`id_prodorca`,`cod_filial`,`fk_id_dadospro`,`fk_cod_filial`,`cod_prod`,`VALORLIQ`,`desconto`,`desc_unitario`,`desc_rat_unitario`,`qtd`,`total`,`CUSTO`,`PRECO_UNIT`,`PERCENTUAL_DESCONTO_ITEM`,`OBSERVACOES`,`NOME_PRODUTO`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoOrcamento value) {
        // Binding is identical to the OR REPLACE adapter field for field, so both must change
        // together when the entity gains or loses a column.
        stmt.bindLong(1, value.getId());
        if (value.getIdInterno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdInterno());
        }
        if (value.getIdProdutoOrcamento() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProdutoOrcamento());
        }
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCodigoFilial());
        }
        if (value.getIdDadosProduto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdDadosProduto());
        }
        if (value.getCodigoFilialForeignKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCodigoFilialForeignKey());
        }
        if (value.getCodigoProduto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCodigoProduto());
        }
        if (value.getValorLiquido() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getValorLiquido());
        }
        if (value.getDescontoProduto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDescontoProduto());
        }
        if (value.getDescontoUnitario() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDescontoUnitario());
        }
        if (value.getDescontoRateioUnitario() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDescontoRateioUnitario());
        }
        if (value.getQuantidade() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getQuantidade());
        }
        if (value.getTotalProduto() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getTotalProduto());
        }
        if (value.getCusto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCusto());
        }
        if (value.getPrecoUnitario() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getPrecoUnitario());
        }
        if (value.getPercentualDesconto() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPercentualDesconto());
        }
        if (value.getObservacoes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getObservacoes());
        }
        if (value.getNomeProduto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNomeProduto());
        }
      }
    };
    // Only the id is bound; the entity's other fields are ignored when deleting.
    this.__deletionAdapterOfProdutoOrcamento = new EntityDeletionOrUpdateAdapter<ProdutoOrcamento>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PRODORCA` WHERE `id` = ?";
      }

      // The single placeholder is the WHERE id, so an entity whose id matches no row deletes
      // nothing and raises no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoOrcamento value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The SET list includes id itself, and the same id is bound again for WHERE, so the id is
    // written back unchanged. OR ABORT makes a constraint conflict throw instead of skipping the
    // row.
    this.__updateAdapterOfProdutoOrcamento = new EntityDeletionOrUpdateAdapter<ProdutoOrcamento>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PRODORCA` SET `id` = ?,`fk_ID_INTERNO` = ?,`id_prodorca` = ?,`cod_filial` = ?,`fk_id_dadospro` = ?,`fk_cod_filial` = ?,`cod_prod` = ?,`VALORLIQ` = ?,`desconto` = ?,`desc_unitario` = ?,`desc_rat_unitario` = ?,`qtd` = ?,`total` = ?,`CUSTO` = ?,`PRECO_UNIT` = ?,`PERCENTUAL_DESCONTO_ITEM` = ?,`OBSERVACOES` = ?,`NOME_PRODUTO` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoOrcamento value) {
        // There is no nullif in the UPDATE, so an id of 0 is written as 0 and matches only a row
        // whose id is actually 0.
        stmt.bindLong(1, value.getId());
        if (value.getIdInterno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdInterno());
        }
        if (value.getIdProdutoOrcamento() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProdutoOrcamento());
        }
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCodigoFilial());
        }
        if (value.getIdDadosProduto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdDadosProduto());
        }
        if (value.getCodigoFilialForeignKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCodigoFilialForeignKey());
        }
        if (value.getCodigoProduto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCodigoProduto());
        }
        if (value.getValorLiquido() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getValorLiquido());
        }
        if (value.getDescontoProduto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDescontoProduto());
        }
        if (value.getDescontoUnitario() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getDescontoUnitario());
        }
        if (value.getDescontoRateioUnitario() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDescontoRateioUnitario());
        }
        if (value.getQuantidade() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getQuantidade());
        }
        if (value.getTotalProduto() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getTotalProduto());
        }
        if (value.getCusto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCusto());
        }
        if (value.getPrecoUnitario() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getPrecoUnitario());
        }
        if (value.getPercentualDesconto() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getPercentualDesconto());
        }
        if (value.getObservacoes() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getObservacoes());
        }
        if (value.getNomeProduto() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNomeProduto());
        }
        // Index 19 is the WHERE id placeholder that follows the 18 SET values; it must always be
        // the last bind.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeletaProdutosOrcamento = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names case-insensitively, so FK_ID_INTERNO here refers to the
        // fk_ID_INTERNO column listed in the inserts.
        final String _query = "DELETE FROM PRODORCA WHERE FK_ID_INTERNO = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of PRODORCA is removed.
        final String _query = "DELETE from PRODORCA";
        return _query;
      }
    };
  }

  /**
   * Inserts every element with OR REPLACE in one transaction and returns one row id per element,
   * in list order. If any element throws, the whole batch is rolled back.
   */
  @Override
  public long[] insertAll(final List<ProdutoOrcamento> objetos) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfProdutoOrcamento.insertAndReturnIdsArray(objetos);
      // Marking the transaction successful before endTransaction is what commits it; without this
      // call the finally block would roll the inserts back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts a single entity with OR ABORT and returns its row id. An entity with id 0 gets a
   * database-chosen id, for example one past the largest, while a conflicting id throws and the
   * transaction ends uncommitted.
   */
  @Override
  public long insert(final ProdutoOrcamento objeto) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProdutoOrcamento_1.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals the entity's id inside a transaction. The row count from
   * handle is discarded, so callers cannot tell whether anything was removed.
   */
  @Override
  public void delete(final ProdutoOrcamento produtosOrcamento) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProdutoOrcamento.handle(produtosOrcamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter to each element in one transaction and returns the total number of
   * rows changed. For example, for three entities where one id matches no row, the result is 2. A
   * conflict on any element throws and rolls back all of them.
   */
  @Override
  public int updateAll(final List<ProdutoOrcamento> objetos) {
    // The total starts at 0 and receives the result of the single handleMultiple call.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfProdutoOrcamento.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every item row whose FK_ID_INTERNO equals orcamento and returns how many were removed.
   * A null orcamento binds NULL, and FK_ID_INTERNO = NULL is never true in SQL, so nothing is
   * deleted and 0 is returned.
   */
  @Override
  public int deletaProdutosOrcamento(final Integer orcamento) {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the adapter for later calls even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletaProdutosOrcamento.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (orcamento == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, orcamento);
      }
      // executeUpdateDelete reports the number of rows the DELETE removed, which becomes the
      // method's return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletaProdutosOrcamento.release(_stmt);
    }
  }

  /**
   * Removes every row of PRODORCA in a transaction; the deleted count is not returned.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every item row whose FK_ID_INTERNO equals orcamento, as new objects in cursor order. A
   * null argument binds NULL and yields an empty list, since = NULL matches no row.
   */
  @Override
  public List<ProdutoOrcamento> getProdutos(final Integer orcamento) {
    final String _sql = "SELECT * FROM PRODORCA WHERE FK_ID_INTERNO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orcamento == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orcamento);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns, so a renamed column fails here rather than
      // silently reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdInterno = _cursor.getColumnIndexOrThrow("fk_ID_INTERNO");
      final int _cursorIndexOfIdProdutoOrcamento = _cursor.getColumnIndexOrThrow("id_prodorca");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("cod_filial");
      final int _cursorIndexOfIdDadosProduto = _cursor.getColumnIndexOrThrow("fk_id_dadospro");
      final int _cursorIndexOfCodigoFilialForeignKey = _cursor.getColumnIndexOrThrow("fk_cod_filial");
      final int _cursorIndexOfCodigoProduto = _cursor.getColumnIndexOrThrow("cod_prod");
      final int _cursorIndexOfValorLiquido = _cursor.getColumnIndexOrThrow("VALORLIQ");
      final int _cursorIndexOfDescontoProduto = _cursor.getColumnIndexOrThrow("desconto");
      final int _cursorIndexOfDescontoUnitario = _cursor.getColumnIndexOrThrow("desc_unitario");
      final int _cursorIndexOfDescontoRateioUnitario = _cursor.getColumnIndexOrThrow("desc_rat_unitario");
      final int _cursorIndexOfQuantidade = _cursor.getColumnIndexOrThrow("qtd");
      final int _cursorIndexOfTotalProduto = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfCusto = _cursor.getColumnIndexOrThrow("CUSTO");
      final int _cursorIndexOfPrecoUnitario = _cursor.getColumnIndexOrThrow("PRECO_UNIT");
      final int _cursorIndexOfPercentualDesconto = _cursor.getColumnIndexOrThrow("PERCENTUAL_DESCONTO_ITEM");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBSERVACOES");
      final int _cursorIndexOfNomeProduto = _cursor.getColumnIndexOrThrow("NOME_PRODUTO");
      // The list is pre-sized to the cursor's row count, so no resizing happens while rows are
      // added.
      final List<ProdutoOrcamento> _result = new ArrayList<ProdutoOrcamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProdutoOrcamento _item;
        _item = new ProdutoOrcamento();
        final int _tmpId;
        // The id is read without a null check because the entity keeps it as a plain int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdInterno;
        // isNull is checked before getInt because getInt on a NULL column yields 0 rather than
        // null, which would make an absent value look like the number 0.
        if (_cursor.isNull(_cursorIndexOfIdInterno)) {
          _tmpIdInterno = null;
        } else {
          _tmpIdInterno = _cursor.getInt(_cursorIndexOfIdInterno);
        }
        _item.setIdInterno(_tmpIdInterno);
        final Integer _tmpIdProdutoOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdProdutoOrcamento)) {
          _tmpIdProdutoOrcamento = null;
        } else {
          _tmpIdProdutoOrcamento = _cursor.getInt(_cursorIndexOfIdProdutoOrcamento);
        }
        _item.setIdProdutoOrcamento(_tmpIdProdutoOrcamento);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpIdDadosProduto;
        if (_cursor.isNull(_cursorIndexOfIdDadosProduto)) {
          _tmpIdDadosProduto = null;
        } else {
          _tmpIdDadosProduto = _cursor.getInt(_cursorIndexOfIdDadosProduto);
        }
        _item.setIdDadosProduto(_tmpIdDadosProduto);
        final Integer _tmpCodigoFilialForeignKey;
        if (_cursor.isNull(_cursorIndexOfCodigoFilialForeignKey)) {
          _tmpCodigoFilialForeignKey = null;
        } else {
          _tmpCodigoFilialForeignKey = _cursor.getInt(_cursorIndexOfCodigoFilialForeignKey);
        }
        _item.setCodigoFilialForeignKey(_tmpCodigoFilialForeignKey);
        final String _tmpCodigoProduto;
        // String columns are read with getString alone, since it already returns null for a NULL
        // column.
        _tmpCodigoProduto = _cursor.getString(_cursorIndexOfCodigoProduto);
        _item.setCodigoProduto(_tmpCodigoProduto);
        final Double _tmpValorLiquido;
        // Doubles follow the same isNull check as the integer columns, so a NULL discount or price
        // stays null instead of becoming 0.0.
        if (_cursor.isNull(_cursorIndexOfValorLiquido)) {
          _tmpValorLiquido = null;
        } else {
          _tmpValorLiquido = _cursor.getDouble(_cursorIndexOfValorLiquido);
        }
        _item.setValorLiquido(_tmpValorLiquido);
        final Double _tmpDescontoProduto;
        if (_cursor.isNull(_cursorIndexOfDescontoProduto)) {
          _tmpDescontoProduto = null;
        } else {
          _tmpDescontoProduto = _cursor.getDouble(_cursorIndexOfDescontoProduto);
        }
        _item.setDescontoProduto(_tmpDescontoProduto);
        final Double _tmpDescontoUnitario;
        if (_cursor.isNull(_cursorIndexOfDescontoUnitario)) {
          _tmpDescontoUnitario = null;
        } else {
          _tmpDescontoUnitario = _cursor.getDouble(_cursorIndexOfDescontoUnitario);
        }
        _item.setDescontoUnitario(_tmpDescontoUnitario);
        final Double _tmpDescontoRateioUnitario;
        if (_cursor.isNull(_cursorIndexOfDescontoRateioUnitario)) {
          _tmpDescontoRateioUnitario = null;
        } else {
          _tmpDescontoRateioUnitario = _cursor.getDouble(_cursorIndexOfDescontoRateioUnitario);
        }
        _item.setDescontoRateioUnitario(_tmpDescontoRateioUnitario);
        final Double _tmpQuantidade;
        if (_cursor.isNull(_cursorIndexOfQuantidade)) {
          _tmpQuantidade = null;
        } else {
          _tmpQuantidade = _cursor.getDouble(_cursorIndexOfQuantidade);
        }
        _item.setQuantidade(_tmpQuantidade);
        final Double _tmpTotalProduto;
        if (_cursor.isNull(_cursorIndexOfTotalProduto)) {
          _tmpTotalProduto = null;
        } else {
          _tmpTotalProduto = _cursor.getDouble(_cursorIndexOfTotalProduto);
        }
        _item.setTotalProduto(_tmpTotalProduto);
        final Double _tmpCusto;
        if (_cursor.isNull(_cursorIndexOfCusto)) {
          _tmpCusto = null;
        } else {
          _tmpCusto = _cursor.getDouble(_cursorIndexOfCusto);
        }
        _item.setCusto(_tmpCusto);
        final Double _tmpPrecoUnitario;
        if (_cursor.isNull(_cursorIndexOfPrecoUnitario)) {
          _tmpPrecoUnitario = null;
        } else {
          _tmpPrecoUnitario = _cursor.getDouble(_cursorIndexOfPrecoUnitario);
        }
        _item.setPrecoUnitario(_tmpPrecoUnitario);
        final Double _tmpPercentualDesconto;
        if (_cursor.isNull(_cursorIndexOfPercentualDesconto)) {
          _tmpPercentualDesconto = null;
        } else {
          _tmpPercentualDesconto = _cursor.getDouble(_cursorIndexOfPercentualDesconto);
        }
        _item.setPercentualDesconto(_tmpPercentualDesconto);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpNomeProduto;
        _tmpNomeProduto = _cursor.getString(_cursorIndexOfNomeProduto);
        _item.setNomeProduto(_tmpNomeProduto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one past the largest ID in PRODORCA. For ids 3, 5 and 7 it returns 8, and gaps below
   * the maximum are not reused. On an empty table MAX is NULL and NULL+1 is NULL, so the method
   * returns null.
   */
  @Override
  public Integer getProximoId() {
    final String _sql = "SELECT MAX(ID)+1 FROM PRODORCA";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // An aggregate query yields exactly one row, so the else branch returns null only if the
      // cursor is unexpectedly empty; a NULL result column also maps to null.
      if (_cursor.moveToFirst()) {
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
   * Counts every row of PRODORCA, one per item row, with no filter on FK_ID_INTERNO. For example,
   * two budgets holding three items each give 6. COUNT(*) is never NULL, so the null branches do
   * not arise from the query itself.
   */
  @Override
  public Integer getQuantidadeOrcamentos() {
    final String _sql = "SELECT COUNT(*) FROM PRODORCA";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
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
   * Reads every row of PRODORCA with the same column-by-name mapping and null handling as
   * getProdutos. An empty table yields an empty list.
   */
  @Override
  public List<ProdutoOrcamento> getAll() {
    final String _sql = "SELECT * FROM PRODORCA";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdInterno = _cursor.getColumnIndexOrThrow("fk_ID_INTERNO");
      final int _cursorIndexOfIdProdutoOrcamento = _cursor.getColumnIndexOrThrow("id_prodorca");
      final int _cursorIndexOfCodigoFilial = _cursor.getColumnIndexOrThrow("cod_filial");
      final int _cursorIndexOfIdDadosProduto = _cursor.getColumnIndexOrThrow("fk_id_dadospro");
      final int _cursorIndexOfCodigoFilialForeignKey = _cursor.getColumnIndexOrThrow("fk_cod_filial");
      final int _cursorIndexOfCodigoProduto = _cursor.getColumnIndexOrThrow("cod_prod");
      final int _cursorIndexOfValorLiquido = _cursor.getColumnIndexOrThrow("VALORLIQ");
      final int _cursorIndexOfDescontoProduto = _cursor.getColumnIndexOrThrow("desconto");
      final int _cursorIndexOfDescontoUnitario = _cursor.getColumnIndexOrThrow("desc_unitario");
      final int _cursorIndexOfDescontoRateioUnitario = _cursor.getColumnIndexOrThrow("desc_rat_unitario");
      final int _cursorIndexOfQuantidade = _cursor.getColumnIndexOrThrow("qtd");
      final int _cursorIndexOfTotalProduto = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfCusto = _cursor.getColumnIndexOrThrow("CUSTO");
      final int _cursorIndexOfPrecoUnitario = _cursor.getColumnIndexOrThrow("PRECO_UNIT");
      final int _cursorIndexOfPercentualDesconto = _cursor.getColumnIndexOrThrow("PERCENTUAL_DESCONTO_ITEM");
      final int _cursorIndexOfObservacoes = _cursor.getColumnIndexOrThrow("OBSERVACOES");
      final int _cursorIndexOfNomeProduto = _cursor.getColumnIndexOrThrow("NOME_PRODUTO");
      // As in getProdutos, the list is sized from getCount before iterating.
      final List<ProdutoOrcamento> _result = new ArrayList<ProdutoOrcamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProdutoOrcamento _item;
        _item = new ProdutoOrcamento();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpIdInterno;
        if (_cursor.isNull(_cursorIndexOfIdInterno)) {
          _tmpIdInterno = null;
        } else {
          _tmpIdInterno = _cursor.getInt(_cursorIndexOfIdInterno);
        }
        _item.setIdInterno(_tmpIdInterno);
        final Integer _tmpIdProdutoOrcamento;
        if (_cursor.isNull(_cursorIndexOfIdProdutoOrcamento)) {
          _tmpIdProdutoOrcamento = null;
        } else {
          _tmpIdProdutoOrcamento = _cursor.getInt(_cursorIndexOfIdProdutoOrcamento);
        }
        _item.setIdProdutoOrcamento(_tmpIdProdutoOrcamento);
        final Integer _tmpCodigoFilial;
        if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
          _tmpCodigoFilial = null;
        } else {
          _tmpCodigoFilial = _cursor.getInt(_cursorIndexOfCodigoFilial);
        }
        _item.setCodigoFilial(_tmpCodigoFilial);
        final Integer _tmpIdDadosProduto;
        if (_cursor.isNull(_cursorIndexOfIdDadosProduto)) {
          _tmpIdDadosProduto = null;
        } else {
          _tmpIdDadosProduto = _cursor.getInt(_cursorIndexOfIdDadosProduto);
        }
        _item.setIdDadosProduto(_tmpIdDadosProduto);
        final Integer _tmpCodigoFilialForeignKey;
        if (_cursor.isNull(_cursorIndexOfCodigoFilialForeignKey)) {
          _tmpCodigoFilialForeignKey = null;
        } else {
          _tmpCodigoFilialForeignKey = _cursor.getInt(_cursorIndexOfCodigoFilialForeignKey);
        }
        _item.setCodigoFilialForeignKey(_tmpCodigoFilialForeignKey);
        final String _tmpCodigoProduto;
        _tmpCodigoProduto = _cursor.getString(_cursorIndexOfCodigoProduto);
        _item.setCodigoProduto(_tmpCodigoProduto);
        final Double _tmpValorLiquido;
        if (_cursor.isNull(_cursorIndexOfValorLiquido)) {
          _tmpValorLiquido = null;
        } else {
          _tmpValorLiquido = _cursor.getDouble(_cursorIndexOfValorLiquido);
        }
        _item.setValorLiquido(_tmpValorLiquido);
        final Double _tmpDescontoProduto;
        if (_cursor.isNull(_cursorIndexOfDescontoProduto)) {
          _tmpDescontoProduto = null;
        } else {
          _tmpDescontoProduto = _cursor.getDouble(_cursorIndexOfDescontoProduto);
        }
        _item.setDescontoProduto(_tmpDescontoProduto);
        final Double _tmpDescontoUnitario;
        if (_cursor.isNull(_cursorIndexOfDescontoUnitario)) {
          _tmpDescontoUnitario = null;
        } else {
          _tmpDescontoUnitario = _cursor.getDouble(_cursorIndexOfDescontoUnitario);
        }
        _item.setDescontoUnitario(_tmpDescontoUnitario);
        final Double _tmpDescontoRateioUnitario;
        if (_cursor.isNull(_cursorIndexOfDescontoRateioUnitario)) {
          _tmpDescontoRateioUnitario = null;
        } else {
          _tmpDescontoRateioUnitario = _cursor.getDouble(_cursorIndexOfDescontoRateioUnitario);
        }
        _item.setDescontoRateioUnitario(_tmpDescontoRateioUnitario);
        final Double _tmpQuantidade;
        if (_cursor.isNull(_cursorIndexOfQuantidade)) {
          _tmpQuantidade = null;
        } else {
          _tmpQuantidade = _cursor.getDouble(_cursorIndexOfQuantidade);
        }
        _item.setQuantidade(_tmpQuantidade);
        final Double _tmpTotalProduto;
        if (_cursor.isNull(_cursorIndexOfTotalProduto)) {
          _tmpTotalProduto = null;
        } else {
          _tmpTotalProduto = _cursor.getDouble(_cursorIndexOfTotalProduto);
        }
        _item.setTotalProduto(_tmpTotalProduto);
        final Double _tmpCusto;
        if (_cursor.isNull(_cursorIndexOfCusto)) {
          _tmpCusto = null;
        } else {
          _tmpCusto = _cursor.getDouble(_cursorIndexOfCusto);
        }
        _item.setCusto(_tmpCusto);
        final Double _tmpPrecoUnitario;
        if (_cursor.isNull(_cursorIndexOfPrecoUnitario)) {
          _tmpPrecoUnitario = null;
        } else {
          _tmpPrecoUnitario = _cursor.getDouble(_cursorIndexOfPrecoUnitario);
        }
        _item.setPrecoUnitario(_tmpPrecoUnitario);
        final Double _tmpPercentualDesconto;
        if (_cursor.isNull(_cursorIndexOfPercentualDesconto)) {
          _tmpPercentualDesconto = null;
        } else {
          _tmpPercentualDesconto = _cursor.getDouble(_cursorIndexOfPercentualDesconto);
        }
        _item.setPercentualDesconto(_tmpPercentualDesconto);
        final String _tmpObservacoes;
        _tmpObservacoes = _cursor.getString(_cursorIndexOfObservacoes);
        _item.setObservacoes(_tmpObservacoes);
        final String _tmpNomeProduto;
        _tmpNomeProduto = _cursor.getString(_cursorIndexOfNomeProduto);
        _item.setNomeProduto(_tmpNomeProduto);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally, as in the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same COUNT(*) as getQuantidadeOrcamentos but returns a primitive int, falling back to
   * 0 instead of null when the cursor has no row.
   */
  @Override
  public int getQuantidadeProdutos() {
    final String _sql = "SELECT COUNT(*) FROM PRODORCA";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the item rows of orcamento whose ID is not listed in existentes and returns how many
   * were removed. For orcamento 5 and existentes {4, 9}, the SQL becomes FK_ID_INTERNO = ? AND ID
   * NOT IN (?,?) with binds 5, 4 and 9. That removes every row of budget 5 except ids 4 and 9.
   */
  @Override
  public int deletaProdutosRemovidos(final Integer orcamento, final Integer[] existentes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PRODORCA WHERE FK_ID_INTERNO = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ID NOT IN (");
    // existentes is dereferenced here, so a null array throws before any SQL is built. An empty
    // array produces NOT IN (), which SQLite accepts and which holds for every row, so all items
    // of orcamento are deleted.
    final int _inputSize = existentes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for each call rather than shared, because its placeholder count
    // depends on the array length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (orcamento == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orcamento);
    }
    // Placeholders for existentes start at 2, since index 1 holds orcamento. A null element binds
    // NULL, which makes NOT IN evaluate to NULL for every id not otherwise listed, so those rows
    // are kept.
    _argIndex = 2;
    for (Integer _item : existentes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; building and binding the statement happen
    // before it begins.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
