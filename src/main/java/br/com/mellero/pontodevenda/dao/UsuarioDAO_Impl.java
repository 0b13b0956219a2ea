/*
 * Implements UsuarioDAO over the Room database. Every read goes through __lista, which turns each
 * cursor row into a Usuario; __primeiro keeps the first of those, and __inteiro reads one integer
 * instead. Writes use adapters built once in the constructor. The insert and update adapters all
 * call __bind for the shared four-column order. Each write runs in its own transaction on __db.
 * Query objects are acquired per call and released in a finally block, together with their cursor.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs against the USUARIOS table (NUMERO, TIPO, SENHA, NOME); a user logs in with the number.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsuarioDAO_Impl implements UsuarioDAO {
  // Database that every query, adapter and transaction in this class runs on.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by insertAll: a user whose NUMERO already exists overwrites the
  // stored row.
  private final EntityInsertionAdapter __insertionAdapterOfUsuario;

  // INSERT OR IGNORE adapter used by insert.
  private final EntityInsertionAdapter __insertionAdapterOfUsuario_1;

  // Deletes by NUMERO alone; the other fields of the passed user are not looked at.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUsuario;

  // Updates a row found by its NUMERO; used by updateAll.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUsuario;

  // Single DELETE statement for deleteAll, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UsuarioDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsuario = new EntityInsertionAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `USUARIOS`(`NUMERO`,`TIPO`,`SENHA`,`NOME`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        __bind(stmt, value);
      }
    };
    this.__insertionAdapterOfUsuario_1 = new EntityInsertionAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // IGNORE: inserting an existing number leaves the stored user unchanged.
        return "INSERT OR IGNORE INTO `USUARIOS`(`NUMERO`,`TIPO`,`SENHA`,`NOME`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfUsuario = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `USUARIOS` WHERE `NUMERO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        // A null NUMERO binds NULL, and in SQL `NUMERO = NULL` is never true, so nothing is
        // deleted.
        if (value.getNumero() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNumero());
        }
      }
    };
    this.__updateAdapterOfUsuario = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 repeats the number, so the row is found by its own NUMERO and NUMERO is
        // rewritten with the same value. Under OR IGNORE, a row whose update breaks a constraint
        // is skipped instead of failing the whole call.
        return "UPDATE OR IGNORE `USUARIOS` SET `NUMERO` = ?,`TIPO` = ?,`SENHA` = ?,`NOME` = ? WHERE `NUMERO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        // __bind fills placeholders 1 to 4 (the SET list); only the WHERE key at 5 is bound here.
        __bind(stmt, value);
        if (value.getNumero() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNumero());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM USUARIOS";
      }
    };
  }

  // Binds NUMERO, TIPO, SENHA, NOME to placeholders 1 to 4, in the column order of both INSERT
  // statements and the SET clause; a null field binds NULL. If the column list changes in one of
  // those queries, this order must change with it.
  private static void __bind(SupportSQLiteStatement stmt, Usuario value) {
    if (value.getNumero() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getNumero());
    }
    if (value.getTipo() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTipo());
    }
    if (value.getSenha() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSenha());
    }
    if (value.getNome() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getNome());
    }
  }

  @Override
  public List<Usuario> getAll() {
    // An empty table gives an empty list, never null.
    return __lista(RoomSQLiteQuery.acquire("SELECT * FROM USUARIOS", 0));
  }

  @Override
  public Usuario get() {
    // With no ORDER BY, SQLite does not fix which row comes first; an empty table gives null.
    return __primeiro(RoomSQLiteQuery.acquire("SELECT * FROM USUARIOS LIMIT 1", 0));
  }

  @Override
  public Usuario buscaPorCodigo(final String codigo) {
    // The code is bound as text against NUMERO; a null code binds NULL, which matches no row, so
    // the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM USUARIOS WHERE NUMERO = ?", 1);
    if (codigo == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, codigo);
    }
    return __primeiro(_statement);
  }

  @Override
  public long[] insertAll(final List<Usuario> usuarios) {
    // All rows go in one transaction, so an exception in any insert rolls back the whole list; the
    // ids come back in list order.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfUsuario.insertAndReturnIdsArray(usuarios);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<Usuario> usuarios) {
    // handleMultiple returns how many rows changed; users that are not found or are ignored add
    // nothing to the total.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUsuario.handleMultiple(usuarios);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Usuario usuario) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUsuario.handle(usuario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Usuario usuario) {
    __db.beginTransaction();
    try {
      // When OR IGNORE skips the row, the returned id is -1 rather than the existing row's id.
      long _result = __insertionAdapterOfUsuario_1.insertAndReturnId(usuario);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction, so it is
    // returned for reuse even if the delete throws.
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

  // With numbers 1, 2 and 7 stored, this returns 7, the highest number, not the count.
  @Override
  public int getUltimoNumero() {
    // MAX over no rows is NULL, which getInt reads as 0.
    return __inteiro(RoomSQLiteQuery.acquire("SELECT MAX(NUMERO) FROM USUARIOS", 0));
  }

  @Override
  public int getQuantidadeUsuarios() {
    // With numbers 1, 2 and 7 stored, this returns 3.
    return __inteiro(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM USUARIOS", 0));
  }

  @Override
  public Usuario tentaLogin(final String usuario, final String senha) {
    // Both the number and the password must match exactly; a null in either binds NULL, which
    // matches nothing, so login gives null.
    final String _sql = "SELECT * FROM USUARIOS WHERE NUMERO = ? AND SENHA = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (usuario == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, usuario);
    }
    if (senha == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, senha);
    }
    return __primeiro(_statement);
  }

  // Reads column 0 of the first row, or 0 when there is no row; the cursor is closed and the
  // statement released even if reading throws.
  private int __inteiro(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private Usuario __primeiro(RoomSQLiteQuery _statement) {
    final List<Usuario> _lista = __lista(_statement);
    // No matching row gives null; with several rows, only the first read is kept.
    return _lista.isEmpty() ? null : _lista.get(0);
  }

  private List<Usuario> __lista(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("NUMERO");
      final int _cursorIndexOfTipo = _cursor.getColumnIndexOrThrow("TIPO");
      final int _cursorIndexOfSenha = _cursor.getColumnIndexOrThrow("SENHA");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("NOME");
      // The list is given the row count as its capacity up front.
      final List<Usuario> _result = new ArrayList<Usuario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Usuario _item = new Usuario();
        // NUMERO is checked for NULL because getInt would read it as 0; getString already returns
        // null for NULL text columns.
        _item.setNumero(_cursor.isNull(_cursorIndexOfNumero) ? null : _cursor.getInt(_cursorIndexOfNumero));
        _item.setTipo(_cursor.getString(_cursorIndexOfTipo));
        _item.setSenha(_cursor.getString(_cursorIndexOfSenha));
        _item.setNome(_cursor.getString(_cursorIndexOfNome));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
