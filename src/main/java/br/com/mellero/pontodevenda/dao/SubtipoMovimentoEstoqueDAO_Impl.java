/*
 * Reads and writes SUBTIPO_MOVIMENTO_ESTOQUE rows through the Room database given to the
 * constructor, copying the ID, DESCRICAO, EDITAVEL and TIPO_MOVIMENTO_ESTOQUE columns to and from
 * SubtipoMovimentoEstoque objects. The three write methods each run a statement adapter built once
 * in the constructor, and each call gets its own transaction, so a failure rolls back that call's
 * work. Each read method acquires a pooled query, binds its arguments, walks a cursor and copies
 * each column into a new object. It then closes the cursor and releases the query in a finally
 * block. Nullable integer columns are checked with isNull before reading, so SQL NULL reaches the
 * object as null.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;

import java.util.ArrayList;
import java.util.List;

public final class SubtipoMovimentoEstoqueDAO_Impl implements SubtipoMovimentoEstoqueDAO {
  private final RoomDatabase db;

  /**
   * Used by insertAll: with OR REPLACE, a row that conflicts with an existing one, for example on
   * the same ID, replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSubtipoMovimentoEstoque;

  /**
   * Used by insert: with OR ABORT, a conflicting row makes the statement throw, and the
   * surrounding transaction in insert is rolled back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSubtipoMovimentoEstoque_1;

  /**
   * Binds five parameters: the four new column values, then the entity's ID again for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubtipoMovimentoEstoque;

  public SubtipoMovimentoEstoqueDAO_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSubtipoMovimentoEstoque = new EntityInsertionAdapter<SubtipoMovimentoEstoque>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SUBTIPO_MOVIMENTO_ESTOQUE`(`ID`,`DESCRICAO`,`EDITAVEL`,`TIPO_MOVIMENTO_ESTOQUE`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubtipoMovimentoEstoque value) {
        // Each getter returns a boxed value, so binding it directly would unbox null and throw
        // NullPointerException; null is bound as SQL NULL instead.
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
        if (value.getEditavel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEditavel());
        }
        if (value.getTipoMovimento() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTipoMovimento());
        }
      }
    };
    this.__insertionAdapterOfSubtipoMovimentoEstoque_1 = new EntityInsertionAdapter<SubtipoMovimentoEstoque>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SUBTIPO_MOVIMENTO_ESTOQUE`(`ID`,`DESCRICAO`,`EDITAVEL`,`TIPO_MOVIMENTO_ESTOQUE`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubtipoMovimentoEstoque value) {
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
        if (value.getEditavel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEditavel());
        }
        if (value.getTipoMovimento() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTipoMovimento());
        }
      }
    };
    this.__updateAdapterOfSubtipoMovimentoEstoque = new EntityDeletionOrUpdateAdapter<SubtipoMovimentoEstoque>(db) {
      @Override
      public String createQuery() {
        // ID is set to the same value it is matched on, so the row keeps its key. A null ID binds
        // NULL to the WHERE clause, and ID = NULL is never true in SQL, so nothing is updated and
        // the count is 0.
        return "UPDATE OR ABORT `SUBTIPO_MOVIMENTO_ESTOQUE` SET `ID` = ?,`DESCRICAO` = ?,`EDITAVEL` = ?,`TIPO_MOVIMENTO_ESTOQUE` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubtipoMovimentoEstoque value) {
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
        if (value.getEditavel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEditavel());
        }
        if (value.getTipoMovimento() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTipoMovimento());
        }
        // Parameter 5 feeds WHERE `ID` = ?; it must repeat the value bound at position 1, or a
        // different row would be overwritten with this object's values.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertAll(List<SubtipoMovimentoEstoque> objetos) {
    // setTransactionSuccessful is reached only if every insert succeeds. If it is skipped, the
    // endTransaction in finally rolls back, so a failure partway through the list leaves none of
    // its rows written.
    db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; a replaced row still gets an id
      // because REPLACE does not fail.
      final long[] _result = __insertionAdapterOfSubtipoMovimentoEstoque.insertAndReturnIdsArray(objetos);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(SubtipoMovimentoEstoque objeto) {
    db.beginTransaction();
    try {
      // A constraint conflict throws here, before setTransactionSuccessful, so the exception
      // reaches the caller and nothing is kept.
      final long _result = __insertionAdapterOfSubtipoMovimentoEstoque_1.insertAndReturnId(objeto);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(SubtipoMovimentoEstoque objeto) {
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows changed, here 0 or 1 because the WHERE clause matches on
      // ID; 0 means no row had that ID.
      _total +=__updateAdapterOfSubtipoMovimentoEstoque.handle(objeto);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public SubtipoMovimentoEstoque get(Integer id) {
    final String _sql = "SELECT * FROM SUBTIPO_MOVIMENTO_ESTOQUE WHERE ID = ?";
    // The acquired query is pooled, so it must be released in the finally block below and not used
    // after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfEditavel = _cursor.getColumnIndexOrThrow("EDITAVEL");
      final int _cursorIndexOfTipoMovimento = _cursor.getColumnIndexOrThrow("TIPO_MOVIMENTO_ESTOQUE");
      final SubtipoMovimentoEstoque _result;
      // Only the first row is used; if the cursor is empty the result is null, and any extra rows
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new SubtipoMovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Checking isNull first matters because a SQLite cursor's getInt returns 0 for NULL,
          // which would turn a missing ID into 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final Integer _tmpEditavel;
        if (_cursor.isNull(_cursorIndexOfEditavel)) {
          _tmpEditavel = null;
        } else {
          _tmpEditavel = _cursor.getInt(_cursorIndexOfEditavel);
        }
        _result.setEditavel(_tmpEditavel);
        final Integer _tmpTipoMovimento;
        if (_cursor.isNull(_cursorIndexOfTipoMovimento)) {
          _tmpTipoMovimento = null;
        } else {
          _tmpTipoMovimento = _cursor.getInt(_cursorIndexOfTipoMovimento);
        }
        _result.setTipoMovimento(_tmpTipoMovimento);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, whether the mapping returned
      // normally or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getProximoId() {
    // Aggregates with no GROUP BY yield exactly one row. For IDs 1, 2 and 7 it returns 8; on an
    // empty table MAX is NULL and NULL+1 stays NULL, so the caller receives null and must choose
    // its own first ID.
    final String _sql = "SELECT MAX(ID)+1 FROM SUBTIPO_MOVIMENTO_ESTOQUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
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

  @Override
  public SubtipoMovimentoEstoque getAlteracaoManualquantidade() {
    // Matches only rows with EDITAVEL 0 whose DESCRICAO equals the quoted text exactly. SQLite
    // takes a double-quoted token as an identifier first and falls back to a string only when no
    // column has that name.
    final String _sql = "SELECT * FROM SUBTIPO_MOVIMENTO_ESTOQUE WHERE EDITAVEL = 0 AND DESCRICAO = \"Alteração manual de quantidade\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfEditavel = _cursor.getColumnIndexOrThrow("EDITAVEL");
      final int _cursorIndexOfTipoMovimento = _cursor.getColumnIndexOrThrow("TIPO_MOVIMENTO_ESTOQUE");
      final SubtipoMovimentoEstoque _result;
      // If several rows match the fixed filter, only the first one the cursor yields is returned;
      // with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new SubtipoMovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final Integer _tmpEditavel;
        if (_cursor.isNull(_cursorIndexOfEditavel)) {
          _tmpEditavel = null;
        } else {
          _tmpEditavel = _cursor.getInt(_cursorIndexOfEditavel);
        }
        _result.setEditavel(_tmpEditavel);
        final Integer _tmpTipoMovimento;
        if (_cursor.isNull(_cursorIndexOfTipoMovimento)) {
          _tmpTipoMovimento = null;
        } else {
          _tmpTipoMovimento = _cursor.getInt(_cursorIndexOfTipoMovimento);
        }
        _result.setTipoMovimento(_tmpTipoMovimento);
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
  public List<SubtipoMovimentoEstoque> getAll() {
    final String _sql = "SELECT * FROM SUBTIPO_MOVIMENTO_ESTOQUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfEditavel = _cursor.getColumnIndexOrThrow("EDITAVEL");
      final int _cursorIndexOfTipoMovimento = _cursor.getColumnIndexOrThrow("TIPO_MOVIMENTO_ESTOQUE");
      // The list is sized to the row count up front, so it does not need to grow as rows are
      // added.
      final List<SubtipoMovimentoEstoque> _result = new ArrayList<SubtipoMovimentoEstoque>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table leaves the loop unentered and
      // returns an empty list, not null.
      while(_cursor.moveToNext()) {
        final SubtipoMovimentoEstoque _item;
        _item = new SubtipoMovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpEditavel;
        if (_cursor.isNull(_cursorIndexOfEditavel)) {
          _tmpEditavel = null;
        } else {
          _tmpEditavel = _cursor.getInt(_cursorIndexOfEditavel);
        }
        _item.setEditavel(_tmpEditavel);
        final Integer _tmpTipoMovimento;
        if (_cursor.isNull(_cursorIndexOfTipoMovimento)) {
          _tmpTipoMovimento = null;
        } else {
          _tmpTipoMovimento = _cursor.getInt(_cursorIndexOfTipoMovimento);
        }
        _item.setTipoMovimento(_tmpTipoMovimento);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubtipoMovimentoEstoque> pesquisa(String termo, Integer aPartir) {
    // LIMIT ?, 100 puts the offset first and the page size second: aPartir 200 skips 200 rows and
    // returns at most the next 100. termo is matched as given, so the caller adds any % wildcards;
    // "abc" matches only the whole value, "%abc%" matches it anywhere.
    final String _sql = "SELECT * FROM SUBTIPO_MOVIMENTO_ESTOQUE WHERE DESCRICAO LIKE ? LIMIT ?, 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (termo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, termo);
    }
    // Positional arguments follow their order in the SQL: 1 is the LIKE pattern and 2 is the LIMIT
    // offset.
    _argIndex = 2;
    if (aPartir == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aPartir);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfEditavel = _cursor.getColumnIndexOrThrow("EDITAVEL");
      final int _cursorIndexOfTipoMovimento = _cursor.getColumnIndexOrThrow("TIPO_MOVIMENTO_ESTOQUE");
      final List<SubtipoMovimentoEstoque> _result = new ArrayList<SubtipoMovimentoEstoque>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubtipoMovimentoEstoque _item;
        _item = new SubtipoMovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpEditavel;
        if (_cursor.isNull(_cursorIndexOfEditavel)) {
          _tmpEditavel = null;
        } else {
          _tmpEditavel = _cursor.getInt(_cursorIndexOfEditavel);
        }
        _item.setEditavel(_tmpEditavel);
        final Integer _tmpTipoMovimento;
        if (_cursor.isNull(_cursorIndexOfTipoMovimento)) {
          _tmpTipoMovimento = null;
        } else {
          _tmpTipoMovimento = _cursor.getInt(_cursorIndexOfTipoMovimento);
        }
        _item.setTipoMovimento(_tmpTipoMovimento);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubtipoMovimentoEstoque> getSubtiposTipo(Integer tipo) {
    final String _sql = "SELECT * FROM SUBTIPO_MOVIMENTO_ESTOQUE WHERE TIPO_MOVIMENTO_ESTOQUE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tipo binds NULL, which equals nothing in SQL, so the result is an empty list.
    if (tipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tipo);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfEditavel = _cursor.getColumnIndexOrThrow("EDITAVEL");
      final int _cursorIndexOfTipoMovimento = _cursor.getColumnIndexOrThrow("TIPO_MOVIMENTO_ESTOQUE");
      final List<SubtipoMovimentoEstoque> _result = new ArrayList<SubtipoMovimentoEstoque>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubtipoMovimentoEstoque _item;
        _item = new SubtipoMovimentoEstoque();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpEditavel;
        if (_cursor.isNull(_cursorIndexOfEditavel)) {
          _tmpEditavel = null;
        } else {
          _tmpEditavel = _cursor.getInt(_cursorIndexOfEditavel);
        }
        _item.setEditavel(_tmpEditavel);
        final Integer _tmpTipoMovimento;
        if (_cursor.isNull(_cursorIndexOfTipoMovimento)) {
          _tmpTipoMovimento = null;
        } else {
          _tmpTipoMovimento = _cursor.getInt(_cursorIndexOfTipoMovimento);
        }
        _item.setTipoMovimento(_tmpTipoMovimento);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
