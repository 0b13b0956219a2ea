/*
 * Implements the stock-movement DAO on a Room database by pairing SQL statements with code that
 * copies MovimentoEstoque fields to and from the MOVIMENTO_ESTOQUE table. The constructor builds
 * four statement adapters on the shared database: a replacing insert, an aborting insert, a delete
 * by ID and an update by ID. The write methods run these adapters inside a transaction. The read
 * methods bind arguments to a pooled query, copy each cursor row into a new bean, then close the
 * cursor and release the query. The bean's Tipo property is stored in column ENTRADA_OU_SAIDA and
 * SubTipo in column TIPO, in every statement and read that touches them.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.MovimentoEstoque;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method opens and closes its own transaction or cursor, so no state carries over
 * between calls except the adapters built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MovimentoEstoqueDAO_Impl implements MovimentoEstoqueDAO {
  // Database every adapter and query in this class runs against; the same instance handles
  // transactions and cursor queries.
  private final RoomDatabase __db;

  // Insert adapter whose SQL replaces any existing row with a clashing key; only insertAll uses
  // it.
  private final EntityInsertionAdapter __insertionAdapterOfMovimentoEstoque;

  // Insert adapter whose SQL aborts on a key clash, so an existing row is never overwritten; only
  // insert uses it.
  private final EntityInsertionAdapter __insertionAdapterOfMovimentoEstoqueAbort;

  // Delete adapter that matches rows by ID alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMovimentoEstoque;

  // Update adapter that rewrites every column of the row whose ID equals the bean's ID.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMovimentoEstoque;

  // Builds the four adapters once; each compiles its SQL from createQuery and fills the
  // placeholders through bind whenever a write method hands it a bean.
  public MovimentoEstoqueDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovimentoEstoque = new EntityInsertionAdapter<MovimentoEstoque>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean whose ID already exists deletes and rewrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `MOVIMENTO_ESTOQUE`(`ID`,`CLIENTE`,`FORNECEDOR`,`VENDEDOR`,`ENTRADA_OU_SAIDA`,`TIPO`,`OBSERVACAO`,`DATAHORA`,`TOTAL_CUSTO`,`TOTAL_PRECO`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 10 follow the column list above in order. Each boxed getter is checked
      // for null first, because unboxing a null Integer or Double into bindLong or bindDouble
      // would throw a NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoque value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCliente() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCliente());
        }
        if (value.getIdFornecedor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdFornecedor());
        }
        if (value.getIdVendedor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdVendedor());
        }
        // Position 5 is the ENTRADA_OU_SAIDA column, so the bean's Tipo lands there, while SubTipo
        // at position 6 lands in TIPO.
        if (value.getTipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTipo());
        }
        if (value.getSubTipo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSubTipo());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObservacao());
        }
        if (value.getDataHora() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDataHora());
        }
        if (value.getTotalCusto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotalCusto());
        }
        if (value.getTotalPreco() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTotalPreco());
        }
      }
    };
    this.__insertionAdapterOfMovimentoEstoqueAbort = new EntityInsertionAdapter<MovimentoEstoque>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the replacing insert; only the conflict rule differs, so
        // a duplicate ID makes the statement fail.
        return "INSERT OR ABORT INTO `MOVIMENTO_ESTOQUE`(`ID`,`CLIENTE`,`FORNECEDOR`,`VENDEDOR`,`ENTRADA_OU_SAIDA`,`TIPO`,`OBSERVACAO`,`DATAHORA`,`TOTAL_CUSTO`,`TOTAL_PRECO`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoque value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCliente() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCliente());
        }
        if (value.getIdFornecedor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdFornecedor());
        }
        if (value.getIdVendedor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdVendedor());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTipo());
        }
        if (value.getSubTipo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSubTipo());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObservacao());
        }
        if (value.getDataHora() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDataHora());
        }
        if (value.getTotalCusto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotalCusto());
        }
        if (value.getTotalPreco() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTotalPreco());
        }
      }
    };
    this.__deletionAdapterOfMovimentoEstoque = new EntityDeletionOrUpdateAdapter<MovimentoEstoque>(__db) {
      @Override
      public String createQuery() {
        // Only the ID is bound, so the other fields of the bean passed in have no effect on which
        // row is removed.
        return "DELETE FROM `MOVIMENTO_ESTOQUE` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoque value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMovimentoEstoque = new EntityDeletionOrUpdateAdapter<MovimentoEstoque>(__db) {
      @Override
      public String createQuery() {
        // The ID appears twice: once in SET, rewritten with its own value, and once in WHERE to
        // pick the row. A bean whose ID matches no row changes nothing.
        return "UPDATE OR ABORT `MOVIMENTO_ESTOQUE` SET `ID` = ?,`CLIENTE` = ?,`FORNECEDOR` = ?,`VENDEDOR` = ?,`ENTRADA_OU_SAIDA` = ?,`TIPO` = ?,`OBSERVACAO` = ?,`DATAHORA` = ?,`TOTAL_CUSTO` = ?,`TOTAL_PRECO` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoque value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCliente() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCliente());
        }
        if (value.getIdFornecedor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdFornecedor());
        }
        if (value.getIdVendedor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdVendedor());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTipo());
        }
        if (value.getSubTipo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSubTipo());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObservacao());
        }
        if (value.getDataHora() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDataHora());
        }
        if (value.getTotalCusto() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTotalCusto());
        }
        if (value.getTotalPreco() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTotalPreco());
        }
        // Placeholder 11 feeds the WHERE clause and must carry the same ID as placeholder 1, or
        // the update would target a different row.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if one fails,
  // none are. It returns the new row IDs in list order.
  @Override
  public long[] insertAll(List<MovimentoEstoque> objetos) {
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMovimentoEstoque.insertAndReturnIdsArray(objetos);
      // If an exception escapes before this call, endTransaction in the finally block rolls back
      // everything written so far.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one bean and returns its row ID. Because the aborting adapter is used, a duplicate ID
  // throws instead of replacing the existing row.
  @Override
  public long insert(MovimentoEstoque objeto) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMovimentoEstoqueAbort.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose ID equals the bean's ID; a bean with a null ID binds NULL, which equals
  // no row, so nothing is deleted.
  @Override
  public void delete(MovimentoEstoque categoria) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMovimentoEstoque.handle(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each bean by its ID inside one transaction and returns how many rows were actually
  // changed; beans with no matching ID add nothing to the total.
  @Override
  public int updateAll(List<MovimentoEstoque> objetos) {
    // Starts at 0 so an empty list returns 0 after an empty but committed transaction.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMovimentoEstoque.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads every movement, newest first, into a list of new beans.
  @Override
  public List<MovimentoEstoque> getAll() {
    // The ORDER BY expects DATAHORA laid out as dd/MM/yyyy HH:mm. The substr calls take characters
    // 7–10 (year), 4–5 (month), 1–2 (day) and 12–16 (hours and minutes), join them as
    // year-month-day plus time plus ":00", and sort on what datetime returns for that text.
    final String _sql = "SELECT * FROM MOVIMENTO_ESTOQUE ORDER BY datetime(substr(DATAHORA, 7, 4) || '-' || substr(DATAHORA, 4, 2) || '-' || substr(DATAHORA, 1, 2) || substr(DATAHORA, 12, 5) || ':00') DESC";
    // The second argument is the number of placeholders; this query has none. The query object
    // comes from a shared pool and must be released afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than failing partway through the rows.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdCliente = _cursor.getColumnIndexOrThrow("CLIENTE");
      final int _cursorIndexOfIdFornecedor = _cursor.getColumnIndexOrThrow("FORNECEDOR");
      final int _cursorIndexOfIdVendedor = _cursor.getColumnIndexOrThrow("VENDEDOR");
      // The ENTRADA_OU_SAIDA column feeds setTipo and the TIPO column feeds setSubTipo, mirroring
      // how the insert and update statements store them.
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("ENTRADA_OU_SAIDA");
      final int _cursorIndexOfSubTipo = _cursor.getColumnIndexOrThrow("TIPO");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("OBSERVACAO");
      final int _cursorIndexOfDataHora = _cursor.getColumnIndexOrThrow("DATAHORA");
      final int _cursorIndexOfTotalCusto = _cursor.getColumnIndexOrThrow("TOTAL_CUSTO");
      final int _cursorIndexOfTotalPreco = _cursor.getColumnIndexOrThrow("TOTAL_PRECO");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final List<MovimentoEstoque> _result = new ArrayList<MovimentoEstoque>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimentoEstoque _item;
        _item = new MovimentoEstoque();
        final Integer _tmpId;
        // Numeric columns are tested with isNull first because getInt and getDouble cannot signal
        // SQL NULL; without the test a NULL would come back as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdCliente;
        if (_cursor.isNull(_cursorIndexOfIdCliente)) {
          _tmpIdCliente = null;
        } else {
          _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
        }
        _item.setIdCliente(_tmpIdCliente);
        final Integer _tmpIdFornecedor;
        if (_cursor.isNull(_cursorIndexOfIdFornecedor)) {
          _tmpIdFornecedor = null;
        } else {
          _tmpIdFornecedor = _cursor.getInt(_cursorIndexOfIdFornecedor);
        }
        _item.setIdFornecedor(_tmpIdFornecedor);
        final Integer _tmpIdVendedor;
        if (_cursor.isNull(_cursorIndexOfIdVendedor)) {
          _tmpIdVendedor = null;
        } else {
          _tmpIdVendedor = _cursor.getInt(_cursorIndexOfIdVendedor);
        }
        _item.setIdVendedor(_tmpIdVendedor);
        final Integer _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        }
        _item.setTipo(_tmpTipo);
        final Integer _tmpSubTipo;
        if (_cursor.isNull(_cursorIndexOfSubTipo)) {
          _tmpSubTipo = null;
        } else {
          _tmpSubTipo = _cursor.getInt(_cursorIndexOfSubTipo);
        }
        _item.setSubTipo(_tmpSubTipo);
        final String _tmpObservacao;
        // Text columns are read with getString directly, with no isNull test.
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final String _tmpDataHora;
        _tmpDataHora = _cursor.getString(_cursorIndexOfDataHora);
        _item.setDataHora(_tmpDataHora);
        final Double _tmpTotalCusto;
        if (_cursor.isNull(_cursorIndexOfTotalCusto)) {
          _tmpTotalCusto = null;
        } else {
          _tmpTotalCusto = _cursor.getDouble(_cursorIndexOfTotalCusto);
        }
        _item.setTotalCusto(_tmpTotalCusto);
        final Double _tmpTotalPreco;
        if (_cursor.isNull(_cursorIndexOfTotalPreco)) {
          _tmpTotalPreco = null;
        } else {
          _tmpTotalPreco = _cursor.getDouble(_cursorIndexOfTotalPreco);
        }
        _item.setTotalPreco(_tmpTotalPreco);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both happen even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Searches movements by one term and returns one page of at most 100 rows, newest first,
  // starting after aPartir rows.
  @Override
  public List<MovimentoEstoque> buscaMovimentos(String termo, Integer aPartir) {
    // The same term is compared with LIKE against the note, the date text and both totals; no
    // wildcards are added, so the caller must include % in termo to get partial matches. The
    // numeric totals are compared as text. LIMIT ?, 100 treats the bound value as the offset, so
    // aPartir 200 returns rows 201 to 300 of the sorted result.
    final String _sql = "SELECT * FROM MOVIMENTO_ESTOQUE "
        + " WHERE OBSERVACAO LIKE ? OR DATAHORA LIKE ? OR TOTAL_CUSTO LIKE ? OR TOTAL_PRECO LIKE ? ORDER BY datetime(substr(DATAHORA, 7, 4) || '-' || substr(DATAHORA, 4, 2) || '-' || substr(DATAHORA, 1, 2) || substr(DATAHORA, 12, 5) || ':00') DESC LIMIT ?, 100";
    // Five placeholders: four for the term and one for the offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The term is bound separately to each of the four LIKE placeholders; a null term binds NULL,
    // and LIKE against NULL is never true, so no row matches.
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    _argIndex = 2;
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    _argIndex = 3;
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    _argIndex = 4;
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    // The offset is bound last because it fills the final placeholder in the LIMIT clause.
    _argIndex = 5;
    if (aPartir == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aPartir);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdCliente = _cursor.getColumnIndexOrThrow("CLIENTE");
      final int _cursorIndexOfIdFornecedor = _cursor.getColumnIndexOrThrow("FORNECEDOR");
      final int _cursorIndexOfIdVendedor = _cursor.getColumnIndexOrThrow("VENDEDOR");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("ENTRADA_OU_SAIDA");
      final int _cursorIndexOfSubTipo = _cursor.getColumnIndexOrThrow("TIPO");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("OBSERVACAO");
      final int _cursorIndexOfDataHora = _cursor.getColumnIndexOrThrow("DATAHORA");
      final int _cursorIndexOfTotalCusto = _cursor.getColumnIndexOrThrow("TOTAL_CUSTO");
      final int _cursorIndexOfTotalPreco = _cursor.getColumnIndexOrThrow("TOTAL_PRECO");
      final List<MovimentoEstoque> _result = new ArrayList<MovimentoEstoque>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimentoEstoque _item;
        _item = new MovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdCliente;
        if (_cursor.isNull(_cursorIndexOfIdCliente)) {
          _tmpIdCliente = null;
        } else {
          _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
        }
        _item.setIdCliente(_tmpIdCliente);
        final Integer _tmpIdFornecedor;
        if (_cursor.isNull(_cursorIndexOfIdFornecedor)) {
          _tmpIdFornecedor = null;
        } else {
          _tmpIdFornecedor = _cursor.getInt(_cursorIndexOfIdFornecedor);
        }
        _item.setIdFornecedor(_tmpIdFornecedor);
        final Integer _tmpIdVendedor;
        if (_cursor.isNull(_cursorIndexOfIdVendedor)) {
          _tmpIdVendedor = null;
        } else {
          _tmpIdVendedor = _cursor.getInt(_cursorIndexOfIdVendedor);
        }
        _item.setIdVendedor(_tmpIdVendedor);
        final Integer _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        }
        _item.setTipo(_tmpTipo);
        final Integer _tmpSubTipo;
        if (_cursor.isNull(_cursorIndexOfSubTipo)) {
          _tmpSubTipo = null;
        } else {
          _tmpSubTipo = _cursor.getInt(_cursorIndexOfSubTipo);
        }
        _item.setSubTipo(_tmpSubTipo);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final String _tmpDataHora;
        _tmpDataHora = _cursor.getString(_cursorIndexOfDataHora);
        _item.setDataHora(_tmpDataHora);
        final Double _tmpTotalCusto;
        if (_cursor.isNull(_cursorIndexOfTotalCusto)) {
          _tmpTotalCusto = null;
        } else {
          _tmpTotalCusto = _cursor.getDouble(_cursorIndexOfTotalCusto);
        }
        _item.setTotalCusto(_tmpTotalCusto);
        final Double _tmpTotalPreco;
        if (_cursor.isNull(_cursorIndexOfTotalPreco)) {
          _tmpTotalPreco = null;
        } else {
          _tmpTotalPreco = _cursor.getDouble(_cursorIndexOfTotalPreco);
        }
        _item.setTotalPreco(_tmpTotalPreco);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the movement with the given ID, or null when none exists.
  @Override
  public MovimentoEstoque get(Integer id) {
    final String _sql = "SELECT * FROM MOVIMENTO_ESTOQUE WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and ID = NULL is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdCliente = _cursor.getColumnIndexOrThrow("CLIENTE");
      final int _cursorIndexOfIdFornecedor = _cursor.getColumnIndexOrThrow("FORNECEDOR");
      final int _cursorIndexOfIdVendedor = _cursor.getColumnIndexOrThrow("VENDEDOR");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("ENTRADA_OU_SAIDA");
      final int _cursorIndexOfSubTipo = _cursor.getColumnIndexOrThrow("TIPO");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("OBSERVACAO");
      final int _cursorIndexOfDataHora = _cursor.getColumnIndexOrThrow("DATAHORA");
      final int _cursorIndexOfTotalCusto = _cursor.getColumnIndexOrThrow("TOTAL_CUSTO");
      final int _cursorIndexOfTotalPreco = _cursor.getColumnIndexOrThrow("TOTAL_PRECO");
      final MovimentoEstoque _result;
      // Only the first row is read; a second row with the same ID would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new MovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdCliente;
        if (_cursor.isNull(_cursorIndexOfIdCliente)) {
          _tmpIdCliente = null;
        } else {
          _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
        }
        _result.setIdCliente(_tmpIdCliente);
        final Integer _tmpIdFornecedor;
        if (_cursor.isNull(_cursorIndexOfIdFornecedor)) {
          _tmpIdFornecedor = null;
        } else {
          _tmpIdFornecedor = _cursor.getInt(_cursorIndexOfIdFornecedor);
        }
        _result.setIdFornecedor(_tmpIdFornecedor);
        final Integer _tmpIdVendedor;
        if (_cursor.isNull(_cursorIndexOfIdVendedor)) {
          _tmpIdVendedor = null;
        } else {
          _tmpIdVendedor = _cursor.getInt(_cursorIndexOfIdVendedor);
        }
        _result.setIdVendedor(_tmpIdVendedor);
        final Integer _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        }
        _result.setTipo(_tmpTipo);
        final Integer _tmpSubTipo;
        if (_cursor.isNull(_cursorIndexOfSubTipo)) {
          _tmpSubTipo = null;
        } else {
          _tmpSubTipo = _cursor.getInt(_cursorIndexOfSubTipo);
        }
        _result.setSubTipo(_tmpSubTipo);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
        final String _tmpDataHora;
        _tmpDataHora = _cursor.getString(_cursorIndexOfDataHora);
        _result.setDataHora(_tmpDataHora);
        final Double _tmpTotalCusto;
        if (_cursor.isNull(_cursorIndexOfTotalCusto)) {
          _tmpTotalCusto = null;
        } else {
          _tmpTotalCusto = _cursor.getDouble(_cursorIndexOfTotalCusto);
        }
        _result.setTotalCusto(_tmpTotalCusto);
        final Double _tmpTotalPreco;
        if (_cursor.isNull(_cursorIndexOfTotalPreco)) {
          _tmpTotalPreco = null;
        } else {
          _tmpTotalPreco = _cursor.getDouble(_cursorIndexOfTotalPreco);
        }
        _result.setTotalPreco(_tmpTotalPreco);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one more than the largest stored ID, for callers that assign IDs themselves. With a
  // largest ID of 41 it returns 42.
  @Override
  public Integer getProximoId() {
    // On an empty table MAX(ID) is NULL and NULL+1 stays NULL, so the method returns null rather
    // than 1, and callers must handle that case.
    final String _sql = "SELECT MAX(ID)+1 FROM MOVIMENTO_ESTOQUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is the single computed value; the isNull test is what turns the empty-table
        // NULL into a Java null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
