/*
 * Maps MovimentoEstoqueItem objects to rows of the MOVIMENTO_ITENS_ESTOQUE table and back, using
 * the Room database passed to the constructor. The constructor builds four statement adapters
 * once, and every write method wraps one adapter call in a transaction that commits only if that
 * call returns without throwing. The read methods share one pattern. Each acquires a pooled query,
 * binds any argument and looks up column indexes by name. It copies each row into a new item,
 * keeping SQL NULL as Java null, then closes the cursor and releases the query in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types but are created with a MovimentoEstoqueItem type
 * argument, so calls through them are unchecked; this annotation silences those warnings for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public final class MovimentoEstoqueItemDAO_Impl implements MovimentoEstoqueItemDAO {
  /**
   * Shared by all four adapters and all queries; every transaction below begins and ends on this
   * same instance.
   */
  private final RoomDatabase db;

  /**
   * Adapter whose insert uses REPLACE on conflict; only insertAll uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMovimentoEstoqueItem;

  /**
   * Adapter whose insert uses ABORT on conflict; only insert uses it, so single and batch inserts
   * treat a clashing row differently.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMovimentoEstoqueItem_1;

  /**
   * Binds only the ID, so a delete matches a row by ID alone, whatever the other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMovimentoEstoqueItem;

  /**
   * Binds all eight columns plus the ID again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMovimentoEstoqueItem;

  public MovimentoEstoqueItemDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfMovimentoEstoqueItem = new EntityInsertionAdapter<MovimentoEstoqueItem>(db) {
      @Override
      public String createQuery() {
        // With REPLACE, a row that breaks a uniqueness or primary key rule is deleted and the new
        // row is written in its place, so no conflict exception reaches insertAll.
        return "INSERT OR REPLACE INTO `MOVIMENTO_ITENS_ESTOQUE`(`ID`,`ID_MOVIMENTO_ESTOQUE`,`ID_PRODUTOS`,`QUANTIDADE`,`CUSTO`,`PRECO`,`TOTAL_CUSTO`,`TOTAL_PRECO`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoqueItem value) {
        // Each getter returns a boxed value, so every field is null-checked and bound as SQL NULL
        // when absent; placeholder positions 1 to 8 must follow the column order in the query
        // text, or values would land in the wrong columns without any error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdMovimentoEstoque() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdMovimentoEstoque());
        }
        if (value.getIdProduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProduto());
        }
        if (value.getQuantidade() == null) {
          stmt.bindNull(4);
        } else {
          // Quantity and the money fields are bound as doubles, while the three id fields use
          // bindLong.
          stmt.bindDouble(4, value.getQuantidade());
        }
        if (value.getCusto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCusto());
        }
        if (value.getPreco() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPreco());
        }
        if (value.getTotalCusto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalCusto());
        }
        if (value.getTotalPreco() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalPreco());
        }
      }
    };
    this.__insertionAdapterOfMovimentoEstoqueItem_1 = new EntityInsertionAdapter<MovimentoEstoqueItem>(db) {
      @Override
      public String createQuery() {
        // With ABORT, a conflicting row makes the statement throw, so insert never reaches
        // setTransactionSuccessful and nothing is written.
        return "INSERT OR ABORT INTO `MOVIMENTO_ITENS_ESTOQUE`(`ID`,`ID_MOVIMENTO_ESTOQUE`,`ID_PRODUTOS`,`QUANTIDADE`,`CUSTO`,`PRECO`,`TOTAL_CUSTO`,`TOTAL_PRECO`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoqueItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdMovimentoEstoque() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdMovimentoEstoque());
        }
        if (value.getIdProduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProduto());
        }
        if (value.getQuantidade() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getQuantidade());
        }
        if (value.getCusto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCusto());
        }
        if (value.getPreco() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPreco());
        }
        if (value.getTotalCusto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalCusto());
        }
        if (value.getTotalPreco() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalPreco());
        }
      }
    };
    this.__deletionAdapterOfMovimentoEstoqueItem = new EntityDeletionOrUpdateAdapter<MovimentoEstoqueItem>(db) {
      @Override
      public String createQuery() {
        // If the item's ID is null, NULL is bound here, and because ID = NULL is never true in
        // SQL, no row is deleted.
        return "DELETE FROM `MOVIMENTO_ITENS_ESTOQUE` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoqueItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMovimentoEstoqueItem = new EntityDeletionOrUpdateAdapter<MovimentoEstoqueItem>(db) {
      @Override
      public String createQuery() {
        // ID appears both in SET and in WHERE and is bound from the same getter, so this statement
        // never changes a row's ID.
        return "UPDATE OR ABORT `MOVIMENTO_ITENS_ESTOQUE` SET `ID` = ?,`ID_MOVIMENTO_ESTOQUE` = ?,`ID_PRODUTOS` = ?,`QUANTIDADE` = ?,`CUSTO` = ?,`PRECO` = ?,`TOTAL_CUSTO` = ?,`TOTAL_PRECO` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MovimentoEstoqueItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdMovimentoEstoque() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdMovimentoEstoque());
        }
        if (value.getIdProduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProduto());
        }
        if (value.getQuantidade() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getQuantidade());
        }
        if (value.getCusto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCusto());
        }
        if (value.getPreco() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPreco());
        }
        if (value.getTotalCusto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalCusto());
        }
        if (value.getTotalPreco() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotalPreco());
        }
        // The ninth placeholder is the WHERE key. For example, an item with id 7 runs SET ID = 7
        // and the other columns, WHERE ID = 7; if no row has ID 7, zero rows change and no
        // exception is raised.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertAll(final List<MovimentoEstoqueItem> objetos) {
    // The transaction groups the whole batch, so rows inserted before a failure are rolled back
    // with the rest.
    db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; an empty list gives an empty array and
      // still commits.
      final long[] _result = __insertionAdapterOfMovimentoEstoqueItem.insertAndReturnIdsArray(objetos);
      // If the adapter throws, this line is skipped, and endTransaction in finally then rolls back
      // instead of committing.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final MovimentoEstoqueItem objeto) {
    db.beginTransaction();
    try {
      // A conflict on insert throws out of this method rather than returning an id.
      final long _result = __insertionAdapterOfMovimentoEstoqueItem_1.insertAndReturnId(objeto);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final MovimentoEstoqueItem itensMovimentos) {
    db.beginTransaction();
    try {
      // The adapter returns the count of deleted rows, but it is dropped here, so the caller
      // cannot tell whether a row matched.
      __deletionAdapterOfMovimentoEstoqueItem.handle(itensMovimentos);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<MovimentoEstoqueItem> objetos) {
    // Starts at zero so an empty list returns 0.
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple adds the rows changed by each item. For example, three items where one ID
      // has no stored row give a total of 2.
      _total +=__updateAdapterOfMovimentoEstoqueItem.handleMultiple(objetos);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<MovimentoEstoqueItem> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM MOVIMENTO_ITENS_ESTOQUE";
    // The zero is the number of bind arguments; the pooled query must be released in finally so it
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Indexes are resolved by column name once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdMovimentoEstoque = _cursor.getColumnIndexOrThrow("ID_MOVIMENTO_ESTOQUE");
      final int _cursorIndexOfIdProduto = _cursor.getColumnIndexOrThrow("ID_PRODUTOS");
      final int _cursorIndexOfQuantidade = _cursor.getColumnIndexOrThrow("QUANTIDADE");
      final int _cursorIndexOfCusto = _cursor.getColumnIndexOrThrow("CUSTO");
      final int _cursorIndexOfPreco = _cursor.getColumnIndexOrThrow("PRECO");
      final int _cursorIndexOfTotalCusto = _cursor.getColumnIndexOrThrow("TOTAL_CUSTO");
      final int _cursorIndexOfTotalPreco = _cursor.getColumnIndexOrThrow("TOTAL_PRECO");
      // The cursor's row count sizes the list, so it does not grow while rows are added.
      final List<MovimentoEstoqueItem> _result = new ArrayList<MovimentoEstoqueItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimentoEstoqueItem _item;
        _item = new MovimentoEstoqueItem();
        final Integer _tmpId;
        // isNull is tested first because getInt and getDouble cannot return null and would turn a
        // NULL column into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdMovimentoEstoque;
        if (_cursor.isNull(_cursorIndexOfIdMovimentoEstoque)) {
          _tmpIdMovimentoEstoque = null;
        } else {
          _tmpIdMovimentoEstoque = _cursor.getInt(_cursorIndexOfIdMovimentoEstoque);
        }
        _item.setIdMovimentoEstoque(_tmpIdMovimentoEstoque);
        final Integer _tmpIdProduto;
        if (_cursor.isNull(_cursorIndexOfIdProduto)) {
          _tmpIdProduto = null;
        } else {
          _tmpIdProduto = _cursor.getInt(_cursorIndexOfIdProduto);
        }
        _item.setIdProduto(_tmpIdProduto);
        final Double _tmpQuantidade;
        if (_cursor.isNull(_cursorIndexOfQuantidade)) {
          _tmpQuantidade = null;
        } else {
          _tmpQuantidade = _cursor.getDouble(_cursorIndexOfQuantidade);
        }
        _item.setQuantidade(_tmpQuantidade);
        final Double _tmpCusto;
        if (_cursor.isNull(_cursorIndexOfCusto)) {
          _tmpCusto = null;
        } else {
          _tmpCusto = _cursor.getDouble(_cursorIndexOfCusto);
        }
        _item.setCusto(_tmpCusto);
        final Double _tmpPreco;
        if (_cursor.isNull(_cursorIndexOfPreco)) {
          _tmpPreco = null;
        } else {
          _tmpPreco = _cursor.getDouble(_cursorIndexOfPreco);
        }
        _item.setPreco(_tmpPreco);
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

  @Override
  public MovimentoEstoqueItem get(final Integer idMovimentoEstoque) {
    // The filter is on the movement id, not the row ID, so several rows may match, but only the
    // first row the cursor returns is mapped; which one that is has no set rule, as there is no
    // ORDER BY.
    final String _sql = "SELECT * FROM MOVIMENTO_ITENS_ESTOQUE WHERE ID_MOVIMENTO_ESTOQUE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which no row equals, so get then returns null and
    // getItensMovimento returns an empty list.
    if (idMovimentoEstoque == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idMovimentoEstoque);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdMovimentoEstoque = _cursor.getColumnIndexOrThrow("ID_MOVIMENTO_ESTOQUE");
      final int _cursorIndexOfIdProduto = _cursor.getColumnIndexOrThrow("ID_PRODUTOS");
      final int _cursorIndexOfQuantidade = _cursor.getColumnIndexOrThrow("QUANTIDADE");
      final int _cursorIndexOfCusto = _cursor.getColumnIndexOrThrow("CUSTO");
      final int _cursorIndexOfPreco = _cursor.getColumnIndexOrThrow("PRECO");
      final int _cursorIndexOfTotalCusto = _cursor.getColumnIndexOrThrow("TOTAL_CUSTO");
      final int _cursorIndexOfTotalPreco = _cursor.getColumnIndexOrThrow("TOTAL_PRECO");
      final MovimentoEstoqueItem _result;
      // moveToFirst returns false when nothing matched, which is what makes the result null.
      if(_cursor.moveToFirst()) {
        _result = new MovimentoEstoqueItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdMovimentoEstoque;
        if (_cursor.isNull(_cursorIndexOfIdMovimentoEstoque)) {
          _tmpIdMovimentoEstoque = null;
        } else {
          _tmpIdMovimentoEstoque = _cursor.getInt(_cursorIndexOfIdMovimentoEstoque);
        }
        _result.setIdMovimentoEstoque(_tmpIdMovimentoEstoque);
        final Integer _tmpIdProduto;
        if (_cursor.isNull(_cursorIndexOfIdProduto)) {
          _tmpIdProduto = null;
        } else {
          _tmpIdProduto = _cursor.getInt(_cursorIndexOfIdProduto);
        }
        _result.setIdProduto(_tmpIdProduto);
        final Double _tmpQuantidade;
        if (_cursor.isNull(_cursorIndexOfQuantidade)) {
          _tmpQuantidade = null;
        } else {
          _tmpQuantidade = _cursor.getDouble(_cursorIndexOfQuantidade);
        }
        _result.setQuantidade(_tmpQuantidade);
        final Double _tmpCusto;
        if (_cursor.isNull(_cursorIndexOfCusto)) {
          _tmpCusto = null;
        } else {
          _tmpCusto = _cursor.getDouble(_cursorIndexOfCusto);
        }
        _result.setCusto(_tmpCusto);
        final Double _tmpPreco;
        if (_cursor.isNull(_cursorIndexOfPreco)) {
          _tmpPreco = null;
        } else {
          _tmpPreco = _cursor.getDouble(_cursorIndexOfPreco);
        }
        _result.setPreco(_tmpPreco);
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

  @Override
  public List<MovimentoEstoqueItem> getItensMovimento(final Integer idMovimento) {
    // Same query as get, but every matching row is mapped, giving all items of one movement.
    final String _sql = "SELECT * FROM MOVIMENTO_ITENS_ESTOQUE WHERE ID_MOVIMENTO_ESTOQUE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idMovimento == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idMovimento);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdMovimentoEstoque = _cursor.getColumnIndexOrThrow("ID_MOVIMENTO_ESTOQUE");
      final int _cursorIndexOfIdProduto = _cursor.getColumnIndexOrThrow("ID_PRODUTOS");
      final int _cursorIndexOfQuantidade = _cursor.getColumnIndexOrThrow("QUANTIDADE");
      final int _cursorIndexOfCusto = _cursor.getColumnIndexOrThrow("CUSTO");
      final int _cursorIndexOfPreco = _cursor.getColumnIndexOrThrow("PRECO");
      final int _cursorIndexOfTotalCusto = _cursor.getColumnIndexOrThrow("TOTAL_CUSTO");
      final int _cursorIndexOfTotalPreco = _cursor.getColumnIndexOrThrow("TOTAL_PRECO");
      final List<MovimentoEstoqueItem> _result = new ArrayList<MovimentoEstoqueItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MovimentoEstoqueItem _item;
        _item = new MovimentoEstoqueItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdMovimentoEstoque;
        if (_cursor.isNull(_cursorIndexOfIdMovimentoEstoque)) {
          _tmpIdMovimentoEstoque = null;
        } else {
          _tmpIdMovimentoEstoque = _cursor.getInt(_cursorIndexOfIdMovimentoEstoque);
        }
        _item.setIdMovimentoEstoque(_tmpIdMovimentoEstoque);
        final Integer _tmpIdProduto;
        if (_cursor.isNull(_cursorIndexOfIdProduto)) {
          _tmpIdProduto = null;
        } else {
          _tmpIdProduto = _cursor.getInt(_cursorIndexOfIdProduto);
        }
        _item.setIdProduto(_tmpIdProduto);
        final Double _tmpQuantidade;
        if (_cursor.isNull(_cursorIndexOfQuantidade)) {
          _tmpQuantidade = null;
        } else {
          _tmpQuantidade = _cursor.getDouble(_cursorIndexOfQuantidade);
        }
        _item.setQuantidade(_tmpQuantidade);
        final Double _tmpCusto;
        if (_cursor.isNull(_cursorIndexOfCusto)) {
          _tmpCusto = null;
        } else {
          _tmpCusto = _cursor.getDouble(_cursorIndexOfCusto);
        }
        _item.setCusto(_tmpCusto);
        final Double _tmpPreco;
        if (_cursor.isNull(_cursorIndexOfPreco)) {
          _tmpPreco = null;
        } else {
          _tmpPreco = _cursor.getDouble(_cursorIndexOfPreco);
        }
        _item.setPreco(_tmpPreco);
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

  @Override
  public Integer getProximoId() {
    // Computes one past the largest stored ID. For example, IDs 3, 5 and 9 give 10. On an empty
    // table MAX is NULL and NULL + 1 stays NULL.
    final String _sql = "SELECT MAX(ID)+1 FROM MOVIMENTO_ITENS_ESTOQUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // The value is read by column position 0 because the expression has no column name to look
        // up; a NULL result, as on an empty table, returns null rather than 0.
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
