/*
 * Maps Fornecedor objects to rows of the FORNECEDORES table and back, on top of Room's
 * RoomDatabase. Four statement adapters are built once in the constructor and kept in final
 * fields; each supplies its SQL and binds a Fornecedor's properties to numbered placeholders. The
 * write methods run those adapters inside a transaction that commits only if
 * setTransactionSuccessful is reached. The read methods acquire a pooled RoomSQLiteQuery, bind
 * their arguments, copy each Cursor row into a new Fornecedor, and close the cursor and release
 * the statement in finally.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Fornecedor;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method works synchronously on the caller's thread through the single db handle, so callers
 * decide which thread touches the database.
 */
public final class FornecedorDAO_Impl implements FornecedorDAO {
  /**
   * Shared by all adapters and queries; it owns the transactions that every write method opens and
   * closes around its adapter call.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter using INSERT OR ABORT. A row whose key collides with an existing one makes the
   * statement throw instead of overwriting, and the enclosing transaction then rolls back. Used by
   * the varargs insertAll and by insert.
   */
  private final EntityInsertionAdapter<Fornecedor> __insertionAdapterOfFornecedor;

  /**
   * Second insert adapter, identical except for INSERT OR REPLACE. A conflicting row is deleted
   * and the new values are written in its place. Only the List overload of insertAll uses it, so
   * the two insertAll overloads react differently to an existing ID.
   */
  private final EntityInsertionAdapter<Fornecedor> __insertionAdapterOfFornecedor_1;

  /**
   * Delete adapter that matches rows by ID alone; no other property of the passed Fornecedor
   * affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Fornecedor> __deletionAdapterOfFornecedor;

  /**
   * Update adapter that rewrites all 22 columns of the row whose ID equals the object's ID.
   */
  private final EntityDeletionOrUpdateAdapter<Fornecedor> __updateAdapterOfFornecedor;

