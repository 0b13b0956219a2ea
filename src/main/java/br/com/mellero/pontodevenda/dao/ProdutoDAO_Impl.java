/*
 * Maps Produto objects to the 28 columns of PRODUTOS and back. Writes go through statement
 * adapters whose first 28 parameters __bind fills in one fixed column order, each call wrapped in
 * a transaction that commits only if the write returns. The two table-wide statements are acquired
 * and released around their run. Reads build a pooled query with __statement, after __in has laid
 * out any IN list, and __lista turns each row into a Produto before closing the cursor and
 * releasing the query. __primeiro and __inteiro narrow that to one object or one number.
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

import br.com.mellero.pontodevenda.bean.Produto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Room implementation of ProdutoDAO over PRODUTOS. Searches take the term as given to LIKE (the
 * caller adds any %); the Integer after the term in the paged searches is the row offset of a
 * 100-row page, as the product list passes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProdutoDAO_Impl implements ProdutoDAO {
  // One database serves every adapter, shared statement, query and transaction below.
  private final RoomDatabase __db;

  // insert: ABORT, so a new product whose ID or code already exists fails.
  private final EntityInsertionAdapter __insertionAdapterOfProduto;

  // insertAll: REPLACE, so a product received again from the API overwrites its row.
  private final EntityInsertionAdapter __insertionAdapterOfProduto_1;

  // Deletes by ID alone; the other fields of the Produto passed in are not read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduto;

  // Rewrites all 28 columns, ID included, of the row whose ID is bound at position 29, one past
  // the columns __bind fills.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduto;

  // Shared statements are compiled once and reused: acquire hands one out, release gives it back,
  // and the two must pair in a finally.
  private final SharedSQLiteStatement __preparedStmtOfBloqueiaTodosProdutos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProdutoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduto = new EntityInsertionAdapter<Produto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PRODUTOS`(`ID`,`CODIGO`,`DESCRICAO`,`STATUS`,`PRECO`,`QTD`,`CUSTO`,`NCM`,`EX_TIPI`,`CEST`,`CFOP`,`UNIDADE`,`ICMS_ORIG`,`ICMS_CST`,`ICMS_BASE`,`ICMS_ALIQUOTA`,`ICMS_CSOSN`,`ICMS_EFETIVO_BASE`,`ICMS_EFETIVO_ALIQUOTA`,`P_CARGA_TRIBUTARIA`,`CST_PIS_COFINS`,`ICMS`,`FK_DADOSPRO`,`UNIDADE_QTD`,`COMBUST_ANP`,`COMBUST_DESC_ANP`,`PESO_PRO`,`CBENEF`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Produto value) {
        __bind(stmt, value);
      }
    };
    // Differs from the adapter above only in its conflict clause; both fill their parameters
    // through __bind.
    this.__insertionAdapterOfProduto_1 = new EntityInsertionAdapter<Produto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PRODUTOS`(`ID`,`CODIGO`,`DESCRICAO`,`STATUS`,`PRECO`,`QTD`,`CUSTO`,`NCM`,`EX_TIPI`,`CEST`,`CFOP`,`UNIDADE`,`ICMS_ORIG`,`ICMS_CST`,`ICMS_BASE`,`ICMS_ALIQUOTA`,`ICMS_CSOSN`,`ICMS_EFETIVO_BASE`,`ICMS_EFETIVO_ALIQUOTA`,`P_CARGA_TRIBUTARIA`,`CST_PIS_COFINS`,`ICMS`,`FK_DADOSPRO`,`UNIDADE_QTD`,`COMBUST_ANP`,`COMBUST_DESC_ANP`,`PESO_PRO`,`CBENEF`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Produto value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfProduto = new EntityDeletionOrUpdateAdapter<Produto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PRODUTOS` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Produto value) {
        // A null ID binds NULL and deletes nothing, since ID = NULL is never true.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProduto = new EntityDeletionOrUpdateAdapter<Produto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PRODUTOS` SET `ID` = ?,`CODIGO` = ?,`DESCRICAO` = ?,`STATUS` = ?,`PRECO` = ?,`QTD` = ?,`CUSTO` = ?,`NCM` = ?,`EX_TIPI` = ?,`CEST` = ?,`CFOP` = ?,`UNIDADE` = ?,`ICMS_ORIG` = ?,`ICMS_CST` = ?,`ICMS_BASE` = ?,`ICMS_ALIQUOTA` = ?,`ICMS_CSOSN` = ?,`ICMS_EFETIVO_BASE` = ?,`ICMS_EFETIVO_ALIQUOTA` = ?,`P_CARGA_TRIBUTARIA` = ?,`CST_PIS_COFINS` = ?,`ICMS` = ?,`FK_DADOSPRO` = ?,`UNIDADE_QTD` = ?,`COMBUST_ANP` = ?,`COMBUST_DESC_ANP` = ?,`PESO_PRO` = ?,`CBENEF` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Produto value) {
        __bind(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getId());
        }
      }
    };
    this.__preparedStmtOfBloqueiaTodosProdutos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // STATUS 0 is a blocked product; the next sync from the API brings the active ones back.
        return "UPDATE PRODUTOS SET STATUS = 0";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PRODUTOS";
      }
    };
  }

  // Binds positions 1 to 28 in the exact order of the column lists in both INSERT queries and the
  // UPDATE. Integer fields use bindLong, Double fields bindDouble and String fields bindString,
  // and any null field binds SQL NULL. A new column must go into all three queries, here and in
  // __lista at matching positions, or values land in the wrong columns.
  private static void __bind(SupportSQLiteStatement stmt, Produto value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getCodigo() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCodigo());
    }
    if (value.getDescricao() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDescricao());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getStatus());
    }
    if (value.getPreco() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindDouble(5, value.getPreco());
    }
    if (value.getQuantidade() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindDouble(6, value.getQuantidade());
    }
    if (value.getCusto() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindDouble(7, value.getCusto());
    }
    if (value.getNcm() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getNcm());
    }
    if (value.getExTipi() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getExTipi());
    }
    if (value.getCest() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getCest());
    }
    if (value.getCfop() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getCfop());
    }
    if (value.getUnidade() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getUnidade());
    }
    if (value.getIcmsOrigem() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getIcmsOrigem());
    }
    if (value.getIcmsCst() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getIcmsCst());
    }
    if (value.getIcmsBase() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindDouble(15, value.getIcmsBase());
    }
    if (value.getIcmsAliquota() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindDouble(16, value.getIcmsAliquota());
    }
    if (value.getIcmsCsosn() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getIcmsCsosn());
    }
    if (value.getIcmsEfetivoBase() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindDouble(18, value.getIcmsEfetivoBase());
    }
    if (value.getIcmsEfetivoAliquota() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindDouble(19, value.getIcmsEfetivoAliquota());
    }
    if (value.getPCargaTributaria() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindDouble(20, value.getPCargaTributaria());
    }
    if (value.getCodigoPisCofins() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getCodigoPisCofins());
    }
    if (value.getIcms() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindLong(22, value.getIcms());
    }
    if (value.getFkDadosPro() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindLong(23, value.getFkDadosPro());
    }
    if (value.getUnidadeQtd() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getUnidadeQtd());
    }
    if (value.getCombustANP() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getCombustANP());
    }
    if (value.getCombustDescANP() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getCombustDescANP());
    }
    if (value.getPesoPro() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindDouble(27, value.getPesoPro());
    }
    if (value.getCbenef() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getCbenef());
    }
  }

  @Override
  public Produto get(final Integer id) {
    // Same query as buscaPorId; a null or unknown id gives null.
    return __primeiro("SELECT * FROM PRODUTOS WHERE ID = ? LIMIT 1", id);
  }

  @Override
  public List<Produto> getTodosProdutos() {
    // Returns every row, blocked ones with STATUS 0 included, in no set order.
    return __lista("SELECT * FROM PRODUTOS");
  }

  @Override
  public Produto buscaPorCodigo(final String codigo) {
    // A null codigo binds NULL and matches nothing, giving null.
    return __primeiro("SELECT * FROM PRODUTOS WHERE CODIGO = ? LIMIT 1", codigo);
  }

  @Override
  public List<Produto> buscaPorCodigo(final String[] codigos) {
    // The cast spreads the codes as separate varargs, one placeholder each; an empty array gives
    // IN (), which matches nothing.
    return __lista(__in("SELECT * FROM PRODUTOS WHERE CODIGO IN (", codigos.length, ")"), (Object[]) codigos);
  }

  @Override
  public Produto buscaPorId(final Integer id) {
    // Same query as get, so the two return the same product.
    return __primeiro("SELECT * FROM PRODUTOS WHERE ID = ? LIMIT 1", id);
  }

  @Override
  public Integer buscaPorFkDadosPro(final Integer fkDadosPro) {
    // Binds fkDadosPro as a long; a null argument binds NULL and so finds nothing.
    final RoomSQLiteQuery _statement = __statement("SELECT ID FROM PRODUTOS WHERE FK_DADOSPRO = ? LIMIT 1", fkDadosPro);
    final Cursor _cursor = __db.query(_statement);
    try {
      // null when the API product was never received, so insertAll gives it a new ID.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUltimoId() {
    // Highest API id received, sent back for the partial sync.
    return __inteiro("SELECT MAX(FK_DADOSPRO) FROM PRODUTOS");
  }

  @Override
  public int getProximoId() {
    // The next local ID is the highest plus one: IDs 1, 2 and 7 give 8, and IFNULL makes an empty
    // table give 1.
    return __inteiro("SELECT IFNULL(MAX(ID), 0) + 1 FROM PRODUTOS");
  }

  // Example: with codes "12", "0099" and "7891234567890", the last is 13 characters and skipped,
  // the others cast to 12 and 99, so the result is 100.
  @Override
  public int getProximoCodigo() {
    // 0 on an empty table. Codes of 10 or more characters (bar codes) are left out, so they
    // neither overflow the int nor push the sequence.
    return __inteiro("SELECT MAX(CAST(CODIGO AS INTEGER)) + 1 FROM PRODUTOS WHERE LENGTH(CODIGO) < 10");
  }

  @Override
  public int bloqueiaTodosProdutos() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBloqueiaTodosProdutos.acquire();
    __db.beginTransaction();
    try {
      // Counts every row in the table, including those already at STATUS 0, since the UPDATE has
      // no WHERE.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfBloqueiaTodosProdutos.release(_stmt);
    }
  }

  @Override
  public List<Produto> getProdutosMaisVendidos() {
    // Sales lines in PRODORCA join on product code, not ID, and SUM adds every line per product,
    // so lines of 2 and 3 units rank a product at 5. Products never sold are absent, and at most
    // 20 rows are returned.
    return __lista("SELECT P.* FROM PRODUTOS P INNER JOIN PRODORCA PO ON PO.cod_prod = P.CODIGO GROUP BY P.ID ORDER BY SUM(PO.qtd) DESC LIMIT 20");
  }

  @Override
  public List<Produto> pesquisaProdutos(final String pesquisa) {
    // The same term binds both LIKE placeholders, so a row matches on description or on code.
    return __lista("SELECT * FROM PRODUTOS WHERE DESCRICAO LIKE ? OR CODIGO LIKE ? ORDER BY DESCRICAO", pesquisa, pesquisa);
  }

  @Override
  public List<Produto> getProdutosCategoria(final List<Integer> categorias) {
    // toArray gives Integer objects that __statement binds as longs. A product in several listed
    // categories still comes once, since the categories sit in a subquery. An empty list matches
    // nothing.
    return __lista(__in("SELECT * FROM PRODUTOS WHERE ID IN (SELECT ID_PRODUTO FROM CATEGORIA_PRODUTOS WHERE ID_CATEGORIA IN (", categorias.size(), ")) ORDER BY DESCRICAO"), categorias.toArray());
  }

  @Override
  public List<Produto> pesquisaProdutos(final String pesquisa, final List<Integer> categorias) {
    // Argument order follows the placeholders: the term twice for the two LIKEs, then one category
    // ID per IN placeholder.
    final List<Object> _args = new ArrayList<Object>(Arrays.asList(pesquisa, pesquisa));
    _args.addAll(categorias);
    // Example: term "%cafe%" with categories [2, 5] binds positions 1 and 2 to "%cafe%", 3 to 2
    // and 4 to 5.
    return __lista(__in("SELECT * FROM PRODUTOS WHERE (DESCRICAO LIKE ? OR CODIGO LIKE ?) AND ID IN (SELECT ID_PRODUTO FROM CATEGORIA_PRODUTOS WHERE ID_CATEGORIA IN (", categorias.size(), ")) ORDER BY DESCRICAO"), _args.toArray());
  }

  @Override
  public List<Produto> pesquisaProdutos(final String pesquisa, final Integer aPartir) {
    // In SQLite, LIMIT a, b skips a rows and takes b, so aPartir 200 returns rows 201 to 300 of
    // the ordered result.
    return __lista("SELECT * FROM PRODUTOS WHERE DESCRICAO LIKE ? OR CODIGO LIKE ? ORDER BY DESCRICAO LIMIT ?, 100", pesquisa, pesquisa, aPartir);
  }

  @Override
  public List<Produto> pesquisaProdutos(final String pesquisa, final String[] codigos,
      final Integer aPartir) {
    // Arguments go in placeholder order: the term twice, one per excluded code, and the offset
    // last because LIMIT comes after the IN list. An empty codes array gives NOT IN (), which
    // excludes nothing.
    final List<Object> _args = new ArrayList<Object>(Arrays.asList(pesquisa, pesquisa));
    _args.addAll(Arrays.asList(codigos));
    _args.add(aPartir);
    return __lista(__in("SELECT * FROM PRODUTOS WHERE (DESCRICAO LIKE ? OR CODIGO LIKE ?) AND CODIGO NOT IN (", codigos.length, ") ORDER BY DESCRICAO LIMIT ?, 100"), _args.toArray());
  }

  @Override
  public long insert(final Produto produto) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; a constraint failure throws, so setTransactionSuccessful
      // is skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfProduto.insertAndReturnId(produto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Produto> produtos) {
    __db.beginTransaction();
    try {
      // Returns one rowid per product in list order, all in one transaction, so a failure partway
      // leaves none of the list written.
      long[] _result = __insertionAdapterOfProduto_1.insertAndReturnIdsArray(produtos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Produto produto) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has that ID.
      _total +=__updateAdapterOfProduto.handle(produto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<Produto> produtos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed per product, and the whole list shares one
      // transaction, so an ABORT on any item rolls back the ones already updated.
      _total +=__updateAdapterOfProduto.handleMultiple(produtos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Produto produto) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduto.handle(produto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Uses the same acquire and release pairing as bloqueiaTodosProdutos; the count of deleted
    // rows is not returned.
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
   * Builds "inicio ?,?,? fim" for an IN list of the given size.
   */
  private static String __in(String _inicio, int _inputSize, String _fim) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_inicio);
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(_fim);
    return _stringBuilder.toString();
  }

  // Acquires a pooled query with one parameter per argument and binds them from position 1 in
  // order. Each argument must be null, an Integer (bound as a long) or a String; any other type
  // fails the String cast.
  private static RoomSQLiteQuery __statement(String _sql, Object... _args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    int _argIndex = 1;
    for (Object _item : _args) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else if (_item instanceof Integer) {
        _statement.bindLong(_argIndex, (Integer) _item);
      } else {
        _statement.bindString(_argIndex, (String) _item);
      }
      _argIndex ++;
    }
    return _statement;
  }

  // Each caller passes a single-value aggregate with no parameters, so the query is acquired with
  // 0 arguments.
  private int __inteiro(String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // An aggregate over no rows is NULL, which getInt reads as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the full result and keeps the first row; callers pass LIMIT 1 queries, so the list holds
  // at most one row, and an empty one gives null.
  private Produto __primeiro(String _sql, Object... _args) {
    final List<Produto> _lista = __lista(_sql, _args);
    return _lista.isEmpty() ? null : _lista.get(0);
  }

  // Column positions are looked up by name once, before the loop, so each query's result must hold
  // every PRODUTOS column under its own name. getColumnIndexOrThrow throws otherwise, which is why
  // the join selects P.*.
  private List<Produto> __lista(String _sql, Object... _args) {
    final RoomSQLiteQuery _statement = __statement(_sql, _args);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("STATUS");
      final int _cursorIndexOfPreco = _cursor.getColumnIndexOrThrow("PRECO");
      final int _cursorIndexOfQuantidade = _cursor.getColumnIndexOrThrow("QTD");
      final int _cursorIndexOfCusto = _cursor.getColumnIndexOrThrow("CUSTO");
      final int _cursorIndexOfNcm = _cursor.getColumnIndexOrThrow("NCM");
      final int _cursorIndexOfExTipi = _cursor.getColumnIndexOrThrow("EX_TIPI");
      final int _cursorIndexOfCest = _cursor.getColumnIndexOrThrow("CEST");
      final int _cursorIndexOfCfop = _cursor.getColumnIndexOrThrow("CFOP");
      final int _cursorIndexOfUnidade = _cursor.getColumnIndexOrThrow("UNIDADE");
      final int _cursorIndexOfIcmsOrigem = _cursor.getColumnIndexOrThrow("ICMS_ORIG");
      final int _cursorIndexOfIcmsCst = _cursor.getColumnIndexOrThrow("ICMS_CST");
      final int _cursorIndexOfIcmsBase = _cursor.getColumnIndexOrThrow("ICMS_BASE");
      final int _cursorIndexOfIcmsAliquota = _cursor.getColumnIndexOrThrow("ICMS_ALIQUOTA");
      final int _cursorIndexOfIcmsCsosn = _cursor.getColumnIndexOrThrow("ICMS_CSOSN");
      final int _cursorIndexOfIcmsEfetivoBase = _cursor.getColumnIndexOrThrow("ICMS_EFETIVO_BASE");
      final int _cursorIndexOfIcmsEfetivoAliquota = _cursor.getColumnIndexOrThrow("ICMS_EFETIVO_ALIQUOTA");
      final int _cursorIndexOfPCargaTributaria = _cursor.getColumnIndexOrThrow("P_CARGA_TRIBUTARIA");
      final int _cursorIndexOfCodigoPisCofins = _cursor.getColumnIndexOrThrow("CST_PIS_COFINS");
      final int _cursorIndexOfIcms = _cursor.getColumnIndexOrThrow("ICMS");
      final int _cursorIndexOfFkDadosPro = _cursor.getColumnIndexOrThrow("FK_DADOSPRO");
      final int _cursorIndexOfUnidadeQtd = _cursor.getColumnIndexOrThrow("UNIDADE_QTD");
      final int _cursorIndexOfCombustANP = _cursor.getColumnIndexOrThrow("COMBUST_ANP");
      final int _cursorIndexOfCombustDescANP = _cursor.getColumnIndexOrThrow("COMBUST_DESC_ANP");
      final int _cursorIndexOfPesoPro = _cursor.getColumnIndexOrThrow("PESO_PRO");
      final int _cursorIndexOfCbenef = _cursor.getColumnIndexOrThrow("CBENEF");
      // getCount only sizes the list; moveToNext starts before the first row, so each row is read
      // once.
      final List<Produto> _result = new ArrayList<Produto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Produto _item = new Produto();
        // Numeric columns go through isNull because getInt and getDouble would turn NULL into 0;
        // text columns need no check since getString returns null for NULL.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
        _item.setCodigo(_cursor.getString(_cursorIndexOfCodigo));
        _item.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getInt(_cursorIndexOfStatus));
        _item.setPreco(_cursor.isNull(_cursorIndexOfPreco) ? null : _cursor.getDouble(_cursorIndexOfPreco));
        _item.setQuantidade(_cursor.isNull(_cursorIndexOfQuantidade) ? null : _cursor.getDouble(_cursorIndexOfQuantidade));
        _item.setCusto(_cursor.isNull(_cursorIndexOfCusto) ? null : _cursor.getDouble(_cursorIndexOfCusto));
        _item.setNcm(_cursor.getString(_cursorIndexOfNcm));
        _item.setExTipi(_cursor.getString(_cursorIndexOfExTipi));
        _item.setCest(_cursor.getString(_cursorIndexOfCest));
        _item.setCfop(_cursor.isNull(_cursorIndexOfCfop) ? null : _cursor.getInt(_cursorIndexOfCfop));
        _item.setUnidade(_cursor.getString(_cursorIndexOfUnidade));
        _item.setIcmsOrigem(_cursor.isNull(_cursorIndexOfIcmsOrigem) ? null : _cursor.getInt(_cursorIndexOfIcmsOrigem));
        _item.setIcmsCst(_cursor.getString(_cursorIndexOfIcmsCst));
        _item.setIcmsBase(_cursor.isNull(_cursorIndexOfIcmsBase) ? null : _cursor.getDouble(_cursorIndexOfIcmsBase));
        _item.setIcmsAliquota(_cursor.isNull(_cursorIndexOfIcmsAliquota) ? null : _cursor.getDouble(_cursorIndexOfIcmsAliquota));
        _item.setIcmsCsosn(_cursor.getString(_cursorIndexOfIcmsCsosn));
        _item.setIcmsEfetivoBase(_cursor.isNull(_cursorIndexOfIcmsEfetivoBase) ? null : _cursor.getDouble(_cursorIndexOfIcmsEfetivoBase));
        _item.setIcmsEfetivoAliquota(_cursor.isNull(_cursorIndexOfIcmsEfetivoAliquota) ? null : _cursor.getDouble(_cursorIndexOfIcmsEfetivoAliquota));
        _item.setPCargaTributaria(_cursor.isNull(_cursorIndexOfPCargaTributaria) ? null : _cursor.getDouble(_cursorIndexOfPCargaTributaria));
        _item.setCodigoPisCofins(_cursor.getString(_cursorIndexOfCodigoPisCofins));
        _item.setIcms(_cursor.isNull(_cursorIndexOfIcms) ? null : _cursor.getInt(_cursorIndexOfIcms));
        _item.setFkDadosPro(_cursor.isNull(_cursorIndexOfFkDadosPro) ? null : _cursor.getInt(_cursorIndexOfFkDadosPro));
        _item.setUnidadeQtd(_cursor.getString(_cursorIndexOfUnidadeQtd));
        _item.setCombustANP(_cursor.getString(_cursorIndexOfCombustANP));
        _item.setCombustDescANP(_cursor.getString(_cursorIndexOfCombustDescANP));
        _item.setPesoPro(_cursor.isNull(_cursorIndexOfPesoPro) ? null : _cursor.getDouble(_cursorIndexOfPesoPro));
        _item.setCbenef(_cursor.getString(_cursorIndexOfCbenef));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop ends or throws, so the cursor is closed and the pooled query
      // released after every read.
      _cursor.close();
      _statement.release();
    }
  }
}
