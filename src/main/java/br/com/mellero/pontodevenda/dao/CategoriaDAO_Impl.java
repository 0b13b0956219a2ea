/*
 * Implements CategoriaDAO over a RoomDatabase. insert and delete each run one adapter statement
 * inside a transaction, while every query acquires a RoomSQLiteQuery, binds its arguments and
 * passes it to __lista or __inteiro, which run it, read the cursor, then close the cursor and
 * release the statement. The two queries taking an id array build their IN or NOT IN list at run
 * time with one placeholder per element, which shifts where termo and aPartir are bound.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Categoria;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaDAO_Impl implements CategoriaDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoria;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoria;

  public CategoriaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds ID then DESCRICAO, the order of the column list in createQuery; a null field binds
    // NULL.
    this.__insertionAdapterOfCategoria = new EntityInsertionAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row already holding the same ID before writing this one.
        return "INSERT OR REPLACE INTO `CATEGORIA`(`ID`,`DESCRICAO`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
      }
    };
    this.__deletionAdapterOfCategoria = new EntityDeletionOrUpdateAdapter<Categoria>(__db) {
      @Override
      public String createQuery() {
        // Matches on ID alone, so a Categoria with only its id set is enough to delete the row.
        return "DELETE FROM `CATEGORIA` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categoria value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Categoria categoria) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoria.insert(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Categoria categoria) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoria.handle(categoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Categoria> getAll() {
    final String _sql = "SELECT * FROM CATEGORIA ORDER BY DESCRICAO";
    return __lista(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Categoria get(final Integer id) {
    final String _sql = "SELECT * FROM CATEGORIA WHERE ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    final List<Categoria> _lista = __lista(_statement);
    return _lista.isEmpty() ? null : _lista.get(0);
  }

  @Override
  public List<Categoria> getCategorias(final Integer[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CATEGORIA WHERE ID IN (");
    // One placeholder per id: three ids give IN (?,?,?) and a statement with three arguments; a
    // null array throws here.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY DESCRICAO");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    __bindIds(_statement, 1, ids);
    return __lista(_statement);
  }

  @Override
  public List<Categoria> getCategoriasOrdemImportancia() {
    // The LEFT JOIN keeps categories with no products; COUNT over CP.ID_PRODUTO skips their NULL,
    // so they score 0 and come last, ties ordered by DESCRICAO.
    final String _sql = "SELECT C.* FROM CATEGORIA C LEFT JOIN CATEGORIA_PRODUTOS CP ON CP.ID_CATEGORIA = C.ID GROUP BY C.ID ORDER BY COUNT(CP.ID_PRODUTO) DESC, C.DESCRICAO";
    return __lista(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public int getQuantidadeCategorias() {
    return __inteiro(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CATEGORIA", 0));
  }

  @Override
  public int getUltimoCodigo() {
    // MAX over no rows is NULL, which getInt reads as 0.
    return __inteiro(RoomSQLiteQuery.acquire("SELECT MAX(ID) FROM CATEGORIA", 0));
  }

  @Override
  public List<Categoria> pesquisa(final String termo, final Integer aPartir) {
    // LIMIT ?, 100 is offset then row count: aPartir 200 returns rows 201 to 300 of the ordered
    // result.
    final String _sql = "SELECT * FROM CATEGORIA WHERE DESCRICAO LIKE ? ORDER BY DESCRICAO LIMIT ?, 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindTermoOffset(_statement, 1, termo, aPartir);
    return __lista(_statement);
  }

  @Override
  public List<Categoria> pesquisa(final Integer[] excludentes, final String termo,
      final Integer aPartir) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CATEGORIA WHERE ID NOT IN (");
    final int _inputSize = excludentes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND DESCRICAO LIKE ? ORDER BY DESCRICAO LIMIT ?, 100");
    // The excluded ids come first, then termo and aPartir: with 3 excludentes the statement holds
    // 5 arguments, termo at 4 and aPartir at 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 2 + _inputSize);
    __bindIds(_statement, 1, excludentes);
    __bindTermoOffset(_statement, 1 + _inputSize, termo, aPartir);
    return __lista(_statement);
  }

  // Binds each element from _argIndex upward in array order, NULL for a null element; in the NOT
  // IN query a NULL makes the condition never true, so the search returns no rows.
  private static void __bindIds(RoomSQLiteQuery _statement, int _argIndex, Integer[] ids) {
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
  }

  private static void __bindTermoOffset(RoomSQLiteQuery _statement, int _argIndex, String termo,
      Integer aPartir) {
    // termo reaches LIKE unchanged, so any % wildcard must already be in it; a null termo binds
    // NULL, which LIKE never matches.
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    if (aPartir == null) {
      _statement.bindNull(_argIndex + 1);
    } else {
      _statement.bindLong(_argIndex + 1, aPartir);
    }
  }

  private int __inteiro(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // A result with no row at all also gives 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // Runs even if reading throws; after release the statement goes back to Room's shared pool
      // and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  private List<Categoria> __lista(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once before the loop; a query lacking ID or DESCRICAO throws
      // here, and the ranking query's C.* supplies both.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<Categoria> _result = new ArrayList<Categoria>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Categoria _item;
        _item = new Categoria();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