  /**
   * Builds all four adapters eagerly against the given database. The adapters compile their
   * statements from createQuery and keep them for reuse, so this object is meant to live as long
   * as the database it wraps.
   */
  public FornecedorDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    // The placeholder order in bind must match the column order in createQuery one-for-one. For
    // example, position 5 is CNPJ_CPF_CLI, filled from getCadastroGeral. Adding or moving a column
    // means changing both the column list and every bind index after it.
    this.__insertionAdapterOfFornecedor = new EntityInsertionAdapter<Fornecedor>(__db) {
      @Override
      public String createQuery() {
        // Lists 22 columns and 22 placeholders. ABORT means a constraint failure aborts only this
        // statement and raises an exception, which the caller's transaction turns into a full
        // rollback.
        return "INSERT OR ABORT INTO `FORNECEDORES`(`ID`,`NOME_CLI`,`NOME_FANTASIA`,`FISICA_OU_JURIDICA`,`CNPJ_CPF_CLI`,`EMAIL`,`TELEFONE`,`TELEFONE2`,`CELULAR`,`CONTATO`,`ENDERECO`,`BAIRRO`,`CIDADE`,`UF`,`CEP`,`DATA_CADASTRO`,`DATA_ULT_COMP`,`SITUACAO`,`COMENTARIO`,`IBGE`,`NRO_ENDERECO`,`COMPLEMENTO_ENDERECO`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fornecedor value) {
        // Every property is checked for null first. A null becomes SQL NULL through bindNull,
        // because the typed binders take the unboxed or non-null value (bindLong needs a primitive
        // long, so a null Integer would fail when unboxed).
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNomeFornecedor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNomeFornecedor());
        }
        if (value.getNomeFantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeFantasia());
        }
        if (value.getPessoaFisica() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPessoaFisica());
        }
        if (value.getCadastroGeral() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCadastroGeral());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelefone2());
        }
        if (value.getCelular() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCelular());
        }
        if (value.getContato() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContato());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndereco());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBairro());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCidade());
        }
        if (value.getUf() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUf());
        }
        if (value.getCep() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCep());
        }
        if (value.getDataCadastro() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDataCadastro());
        }
        if (value.getDataUltimaCompra() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDataUltimaCompra());
        }
        if (value.getSituacao() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSituacao());
        }
        if (value.getComentario() == null) {
          stmt.bindNull(19);
        } else {
          // COMENTARIO is stored as a BLOB from a byte array, and the readers below read it back
          // with getBlob. The byte contents pass through unchanged in both directions.
          stmt.bindBlob(19, value.getComentario());
        }
        if (value.getIbge() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIbge());
        }
        if (value.getNumeroEndereco() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNumeroEndereco());
        }
        if (value.getComplementoEndereco() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComplementoEndereco());
        }
      }
    };
    // Same 22-column binding as the ABORT adapter. Any change to the column list must be made here
    // too, or the two insert paths will write different column sets.
    this.__insertionAdapterOfFornecedor_1 = new EntityInsertionAdapter<Fornecedor>(__db) {
      @Override
      public String createQuery() {
        // REPLACE resolves a uniqueness conflict by deleting the existing row before inserting.
        // For example, inserting an object whose ID already exists replaces that supplier's whole
        // row, including columns the object left null.
        return "INSERT OR REPLACE INTO `FORNECEDORES`(`ID`,`NOME_CLI`,`NOME_FANTASIA`,`FISICA_OU_JURIDICA`,`CNPJ_CPF_CLI`,`EMAIL`,`TELEFONE`,`TELEFONE2`,`CELULAR`,`CONTATO`,`ENDERECO`,`BAIRRO`,`CIDADE`,`UF`,`CEP`,`DATA_CADASTRO`,`DATA_ULT_COMP`,`SITUACAO`,`COMENTARIO`,`IBGE`,`NRO_ENDERECO`,`COMPLEMENTO_ENDERECO`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fornecedor value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNomeFornecedor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNomeFornecedor());
        }
        if (value.getNomeFantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeFantasia());
        }
        if (value.getPessoaFisica() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPessoaFisica());
        }
        if (value.getCadastroGeral() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCadastroGeral());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelefone2());
        }
        if (value.getCelular() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCelular());
        }
        if (value.getContato() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContato());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndereco());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBairro());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCidade());
        }
        if (value.getUf() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUf());
        }
        if (value.getCep() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCep());
        }
        if (value.getDataCadastro() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDataCadastro());
        }
        if (value.getDataUltimaCompra() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDataUltimaCompra());
        }
        if (value.getSituacao() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSituacao());
        }
        if (value.getComentario() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getComentario());
        }
        if (value.getIbge() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIbge());
        }
        if (value.getNumeroEndereco() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNumeroEndereco());
        }
        if (value.getComplementoEndereco() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComplementoEndereco());
        }
      }
    };
    // Binds only the ID into the single placeholder of the DELETE.
    this.__deletionAdapterOfFornecedor = new EntityDeletionOrUpdateAdapter<Fornecedor>(__db) {
      @Override
      public String createQuery() {
        // With a null ID the bound value is NULL, and `ID = NULL` is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `FORNECEDORES` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fornecedor value) {
        // Position 1 here is the WHERE placeholder, not a column-list position as in the insert
        // adapters.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Binds 23 values: positions 1 to 22 follow the SET list, and position 23 is the WHERE key.
    this.__updateAdapterOfFornecedor = new EntityDeletionOrUpdateAdapter<Fornecedor>(__db) {
      @Override
      public String createQuery() {
        // ID appears both in SET and in WHERE, so the row is found by the object's current ID and
        // its ID is rewritten to that same value. If no row has that ID the statement changes
        // nothing and reports zero rows.
        return "UPDATE OR ABORT `FORNECEDORES` SET `ID` = ?,`NOME_CLI` = ?,`NOME_FANTASIA` = ?,`FISICA_OU_JURIDICA` = ?,`CNPJ_CPF_CLI` = ?,`EMAIL` = ?,`TELEFONE` = ?,`TELEFONE2` = ?,`CELULAR` = ?,`CONTATO` = ?,`ENDERECO` = ?,`BAIRRO` = ?,`CIDADE` = ?,`UF` = ?,`CEP` = ?,`DATA_CADASTRO` = ?,`DATA_ULT_COMP` = ?,`SITUACAO` = ?,`COMENTARIO` = ?,`IBGE` = ?,`NRO_ENDERECO` = ?,`COMPLEMENTO_ENDERECO` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fornecedor value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNomeFornecedor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNomeFornecedor());
        }
        if (value.getNomeFantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeFantasia());
        }
        if (value.getPessoaFisica() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPessoaFisica());
        }
        if (value.getCadastroGeral() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCadastroGeral());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelefone2());
        }
        if (value.getCelular() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCelular());
        }
        if (value.getContato() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContato());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndereco());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBairro());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCidade());
        }
        if (value.getUf() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUf());
        }
        if (value.getCep() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCep());
        }
        if (value.getDataCadastro() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDataCadastro());
        }
        if (value.getDataUltimaCompra() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDataUltimaCompra());
        }
        if (value.getSituacao() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSituacao());
        }
        if (value.getComentario() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getComentario());
        }
        if (value.getIbge() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIbge());
        }
        if (value.getNumeroEndereco() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNumeroEndereco());
        }
        if (value.getComplementoEndereco() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComplementoEndereco());
        }
        // The ID is bound a second time for the WHERE clause. Dropping this would leave
        // placeholder 23 unbound (NULL), so the update would match no row.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
  }

  /**
   * Inserts all given suppliers in one transaction through the ABORT adapter. If any element hits
   * a constraint conflict, the exception skips setTransactionSuccessful and endTransaction rolls
   * back the inserts already made in this call. An empty argument list commits an empty
   * transaction.
   */
  @Override
  public void insertAll(Fornecedor... clientes) {
    // Transaction bracket shared by every write method: begin, run the adapter, mark success, and
    // end in finally. Ending without the success mark rolls back.
    db.beginTransaction();
    try {
      __insertionAdapterOfFornecedor.insert(clientes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts the list through the REPLACE adapter and returns one row id per element, in list
   * order. For a list of three suppliers the result has length 3, and element i is the row id
   * written for objetos.get(i). Existing rows with the same key are overwritten rather than
   * causing a failure.
   */
  @Override
  public long[] insertAll(List<Fornecedor> objetos) {
    db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFornecedor_1.insertAndReturnIdsArray(objetos);
      db.setTransactionSuccessful();
      // Returning from inside try is fine: finally still runs endTransaction, and the success mark
      // set just before makes that end a commit.
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts one supplier with ABORT semantics and returns the new row's id from insertAndReturnId.
   * A key conflict throws and the transaction rolls back, so no id is returned in that case.
   */
  @Override
  public long insert(Fornecedor objeto) {
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFornecedor.insertAndReturnId(objeto);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row matching cliente's ID inside a transaction. The number of rows removed is
   * discarded, so a supplier that no longer exists is deleted silently with no error.
   */
  @Override
  public void delete(Fornecedor cliente) {
    db.beginTransaction();
    try {
      __deletionAdapterOfFornecedor.handle(cliente);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs one UPDATE per list element in a single transaction and returns how many rows changed in
   * total. For example, if three suppliers are passed and one of their IDs is no longer in the
   * table, the result is 2. An empty list returns 0.
   */
  @Override
  public int updateAll(List<Fornecedor> objetos) {
    db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple already sums the per-element counts; _total starts at 0, so the += only
      // carries that sum through.
      _total += __updateAdapterOfFornecedor.handleMultiple(objetos);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates a single supplier and returns the rows changed by that one UPDATE. A result of 0 means
   * no row had the object's ID, including the case where the ID is null.
   */
  @Override
  public int update(Fornecedor objetos) {
    db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfFornecedor.handle(objetos);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Searches eight columns with the same pattern and returns at most 1000 suppliers, sorted by
   * NOME_CLI. An empty list comes back when nothing matches.
   */
  @Override
  public List<Fornecedor> pesquisaClientes(String pesquisa) {
    // LIKE uses pesquisa exactly as given. Without % or _ the match works like equality
    // (case-insensitive for ASCII in SQLite), so a caller wanting a substring search must pass
    // something like "%ana%". The ORDER BY runs before LIMIT, so the 1000 rows kept are the first
    // 1000 by name.
    final String _sql = "SELECT * FROM FORNECEDORES WHERE (NOME_CLI LIKE ? OR NOME_FANTASIA LIKE ? OR CNPJ_CPF_CLI LIKE ? OR TELEFONE LIKE ? OR TELEFONE2 LIKE ? OR CELULAR LIKE ? OR CONTATO LIKE ? OR COMENTARIO LIKE ?) ORDER BY NOME_CLI LIMIT 1000";
    // The 8 passed to acquire is the placeholder count and must equal the number of ? in the SQL.
    // The statement comes from a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // The same value is bound to all eight placeholders, one block per index. A null pesquisa
    // binds NULL everywhere; `x LIKE NULL` is never true, so the result is an empty list.
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 2;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 3;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 4;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 5;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 6;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 7;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    _argIndex = 8;
    if (pesquisa == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pesquisa);
    }
    // Runs the query outside any transaction started here. The cursor is closed in finally even if
    // mapping a row throws.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once, before the row loop. getColumnIndexOrThrow raises
      // IllegalArgumentException if a named column is missing from SELECT *, so a renamed column
      // fails here rather than yielding wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfNomeFornecedor = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfNomeFantasia = _cursor.getColumnIndexOrThrow("NOME_FANTASIA");
      final int _cursorIndexOfPessoaFisica = _cursor.getColumnIndexOrThrow("FISICA_OU_JURIDICA");
      final int _cursorIndexOfCadastroGeral = _cursor.getColumnIndexOrThrow("CNPJ_CPF_CLI");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfTelefone = _cursor.getColumnIndexOrThrow("TELEFONE");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("TELEFONE2");
      final int _cursorIndexOfCelular = _cursor.getColumnIndexOrThrow("CELULAR");
      final int _cursorIndexOfContato = _cursor.getColumnIndexOrThrow("CONTATO");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("ENDERECO");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("BAIRRO");
      final int _cursorIndexOfCidade = _cursor.getColumnIndexOrThrow("CIDADE");
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("UF");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("CEP");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("DATA_CADASTRO");
      final int _cursorIndexOfDataUltimaCompra = _cursor.getColumnIndexOrThrow("DATA_ULT_COMP");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("SITUACAO");
      final int _cursorIndexOfComentario = _cursor.getColumnIndexOrThrow("COMENTARIO");
      final int _cursorIndexOfIbge = _cursor.getColumnIndexOrThrow("IBGE");
      final int _cursorIndexOfNumeroEndereco = _cursor.getColumnIndexOrThrow("NRO_ENDERECO");
      final int _cursorIndexOfComplementoEndereco = _cursor.getColumnIndexOrThrow("COMPLEMENTO_ENDERECO");
      // Sized from getCount, so the list does not need to grow while rows are added.
      final List<Fornecedor> _result = new ArrayList<Fornecedor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Fornecedor _item;
        _item = new Fornecedor();
        final Integer _tmpId;
        // ID is read through an isNull check so that a NULL stays a null Integer. A primitive
        // getInt cannot express NULL, and this way an absent ID is not turned into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNomeFornecedor;
        // String columns need no isNull check, because Cursor.getString returns null for a NULL
        // value and the setter receives it as is.
        _tmpNomeFornecedor = _cursor.getString(_cursorIndexOfNomeFornecedor);
        _item.setNomeFornecedor(_tmpNomeFornecedor);
        final String _tmpNomeFantasia;
        _tmpNomeFantasia = _cursor.getString(_cursorIndexOfNomeFantasia);
        _item.setNomeFantasia(_tmpNomeFantasia);
        final String _tmpPessoaFisica;
        _tmpPessoaFisica = _cursor.getString(_cursorIndexOfPessoaFisica);
        _item.setPessoaFisica(_tmpPessoaFisica);
        final String _tmpCadastroGeral;
        _tmpCadastroGeral = _cursor.getString(_cursorIndexOfCadastroGeral);
        _item.setCadastroGeral(_tmpCadastroGeral);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpTelefone;
        _tmpTelefone = _cursor.getString(_cursorIndexOfTelefone);
        _item.setTelefone(_tmpTelefone);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _item.setTelefone2(_tmpTelefone2);
        final String _tmpCelular;
        _tmpCelular = _cursor.getString(_cursorIndexOfCelular);
        _item.setCelular(_tmpCelular);
        final String _tmpContato;
        _tmpContato = _cursor.getString(_cursorIndexOfContato);
        _item.setContato(_tmpContato);
        final String _tmpEndereco;
        _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
        _item.setEndereco(_tmpEndereco);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _item.setBairro(_tmpBairro);
        final String _tmpCidade;
        _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
        _item.setCidade(_tmpCidade);
        final String _tmpUf;
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _item.setUf(_tmpUf);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _item.setCep(_tmpCep);
        final String _tmpDataCadastro;
        _tmpDataCadastro = _cursor.getString(_cursorIndexOfDataCadastro);
        _item.setDataCadastro(_tmpDataCadastro);
        final String _tmpDataUltimaCompra;
        _tmpDataUltimaCompra = _cursor.getString(_cursorIndexOfDataUltimaCompra);
        _item.setDataUltimaCompra(_tmpDataUltimaCompra);
        final String _tmpSituacao;
        _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
        _item.setSituacao(_tmpSituacao);
        final byte[] _tmpComentario;
        // Read as a blob to mirror the bindBlob on write; getBlob yields null for a NULL column.
        _tmpComentario = _cursor.getBlob(_cursorIndexOfComentario);
        _item.setComentario(_tmpComentario);
        final String _tmpIbge;
        _tmpIbge = _cursor.getString(_cursorIndexOfIbge);
        _item.setIbge(_tmpIbge);
        final String _tmpNumeroEndereco;
        _tmpNumeroEndereco = _cursor.getString(_cursorIndexOfNumeroEndereco);
        _item.setNumeroEndereco(_tmpNumeroEndereco);
        final String _tmpComplementoEndereco;
        _tmpComplementoEndereco = _cursor.getString(_cursorIndexOfComplementoEndereco);
        _item.setComplementoEndereco(_tmpComplementoEndereco);
        _result.add(_item);
      }
      // The list holds new Fornecedor instances detached from the cursor, so it stays valid after
      // the finally block closes the cursor.
      return _result;
    } finally {
      // Close the cursor first, then release the statement back to the pool. Both happen on every
      // exit path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one supplier by primary key value. Returns null when no row matches.
   */
  @Override
  public Fornecedor get(Integer clientId) {
    // LIMIT 1 stops after the first match, and only that first row is mapped below.
    final String _sql = "SELECT * FROM FORNECEDORES WHERE ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null clientId binds NULL, and `ID = NULL` matches nothing, so the method then returns null
    // instead of throwing.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, clientId);
    }
    // Same mapping as pesquisaClientes, but for at most one row. The column lookups still run even
    // when the cursor is empty.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfNomeFornecedor = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfNomeFantasia = _cursor.getColumnIndexOrThrow("NOME_FANTASIA");
      final int _cursorIndexOfPessoaFisica = _cursor.getColumnIndexOrThrow("FISICA_OU_JURIDICA");
      final int _cursorIndexOfCadastroGeral = _cursor.getColumnIndexOrThrow("CNPJ_CPF_CLI");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfTelefone = _cursor.getColumnIndexOrThrow("TELEFONE");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("TELEFONE2");
      final int _cursorIndexOfCelular = _cursor.getColumnIndexOrThrow("CELULAR");
      final int _cursorIndexOfContato = _cursor.getColumnIndexOrThrow("CONTATO");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("ENDERECO");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("BAIRRO");
      final int _cursorIndexOfCidade = _cursor.getColumnIndexOrThrow("CIDADE");
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("UF");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("CEP");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("DATA_CADASTRO");
      final int _cursorIndexOfDataUltimaCompra = _cursor.getColumnIndexOrThrow("DATA_ULT_COMP");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("SITUACAO");
      final int _cursorIndexOfComentario = _cursor.getColumnIndexOrThrow("COMENTARIO");
      final int _cursorIndexOfIbge = _cursor.getColumnIndexOrThrow("IBGE");
      final int _cursorIndexOfNumeroEndereco = _cursor.getColumnIndexOrThrow("NRO_ENDERECO");
      final int _cursorIndexOfComplementoEndereco = _cursor.getColumnIndexOrThrow("COMPLEMENTO_ENDERECO");
      final Fornecedor _result;
      // moveToFirst is false on an empty result, which is how "not found" turns into a null
      // return.
      if (_cursor.moveToFirst()) {
        _result = new Fornecedor();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNomeFornecedor;
        _tmpNomeFornecedor = _cursor.getString(_cursorIndexOfNomeFornecedor);
        _result.setNomeFornecedor(_tmpNomeFornecedor);
        final String _tmpNomeFantasia;
        _tmpNomeFantasia = _cursor.getString(_cursorIndexOfNomeFantasia);
        _result.setNomeFantasia(_tmpNomeFantasia);
        final String _tmpPessoaFisica;
        _tmpPessoaFisica = _cursor.getString(_cursorIndexOfPessoaFisica);
        _result.setPessoaFisica(_tmpPessoaFisica);
        final String _tmpCadastroGeral;
        _tmpCadastroGeral = _cursor.getString(_cursorIndexOfCadastroGeral);
        _result.setCadastroGeral(_tmpCadastroGeral);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpTelefone;
        _tmpTelefone = _cursor.getString(_cursorIndexOfTelefone);
        _result.setTelefone(_tmpTelefone);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _result.setTelefone2(_tmpTelefone2);
        final String _tmpCelular;
        _tmpCelular = _cursor.getString(_cursorIndexOfCelular);
        _result.setCelular(_tmpCelular);
        final String _tmpContato;
        _tmpContato = _cursor.getString(_cursorIndexOfContato);
        _result.setContato(_tmpContato);
        final String _tmpEndereco;
        _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
        _result.setEndereco(_tmpEndereco);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _result.setBairro(_tmpBairro);
        final String _tmpCidade;
        _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
        _result.setCidade(_tmpCidade);
        final String _tmpUf;
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _result.setUf(_tmpUf);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _result.setCep(_tmpCep);
        final String _tmpDataCadastro;
        _tmpDataCadastro = _cursor.getString(_cursorIndexOfDataCadastro);
        _result.setDataCadastro(_tmpDataCadastro);
        final String _tmpDataUltimaCompra;
        _tmpDataUltimaCompra = _cursor.getString(_cursorIndexOfDataUltimaCompra);
        _result.setDataUltimaCompra(_tmpDataUltimaCompra);
        final String _tmpSituacao;
        _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
        _result.setSituacao(_tmpSituacao);
        final byte[] _tmpComentario;
        _tmpComentario = _cursor.getBlob(_cursorIndexOfComentario);
        _result.setComentario(_tmpComentario);
        final String _tmpIbge;
        _tmpIbge = _cursor.getString(_cursorIndexOfIbge);
        _result.setIbge(_tmpIbge);
        final String _tmpNumeroEndereco;
        _tmpNumeroEndereco = _cursor.getString(_cursorIndexOfNumeroEndereco);
        _result.setNumeroEndereco(_tmpNumeroEndereco);
        final String _tmpComplementoEndereco;
        _tmpComplementoEndereco = _cursor.getString(_cursorIndexOfComplementoEndereco);
        _result.setComplementoEndereco(_tmpComplementoEndereco);
      } else {
        // Callers must handle this null; no exception signals a missing supplier.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a supplier by exact equality on CNPJ_CPF_CLI, with no wildcard handling. Returns null
   * when no row has that value.
   */
  @Override
  public Fornecedor buscaPorCnpj(String cnpj) {
    // There is no LIMIT or ORDER BY. If several rows share the value, only the first row the
    // cursor yields is mapped, and which one that is depends on SQLite's scan order.
    final String _sql = "SELECT * FROM FORNECEDORES WHERE CNPJ_CPF_CLI = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cnpj binds NULL, and `= NULL` never matches, so suppliers whose CNPJ_CPF_CLI is NULL
    // cannot be found this way; the result is null.
    if (cnpj == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cnpj);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfNomeFornecedor = _cursor.getColumnIndexOrThrow("NOME_CLI");
      final int _cursorIndexOfNomeFantasia = _cursor.getColumnIndexOrThrow("NOME_FANTASIA");
      final int _cursorIndexOfPessoaFisica = _cursor.getColumnIndexOrThrow("FISICA_OU_JURIDICA");
      final int _cursorIndexOfCadastroGeral = _cursor.getColumnIndexOrThrow("CNPJ_CPF_CLI");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("EMAIL");
      final int _cursorIndexOfTelefone = _cursor.getColumnIndexOrThrow("TELEFONE");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("TELEFONE2");
      final int _cursorIndexOfCelular = _cursor.getColumnIndexOrThrow("CELULAR");
      final int _cursorIndexOfContato = _cursor.getColumnIndexOrThrow("CONTATO");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("ENDERECO");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("BAIRRO");
      final int _cursorIndexOfCidade = _cursor.getColumnIndexOrThrow("CIDADE");
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("UF");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("CEP");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("DATA_CADASTRO");
      final int _cursorIndexOfDataUltimaCompra = _cursor.getColumnIndexOrThrow("DATA_ULT_COMP");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("SITUACAO");
      final int _cursorIndexOfComentario = _cursor.getColumnIndexOrThrow("COMENTARIO");
      final int _cursorIndexOfIbge = _cursor.getColumnIndexOrThrow("IBGE");
      final int _cursorIndexOfNumeroEndereco = _cursor.getColumnIndexOrThrow("NRO_ENDERECO");
      final int _cursorIndexOfComplementoEndereco = _cursor.getColumnIndexOrThrow("COMPLEMENTO_ENDERECO");
      final Fornecedor _result;
      // Only the first row is read; any further matching rows are left in the cursor and dropped
      // when it closes.
      if (_cursor.moveToFirst()) {
        _result = new Fornecedor();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNomeFornecedor;
        _tmpNomeFornecedor = _cursor.getString(_cursorIndexOfNomeFornecedor);
        _result.setNomeFornecedor(_tmpNomeFornecedor);
        final String _tmpNomeFantasia;
        _tmpNomeFantasia = _cursor.getString(_cursorIndexOfNomeFantasia);
        _result.setNomeFantasia(_tmpNomeFantasia);
        final String _tmpPessoaFisica;
        _tmpPessoaFisica = _cursor.getString(_cursorIndexOfPessoaFisica);
        _result.setPessoaFisica(_tmpPessoaFisica);
        final String _tmpCadastroGeral;
        _tmpCadastroGeral = _cursor.getString(_cursorIndexOfCadastroGeral);
        _result.setCadastroGeral(_tmpCadastroGeral);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpTelefone;
        _tmpTelefone = _cursor.getString(_cursorIndexOfTelefone);
        _result.setTelefone(_tmpTelefone);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _result.setTelefone2(_tmpTelefone2);
        final String _tmpCelular;
        _tmpCelular = _cursor.getString(_cursorIndexOfCelular);
        _result.setCelular(_tmpCelular);
        final String _tmpContato;
        _tmpContato = _cursor.getString(_cursorIndexOfContato);
        _result.setContato(_tmpContato);
        final String _tmpEndereco;
        _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
        _result.setEndereco(_tmpEndereco);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _result.setBairro(_tmpBairro);
        final String _tmpCidade;
        _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
        _result.setCidade(_tmpCidade);
        final String _tmpUf;
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _result.setUf(_tmpUf);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _result.setCep(_tmpCep);
        final String _tmpDataCadastro;
        _tmpDataCadastro = _cursor.getString(_cursorIndexOfDataCadastro);
        _result.setDataCadastro(_tmpDataCadastro);
        final String _tmpDataUltimaCompra;
        _tmpDataUltimaCompra = _cursor.getString(_cursorIndexOfDataUltimaCompra);
        _result.setDataUltimaCompra(_tmpDataUltimaCompra);
        final String _tmpSituacao;
        _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
        _result.setSituacao(_tmpSituacao);
        final byte[] _tmpComentario;
        _tmpComentario = _cursor.getBlob(_cursorIndexOfComentario);
        _result.setComentario(_tmpComentario);
        final String _tmpIbge;
        _tmpIbge = _cursor.getString(_cursorIndexOfIbge);
        _result.setIbge(_tmpIbge);
        final String _tmpNumeroEndereco;
        _tmpNumeroEndereco = _cursor.getString(_cursorIndexOfNumeroEndereco);
        _result.setNumeroEndereco(_tmpNumeroEndereco);
        final String _tmpComplementoEndereco;
        _tmpComplementoEndereco = _cursor.getString(_cursorIndexOfComplementoEndereco);
        _result.setComplementoEndereco(_tmpComplementoEndereco);
      } else {
        // Null return means no supplier with that value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one more than the largest ID in the table, or null when the table is empty.
   */
  @Override
  public Integer getProximoId() {
    // MAX over an empty table is NULL, and NULL+1 stays NULL, so the query still returns one row
    // but its value is NULL. For IDs 1, 5 and 7 the result is 8; gaps below the maximum are never
    // reused.
    final String _sql = "SELECT MAX(ID)+1 FROM FORNECEDORES";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is the single computed column. The isNull check turns the empty-table case into
        // a null Integer instead of a number.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        // Only reached if the cursor has no row at all; an aggregate query normally returns one
        // row, so the empty-table case goes through the isNull branch above.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries: close the cursor, then return the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }
}
