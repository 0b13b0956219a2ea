/*
 * Implements IngredienteDAO over INGREDIENTE through one RoomDatabase. Each write runs an adapter
 * statement, filled in by __bind, inside its own transaction that commits only when the write
 * returns without throwing. Each read binds a pooled RoomSQLiteQuery and hands it to __lista,
 * which maps the rows to Ingrediente objects and then closes the cursor and releases the query.
 * Reads given a list of IDs first build their IN list in __porIds.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Ingrediente;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IngredienteDAO_Impl implements IngredienteDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIngrediente;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIngrediente;

  public IngredienteDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT: an ID already in the table throws a constraint error, and the transaction
    // in insert is then rolled back.
    this.__insertionAdapterOfIngrediente = new EntityInsertionAdapter<Ingrediente>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `INGREDIENTE`(`ID`,`DESCRICAO`,`HABILITADO`,`VALOR_ADICIONAL`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ingrediente value) {
        __bind(stmt, value);
      }
    };
    // Sets all four columns, ID included, on the row whose ID is bound at position 5; a null ID
    // binds NULL there and changes no row.
    this.__updateAdapterOfIngrediente = new EntityDeletionOrUpdateAdapter<Ingrediente>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `INGREDIENTE` SET `ID` = ?,`DESCRICAO` = ?,`HABILITADO` = ?,`VALOR_ADICIONAL` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ingrediente value) {
        __bind(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  // Binds positions 1 to 4 in the order of both column lists, with NULL for a null field; a new
  // column must be added here, in both queries and in __lista at matching positions.
  private static void __bind(SupportSQLiteStatement stmt, Ingrediente value) {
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
    if (value.getHabilitado() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getHabilitado());
    }
    if (value.getValorAdicional() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindDouble(4, value.getValorAdicional());
    }
  }

  @Override
  public void insert(final Ingrediente ingrediente) {
    // setTransactionSuccessful is reached only if insert returns, so endTransaction commits on
    // success and rolls back when it throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIngrediente.insert(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Ingrediente ingrediente) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has that ID; the count is not
      // passed on.
      __updateAdapterOfIngrediente.handle(ingrediente);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Ingrediente get(final Integer id) {
    final String _sql = "SELECT * FROM INGREDIENTE WHERE ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // ID = NULL is never true in SQL, so a null id makes get return null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    final List<Ingrediente> _lista = __lista(_statement);
    return _lista.isEmpty() ? null : _lista.get(0);
  }

  @Override
  public List<Ingrediente> getAll() {
    final String _sql = "SELECT * FROM INGREDIENTE WHERE HABILITADO = 1 ORDER BY DESCRICAO";
    return __lista(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<Ingrediente> getIngredientesExceto(final Integer[] ids) {
    // Example: ids {3, 5} gives NOT IN (?,?) bound to 3 and 5. One null element makes NOT IN
    // unknown for every row, so nothing is returned.
    return __porIds("SELECT * FROM INGREDIENTE WHERE HABILITADO = 1 AND ID NOT IN (", ids);
  }

  @Override
  public List<Ingrediente> getIngredientes(final Integer[] ids) {
    return __porIds("SELECT * FROM INGREDIENTE WHERE ID IN (", ids);
  }

  @Override
  public int getUltimoCodigo() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(ID) FROM INGREDIENTE", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // MAX over no rows is NULL, which getInt reads as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty array yields IN (), which SQLite treats as matching nothing, so getIngredientes
  // returns no rows and getIngredientesExceto returns every enabled one.
  private List<Ingrediente> __porIds(String _inicio, Integer[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_inicio);
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY DESCRICAO");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __lista(_statement);
  }

  private List<Ingrediente> __lista(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final int _cursorIndexOfHabilitado = _cursor.getColumnIndexOrThrow("HABILITADO");
      final int _cursorIndexOfValorAdicional = _cursor.getColumnIndexOrThrow("VALOR_ADICIONAL");
      final List<Ingrediente> _result = new ArrayList<Ingrediente>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ingrediente _item = new Ingrediente();
        // Numeric columns are checked with isNull because getInt and getDouble would turn NULL
        // into 0; getString already returns null for NULL.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
        _item.setDescricao(_cursor.getString(_cursorIndexOfDescricao));
        _item.setHabilitado(_cursor.isNull(_cursorIndexOfHabilitado) ? null : _cursor.getInt(_cursorIndexOfHabilitado));
        _item.setValorAdicional(_cursor.isNull(_cursorIndexOfValorAdicional) ? null : _cursor.getDouble(_cursorIndexOfValorAdicional));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup or a read throws, so the cursor is closed and the pooled
      // query released every time.
      _cursor.close();
      _statement.release();
    }
  }
}
