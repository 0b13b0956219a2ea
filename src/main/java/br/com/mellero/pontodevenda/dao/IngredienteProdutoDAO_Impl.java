/*
 * Implements IngredienteProdutoDAO on a Room database for the INGREDIENTE_PRODUTO table, which
 * links ingredient IDs to product IDs. The constructor builds three reusable statements: insert,
 * delete by ID, and delete by ingredient. The write methods run these statements inside their own
 * transaction, which commits only when no exception is thrown. The read methods bind their
 * arguments into a pooled RoomSQLiteQuery and walk the cursor. They close the cursor and release
 * the query in a finally block, so both return to their pools even when mapping fails.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.bean.IngredienteProduto;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IngredienteProdutoDAO_Impl implements IngredienteProdutoDAO {
  // Shared by every adapter and method; all transactions and queries run on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIngredienteProduto;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIngredienteProduto;

  private final SharedSQLiteStatement __preparedStmtOfDeleta;

  public IngredienteProdutoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds ID, ID_INGREDIENTE and ID_PRODUTO in that order to placeholders 1 to 3. A null field
    // is bound as SQL NULL rather than skipped, so placeholder positions never shift. INSERT OR
    // ABORT makes a constraint violation throw, which leaves the transaction unmarked so it is
    // rolled back.
    this.__insertionAdapterOfIngredienteProduto = new EntityInsertionAdapter<IngredienteProduto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `INGREDIENTE_PRODUTO`(`ID`,`ID_INGREDIENTE`,`ID_PRODUTO`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredienteProduto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdIngrediente() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdIngrediente());
        }
        if (value.getIdProduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProduto());
        }
      }
    };
    // Deletes by primary key only and ignores the other fields of the passed object. A null ID
    // binds NULL, which matches no row because ID = NULL is never true in SQL.
    this.__deletionAdapterOfIngredienteProduto = new EntityDeletionOrUpdateAdapter<IngredienteProduto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `INGREDIENTE_PRODUTO` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredienteProduto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Unlike delete(), this removes every link row of one ingredient, across all products.
    this.__preparedStmtOfDeleta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM INGREDIENTE_PRODUTO WHERE ID_INGREDIENTE = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(IngredienteProduto ingrediente) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngredienteProduto.insert(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<IngredienteProduto> ingrediente) {
    __db.beginTransaction();
    try {
      // Every element goes into one transaction, so a failure on any row also undoes the rows
      // inserted before it.
      __insertionAdapterOfIngredienteProduto.insert(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(IngredienteProduto ingrediente) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIngredienteProduto.handle(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<IngredienteProduto> ingrediente) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; an ID with no matching row is skipped
      // silently.
      __deletionAdapterOfIngredienteProduto.handleMultiple(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleta(Integer idIngrediente) {
    // The statement is taken from the shared pool before the transaction. It is released after
    // endTransaction in finally, so it returns to the pool whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleta.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds NULL, and ID_INGREDIENTE = NULL matches nothing, so deleta(null)
      // deletes no rows.
      if (idIngrediente == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, idIngrediente);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleta.release(_stmt);
    }
  }

  @Override
  public List<Integer> getIdsIngredientes(Integer idProduto) {
    final String _sql = "SELECT ID_INGREDIENTE FROM INGREDIENTE_PRODUTO WHERE ID_PRODUTO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same NULL rule applies here: getIdsIngredientes(null) returns an empty list, not the
    // links that have a null product.
    if (idProduto == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idProduto);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front; the result is empty, never null, when no row matches.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // getInt would give 0 for a NULL column, so isNull is checked first to keep a null
        // ingredient ID distinct from ingredient 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ingrediente> getIngredientes(Integer idProduto) {
    // Returns the full INGREDIENTE rows linked to one product, sorted by DESCRICAO. For example, a
    // product linked to ingredients described "Queijo" and "Bacon" yields Bacon first, then
    // Queijo.
    final String _sql = "SELECT I.* FROM INGREDIENTE_PRODUTO IP INNER JOIN INGREDIENTE I ON IP.ID_INGREDIENTE = I.ID WHERE ID_PRODUTO = ? ORDER BY I.DESCRICAO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idProduto == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idProduto);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if the
      // joined result lacks any of these four columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfHabilitado = _cursor.getColumnIndexOrThrow("HABILITADO");
      final int _cursorIndexOfValorAdicional = _cursor.getColumnIndexOrThrow("VALOR_ADICIONAL");
      final List<Ingrediente> _result = new ArrayList<Ingrediente>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ingrediente _item;
        _item = new Ingrediente();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // getString already returns null for a NULL column, so text fields need no isNull check,
        // unlike the numeric ones.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpHabilitado;
        if (_cursor.isNull(_cursorIndexOfHabilitado)) {
          _tmpHabilitado = null;
        } else {
          _tmpHabilitado = _cursor.getInt(_cursorIndexOfHabilitado);
        }
        _item.setHabilitado(_tmpHabilitado);
        final Double _tmpValorAdicional;
        if (_cursor.isNull(_cursorIndexOfValorAdicional)) {
          _tmpValorAdicional = null;
        } else {
          _tmpValorAdicional = _cursor.getDouble(_cursorIndexOfValorAdicional);
        }
        _item.setValorAdicional(_tmpValorAdicional);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IngredienteProduto getIngredienteProduto(Integer idProduto, Integer idIngrediente) {
    final String _sql = "SELECT * FROM INGREDIENTE_PRODUTO WHERE ID_PRODUTO = ? AND ID_INGREDIENTE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idProduto == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idProduto);
    }
    _argIndex = 2;
    if (idIngrediente == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idIngrediente);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdIngrediente = _cursor.getColumnIndexOrThrow("ID_INGREDIENTE");
      final int _cursorIndexOfIdProduto = _cursor.getColumnIndexOrThrow("ID_PRODUTO");
      final IngredienteProduto _result;
      // Only the first matching row is mapped. If the same product and ingredient are linked more
      // than once, the later rows are ignored, and no match gives null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpIdIngrediente;
        if (_cursor.isNull(_cursorIndexOfIdIngrediente)) {
          _tmpIdIngrediente = null;
        } else {
          _tmpIdIngrediente = _cursor.getInt(_cursorIndexOfIdIngrediente);
        }
        final Integer _tmpIdProduto;
        if (_cursor.isNull(_cursorIndexOfIdProduto)) {
          _tmpIdProduto = null;
        } else {
          _tmpIdProduto = _cursor.getInt(_cursorIndexOfIdProduto);
        }
        // The constructor takes the ingredient first and then the product, the reverse of this
        // method's parameter order. The ID is set afterwards through its setter.
        _result = new IngredienteProduto(_tmpIdIngrediente,_tmpIdProduto);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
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
