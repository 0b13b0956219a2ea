/*
 * Implements IngredienteProdutoOrcamentoDAO on a Room database for the
 * INGREDIENTE_PRODUTO_ORCAMENTO table, which links ingredient IDs to ID_PRODUTO_ORCAMENTO values.
 * Inserts and deletes reuse two adapters built once in the constructor. Each write runs in its own
 * transaction, which is rolled back if the adapter throws. getProximoId reads a single computed
 * value through a pooled query that is closed and released in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.IngredienteProdutoOrcamento;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IngredienteProdutoOrcamentoDAO_Impl implements IngredienteProdutoOrcamentoDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIngredienteProdutoOrcamento;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIngredienteProdutoOrcamento;

  public IngredienteProdutoOrcamentoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 3 take ID, ID_INGREDIENTE and ID_PRODUTO_ORCAMENTO. Nulls are bound as SQL
    // NULL so positions stay fixed, and a constraint violation aborts the statement with an
    // exception.
    this.__insertionAdapterOfIngredienteProdutoOrcamento = new EntityInsertionAdapter<IngredienteProdutoOrcamento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `INGREDIENTE_PRODUTO_ORCAMENTO`(`ID`,`ID_INGREDIENTE`,`ID_PRODUTO_ORCAMENTO`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredienteProdutoOrcamento value) {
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
        if (value.getIdProdutoOrcamento() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdProdutoOrcamento());
        }
      }
    };
    // Only the ID of the passed object is used; a null ID matches no row.
    this.__deletionAdapterOfIngredienteProdutoOrcamento = new EntityDeletionOrUpdateAdapter<IngredienteProdutoOrcamento>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `INGREDIENTE_PRODUTO_ORCAMENTO` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IngredienteProdutoOrcamento value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(IngredienteProdutoOrcamento ingrediente) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngredienteProdutoOrcamento.insert(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<IngredienteProdutoOrcamento> ingrediente) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element undoes the
      // earlier ones.
      __insertionAdapterOfIngredienteProdutoOrcamento.insert(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(IngredienteProdutoOrcamento ingrediente) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIngredienteProdutoOrcamento.handle(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<IngredienteProdutoOrcamento> ingrediente) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIngredienteProdutoOrcamento.handleMultiple(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer getProximoId() {
    final String _sql = "SELECT MAX(ID)+1 FROM INGREDIENTE_PRODUTO_ORCAMENTO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // An aggregate without GROUP BY returns exactly one row, so the null result comes from an
      // empty table, where MAX(ID) is NULL and so is NULL+1. With IDs 4 and 10 present, the result
      // is 11.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // getInt would return 0 for NULL, which would look like a usable next ID, so isNull is
          // checked first.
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
