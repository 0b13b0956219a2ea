/*
 * Implements CategoriaProdutoDAO on Room for the CATEGORIA_PRODUTOS table, where each row pairs a
 * product id with a category id. The constructor prepares one statement object per kind of write
 * against the shared RoomDatabase. Each write method runs its statement inside a transaction that
 * is marked successful only after the statement finishes, so a thrown exception makes
 * endTransaction roll the write back. Read methods acquire a pooled query, copy its cursor rows
 * into a new list, and then close the cursor and release the query in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.CategoriaProduto;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaProdutoDAO_Impl implements CategoriaProdutoDAO {
  private final RoomDatabase __db;

  // Used only by insertAll: INSERT OR REPLACE means a row that breaks a table constraint replaces
  // the stored row instead of failing the batch.
  private final EntityInsertionAdapter __insertionAdapterOfCategoriaProduto;

  // Used only by insert: INSERT OR ABORT makes a constraint conflict throw, and the enclosing
  // transaction then leaves the table unchanged.
  private final EntityInsertionAdapter __insertionAdapterOfCategoriaProduto_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoriaProduto;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoriaProduto;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CategoriaProdutoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoriaProduto = new EntityInsertionAdapter<CategoriaProduto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CATEGORIA_PRODUTOS`(`ID_PRODUTO`,`ID_CATEGORIA`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaProduto value) {
        stmt.bindLong(1, value.getIdProduto());
        stmt.bindLong(2, value.getIdCategoria());
      }
    };
    this.__insertionAdapterOfCategoriaProduto_1 = new EntityInsertionAdapter<CategoriaProduto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CATEGORIA_PRODUTOS`(`ID_PRODUTO`,`ID_CATEGORIA`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaProduto value) {
        stmt.bindLong(1, value.getIdProduto());
        stmt.bindLong(2, value.getIdCategoria());
      }
    };
    // Matches on both columns, so only the exact product-category pair is removed and other links
    // of the same product or category stay.
    this.__deletionAdapterOfCategoriaProduto = new EntityDeletionOrUpdateAdapter<CategoriaProduto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CATEGORIA_PRODUTOS` WHERE `ID_PRODUTO` = ? AND `ID_CATEGORIA` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaProduto value) {
        stmt.bindLong(1, value.getIdProduto());
        stmt.bindLong(2, value.getIdCategoria());
      }
    };
    this.__updateAdapterOfCategoriaProduto = new EntityDeletionOrUpdateAdapter<CategoriaProduto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CATEGORIA_PRODUTOS` SET `ID_PRODUTO` = ?,`ID_CATEGORIA` = ? WHERE `ID_PRODUTO` = ? AND `ID_CATEGORIA` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaProduto value) {
        // The same pair is bound to SET (1, 2) and WHERE (3, 4). For product 5 in category 2 the
        // statement reads SET 5, 2 WHERE 5, 2, so a row is counted only when that exact pair is
        // already stored.
        stmt.bindLong(1, value.getIdProduto());
        stmt.bindLong(2, value.getIdCategoria());
        stmt.bindLong(3, value.getIdProduto());
        stmt.bindLong(4, value.getIdCategoria());
      }
    };
    // One statement shared across calls through acquire and release; it removes every product link
    // of a single category.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CATEGORIA_PRODUTOS WHERE ID_CATEGORIA = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<CategoriaProduto> objetos) {
    __db.beginTransaction();
    try {
      // Returns one row id per element in list order; all elements share this transaction, so a
      // failure partway rolls back the inserts before it.
      long[] _result = __insertionAdapterOfCategoriaProduto.insertAndReturnIdsArray(objetos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CategoriaProduto objeto) {
    __db.beginTransaction();
    try {
      // A conflict throws before setTransactionSuccessful, so endTransaction rolls the insert back
      // and no id is returned.
      long _result = __insertionAdapterOfCategoriaProduto_1.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CategoriaProduto categoria) {
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting a pair that is not stored does nothing
      // and raises no error.
      __deletionAdapterOfCategoriaProduto.handle(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<CategoriaProduto> categorias) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriaProduto.handleMultiple(categorias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<CategoriaProduto> objetos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the rows affected summed over all elements; an empty list gives 0.
      _total +=__updateAdapterOfCategoriaProduto.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int idCategoria) {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, idCategoria);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<CategoriaProduto> getAll() {
    final String _sql = "SELECT * FROM CATEGORIA_PRODUTOS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdProduto = _cursor.getColumnIndexOrThrow("ID_PRODUTO");
      final int _cursorIndexOfIdCategoria = _cursor.getColumnIndexOrThrow("ID_CATEGORIA");
      // Sized from the cursor's row count; an empty table yields an empty list, not null.
      final List<CategoriaProduto> _result = new ArrayList<CategoriaProduto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoriaProduto _item;
        final int _tmpIdProduto;
        _tmpIdProduto = _cursor.getInt(_cursorIndexOfIdProduto);
        final int _tmpIdCategoria;
        _tmpIdCategoria = _cursor.getInt(_cursorIndexOfIdCategoria);
        // The constructor takes the category id first and the product id second, the reverse of
        // the column order used by the insert statements.
        _item = new CategoriaProduto(_tmpIdCategoria,_tmpIdProduto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getCategoriasProduto(final Integer idProduto) {
    final String _sql = "SELECT ID_CATEGORIA FROM CATEGORIA_PRODUTOS WHERE ID_PRODUTO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idProduto binds SQL NULL, and ID_PRODUTO = NULL is never true in SQLite, so the
    // result is then an empty list.
    if (idProduto == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idProduto);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column; a stored NULL becomes a null list element rather
        // than 0.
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
  public List<Integer> getProdutosCategoria(final Integer idCategoria) {
    final String _sql = "SELECT ID_PRODUTO FROM CATEGORIA_PRODUTOS WHERE ID_CATEGORIA = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getCategoriasProduto, a null idCategoria matches no row and returns an empty list.
    if (idCategoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idCategoria);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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
}
