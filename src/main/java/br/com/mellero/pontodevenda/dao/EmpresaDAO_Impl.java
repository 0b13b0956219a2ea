/*
 * Stores and loads the single company record (Empresa) in the DADOS_EMP table through Room. The
 * constructor builds three statement adapters over the shared RoomDatabase: an INSERT OR REPLACE
 * one for insertAll, an INSERT OR ABORT one for insert, and an UPDATE keyed on CODIGO for update
 * and updateAll. Each write method wraps its adapter call in a transaction that commits only when
 * the call returns normally. get runs a one-row query and copies every column into a new Empresa
 * through its setters, returning null when the table is empty.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Empresa;

import java.util.List;

/**
 * Each method maps one DAO call onto either a prepared adapter or a cursor read, so column names
 * and bind positions must stay in step with the DADOS_EMP schema.
 */
public final class EmpresaDAO_Impl implements EmpresaDAO {
  /**
   * Shared by all three adapters and by get; every transaction in this class is opened and closed
   * on this object.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll; rows whose key already exists are overwritten instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEmpresa;

  /**
   * Used only by insert; a key conflict makes the insert fail instead of overwriting.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEmpresa_1;

  /**
   * Used by both update and updateAll; it matches rows by CODIGO.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEmpresa;

  /**
   * The adapters are created once here and reused by every later call, so their SQL text and bind
   * code are fixed for the life of this object.
   */
  public EmpresaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, SQLite deletes any existing row that clashes on a unique or primary key
    // before writing the new one, so passing an Empresa with an existing CODIGO replaces that
    // record.
    this.__insertionAdapterOfEmpresa = new EntityInsertionAdapter<Empresa>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DADOS_EMP`(`CODIGO`,`RAZAO`,`FANTASIA`,`CNPJ`,`IE`,`ENDERECO`,`BAIRRO`,`C_MUN`,`X_MUNICIPIO`,`UF`,`CEP`,`TELEFONE`,`LOGO`,`NRO_ENDERECO`,`COMPLEMENTO_ENDERECO`,`ID_CSC`,`CSC`,`CERTIFICADO`,`SENHA_CERTIFICADO`,`DATA_VALID_CERTIF`,`CRT`,`UTILIZAR_PIS_COFINS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Empresa value) {
        // The bind positions 1 to 22 must follow the column order in createQuery exactly, for
        // example CODIGO at 1 and UTILIZAR_PIS_COFINS at 22. Each boxed getter is checked for null
        // first so a missing value is stored as SQL NULL rather than unboxed.
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer is widened to long for bindLong; SQLite stores it as an INTEGER either
          // way.
          stmt.bindLong(1, value.getCodigo());
        }
        if (value.getRazaoSocial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRazaoSocial());
        }
        if (value.getNomeFantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeFantasia());
        }
        if (value.getCnpj() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCnpj());
        }
        if (value.getIe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIe());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndereco());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBairro());
        }
        if (value.getCodigoMunicipio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodigoMunicipio());
        }
        if (value.getNomeMunicipio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNomeMunicipio());
        }
        if (value.getUf() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUf());
        }
        if (value.getCep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCep());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTelefone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogo());
        }
        if (value.getNumeroEndereco() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumeroEndereco());
        }
        if (value.getComplementoEndereco() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComplementoEndereco());
        }
        if (value.getIdCsc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIdCsc());
        }
        if (value.getCsc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCsc());
        }
        if (value.getCertificado() == null) {
          stmt.bindNull(18);
        } else {
          // The certificate byte array is stored unchanged as a BLOB and read back with getBlob in
          // get.
          stmt.bindBlob(18, value.getCertificado());
        }
        if (value.getSenhaCertificado() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSenhaCertificado());
        }
        if (value.getValidadeCertificado() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getValidadeCertificado());
        }
        if (value.getCrt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCrt());
        }
        if (value.getUtilizarPisCofins() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getUtilizarPisCofins());
        }
      }
    };
    // Same column list and binding as the replace adapter. Under OR ABORT, a key conflict throws,
    // so insert never reaches setTransactionSuccessful and its transaction rolls back.
    this.__insertionAdapterOfEmpresa_1 = new EntityInsertionAdapter<Empresa>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `DADOS_EMP`(`CODIGO`,`RAZAO`,`FANTASIA`,`CNPJ`,`IE`,`ENDERECO`,`BAIRRO`,`C_MUN`,`X_MUNICIPIO`,`UF`,`CEP`,`TELEFONE`,`LOGO`,`NRO_ENDERECO`,`COMPLEMENTO_ENDERECO`,`ID_CSC`,`CSC`,`CERTIFICADO`,`SENHA_CERTIFICADO`,`DATA_VALID_CERTIF`,`CRT`,`UTILIZAR_PIS_COFINS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Empresa value) {
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCodigo());
        }
        if (value.getRazaoSocial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRazaoSocial());
        }
        if (value.getNomeFantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeFantasia());
        }
        if (value.getCnpj() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCnpj());
        }
        if (value.getIe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIe());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndereco());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBairro());
        }
        if (value.getCodigoMunicipio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodigoMunicipio());
        }
        if (value.getNomeMunicipio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNomeMunicipio());
        }
        if (value.getUf() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUf());
        }
        if (value.getCep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCep());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTelefone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogo());
        }
        if (value.getNumeroEndereco() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumeroEndereco());
        }
        if (value.getComplementoEndereco() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComplementoEndereco());
        }
        if (value.getIdCsc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIdCsc());
        }
        if (value.getCsc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCsc());
        }
        if (value.getCertificado() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getCertificado());
        }
        if (value.getSenhaCertificado() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSenhaCertificado());
        }
        if (value.getValidadeCertificado() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getValidadeCertificado());
        }
        if (value.getCrt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCrt());
        }
        if (value.getUtilizarPisCofins() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getUtilizarPisCofins());
        }
      }
    };
    // The statement has 23 parameters: 1 to 22 set the new column values, and 23 is the CODIGO
    // used in the WHERE clause.
    this.__updateAdapterOfEmpresa = new EntityDeletionOrUpdateAdapter<Empresa>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DADOS_EMP` SET `CODIGO` = ?,`RAZAO` = ?,`FANTASIA` = ?,`CNPJ` = ?,`IE` = ?,`ENDERECO` = ?,`BAIRRO` = ?,`C_MUN` = ?,`X_MUNICIPIO` = ?,`UF` = ?,`CEP` = ?,`TELEFONE` = ?,`LOGO` = ?,`NRO_ENDERECO` = ?,`COMPLEMENTO_ENDERECO` = ?,`ID_CSC` = ?,`CSC` = ?,`CERTIFICADO` = ?,`SENHA_CERTIFICADO` = ?,`DATA_VALID_CERTIF` = ?,`CRT` = ?,`UTILIZAR_PIS_COFINS` = ? WHERE `CODIGO` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Empresa value) {
        // CODIGO is bound twice, here as a new value and again at position 23 as the key. The
        // row's key is therefore rewritten to the same value it was matched on.
        if (value.getCodigo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCodigo());
        }
        if (value.getRazaoSocial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRazaoSocial());
        }
        if (value.getNomeFantasia() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeFantasia());
        }
        if (value.getCnpj() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCnpj());
        }
        if (value.getIe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIe());
        }
        if (value.getEndereco() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndereco());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBairro());
        }
        if (value.getCodigoMunicipio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCodigoMunicipio());
        }
        if (value.getNomeMunicipio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNomeMunicipio());
        }
        if (value.getUf() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUf());
        }
        if (value.getCep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCep());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTelefone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogo());
        }
        if (value.getNumeroEndereco() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumeroEndereco());
        }
        if (value.getComplementoEndereco() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getComplementoEndereco());
        }
        if (value.getIdCsc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIdCsc());
        }
        if (value.getCsc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCsc());
        }
        if (value.getCertificado() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getCertificado());
        }
        if (value.getSenhaCertificado() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSenhaCertificado());
        }
        if (value.getValidadeCertificado() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getValidadeCertificado());
        }
        if (value.getCrt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCrt());
        }
        if (value.getUtilizarPisCofins() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getUtilizarPisCofins());
        }
        // If CODIGO is null, the clause becomes CODIGO = NULL. In SQL that is never true, so no
        // row is changed and the update reports 0.
        if (value.getCodigo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCodigo());
        }
      }
    };
  }

  /**
   * The whole list is written in one transaction. If any row throws, endTransaction rolls back
   * every row already written in this call. The ids are returned in the same order as the list.
   */
  @Override
  public long[] insertAll(List<Empresa> objetos) {
    __db.beginTransaction();
    try {
      // Returns one row id per element, taken from each insert.
      long[] _result = __insertionAdapterOfEmpresa.insertAndReturnIdsArray(objetos);
      // Marks the transaction for commit only after every insert succeeded; skipping this line
      // would make endTransaction roll everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception. It commits only when the transaction was marked
      // successful above, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Returns the new row id. Because this path uses the OR ABORT adapter, an Empresa whose CODIGO
   * already exists throws instead of replacing the stored record.
   */
  @Override
  public long insert(Empresa objeto) {
    __db.beginTransaction();
    try {
      // The insert and its id lookup happen inside the transaction opened just above.
      long _result = __insertionAdapterOfEmpresa_1.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed across the list. An element whose CODIGO matches no
   * row contributes 0 instead of failing.
   */
  @Override
  public int updateAll(List<Empresa> objetos) {
    // Starts at 0 and receives a single addition, so the result is exactly the count reported by
    // the adapter.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and sums the affected-row counts, for
      // example 1 + 0 + 1 = 2 for three elements where the middle one is absent.
      _total +=__updateAdapterOfEmpresa.handleMultiple(objetos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with the given CODIGO exists and 0 otherwise, since CODIGO is the match
   * key.
   */
  @Override
  public int update(Empresa empresa) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds this one Empresa into the update statement and executes it.
      _total +=__updateAdapterOfEmpresa.handle(empresa);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads at most one row. With no ORDER BY, the query does not fix which row comes back if
   * several exist. Returns null when DADOS_EMP is empty.
   */
  @Override
  public Empresa get() {
    // LIMIT 1 stops SQLite after the first row, which fits a table expected to hold a single
    // company.
    final String _sql = "SELECT * FROM DADOS_EMP LIMIT 1";
    // Acquired with zero bind arguments because the SQL has no placeholders; it is released in the
    // finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before reading. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result, which surfaces a mismatch
      // between this mapping and the table.
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfRazaoSocial = _cursor.getColumnIndexOrThrow("RAZAO");
      final int _cursorIndexOfNomeFantasia = _cursor.getColumnIndexOrThrow("FANTASIA");
      final int _cursorIndexOfCnpj = _cursor.getColumnIndexOrThrow("CNPJ");
      final int _cursorIndexOfIe = _cursor.getColumnIndexOrThrow("IE");
      final int _cursorIndexOfEndereco = _cursor.getColumnIndexOrThrow("ENDERECO");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("BAIRRO");
      final int _cursorIndexOfCodigoMunicipio = _cursor.getColumnIndexOrThrow("C_MUN");
      final int _cursorIndexOfNomeMunicipio = _cursor.getColumnIndexOrThrow("X_MUNICIPIO");
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("UF");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("CEP");
      final int _cursorIndexOfTelefone = _cursor.getColumnIndexOrThrow("TELEFONE");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("LOGO");
      final int _cursorIndexOfNumeroEndereco = _cursor.getColumnIndexOrThrow("NRO_ENDERECO");
      final int _cursorIndexOfComplementoEndereco = _cursor.getColumnIndexOrThrow("COMPLEMENTO_ENDERECO");
      final int _cursorIndexOfIdCsc = _cursor.getColumnIndexOrThrow("ID_CSC");
      final int _cursorIndexOfCsc = _cursor.getColumnIndexOrThrow("CSC");
      final int _cursorIndexOfCertificado = _cursor.getColumnIndexOrThrow("CERTIFICADO");
      final int _cursorIndexOfSenhaCertificado = _cursor.getColumnIndexOrThrow("SENHA_CERTIFICADO");
      final int _cursorIndexOfValidadeCertificado = _cursor.getColumnIndexOrThrow("DATA_VALID_CERTIF");
      final int _cursorIndexOfCrt = _cursor.getColumnIndexOrThrow("CRT");
      final int _cursorIndexOfUtilizarPisCofins = _cursor.getColumnIndexOrThrow("UTILIZAR_PIS_COFINS");
      final Empresa _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Empresa();
        final Integer _tmpCodigo;
        // Integer columns are checked with isNull because getInt returns 0 for NULL. This keeps a
        // stored NULL distinct from a real 0 in the bean.
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        }
        _result.setCodigo(_tmpCodigo);
        final String _tmpRazaoSocial;
        // String columns are read directly, since getString already yields null for a NULL column.
        _tmpRazaoSocial = _cursor.getString(_cursorIndexOfRazaoSocial);
        _result.setRazaoSocial(_tmpRazaoSocial);
        final String _tmpNomeFantasia;
        _tmpNomeFantasia = _cursor.getString(_cursorIndexOfNomeFantasia);
        _result.setNomeFantasia(_tmpNomeFantasia);
        final String _tmpCnpj;
        _tmpCnpj = _cursor.getString(_cursorIndexOfCnpj);
        _result.setCnpj(_tmpCnpj);
        final String _tmpIe;
        _tmpIe = _cursor.getString(_cursorIndexOfIe);
        _result.setIe(_tmpIe);
        final String _tmpEndereco;
        _tmpEndereco = _cursor.getString(_cursorIndexOfEndereco);
        _result.setEndereco(_tmpEndereco);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _result.setBairro(_tmpBairro);
        final Integer _tmpCodigoMunicipio;
        // Same NULL check as for CODIGO, so an unset municipality code stays null rather than
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfCodigoMunicipio)) {
          _tmpCodigoMunicipio = null;
        } else {
          _tmpCodigoMunicipio = _cursor.getInt(_cursorIndexOfCodigoMunicipio);
        }
        _result.setCodigoMunicipio(_tmpCodigoMunicipio);
        final String _tmpNomeMunicipio;
        _tmpNomeMunicipio = _cursor.getString(_cursorIndexOfNomeMunicipio);
        _result.setNomeMunicipio(_tmpNomeMunicipio);
        final String _tmpUf;
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _result.setUf(_tmpUf);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _result.setCep(_tmpCep);
        final String _tmpTelefone;
        _tmpTelefone = _cursor.getString(_cursorIndexOfTelefone);
        _result.setTelefone(_tmpTelefone);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        _result.setLogo(_tmpLogo);
        final String _tmpNumeroEndereco;
        _tmpNumeroEndereco = _cursor.getString(_cursorIndexOfNumeroEndereco);
        _result.setNumeroEndereco(_tmpNumeroEndereco);
        final String _tmpComplementoEndereco;
        _tmpComplementoEndereco = _cursor.getString(_cursorIndexOfComplementoEndereco);
        _result.setComplementoEndereco(_tmpComplementoEndereco);
        final Integer _tmpIdCsc;
        // Same NULL check as for CODIGO, keeping an absent ID_CSC as null.
        if (_cursor.isNull(_cursorIndexOfIdCsc)) {
          _tmpIdCsc = null;
        } else {
          _tmpIdCsc = _cursor.getInt(_cursorIndexOfIdCsc);
        }
        _result.setIdCsc(_tmpIdCsc);
        final String _tmpCsc;
        _tmpCsc = _cursor.getString(_cursorIndexOfCsc);
        _result.setCsc(_tmpCsc);
        final byte[] _tmpCertificado;
        // getBlob returns null for a NULL column, so an unset certificate comes back as null
        // rather than an empty array.
        _tmpCertificado = _cursor.getBlob(_cursorIndexOfCertificado);
        _result.setCertificado(_tmpCertificado);
        final String _tmpSenhaCertificado;
        _tmpSenhaCertificado = _cursor.getString(_cursorIndexOfSenhaCertificado);
        _result.setSenhaCertificado(_tmpSenhaCertificado);
        final String _tmpValidadeCertificado;
        _tmpValidadeCertificado = _cursor.getString(_cursorIndexOfValidadeCertificado);
        _result.setValidadeCertificado(_tmpValidadeCertificado);
        final Integer _tmpCrt;
        // Same NULL check as for CODIGO, so an unset CRT is not read as 0.
        if (_cursor.isNull(_cursorIndexOfCrt)) {
          _tmpCrt = null;
        } else {
          _tmpCrt = _cursor.getInt(_cursorIndexOfCrt);
        }
        _result.setCrt(_tmpCrt);
        final Integer _tmpUtilizarPisCofins;
        // Same NULL check, so an unset UTILIZAR_PIS_COFINS flag stays null instead of reading as
        // 0.
        if (_cursor.isNull(_cursorIndexOfUtilizarPisCofins)) {
          _tmpUtilizarPisCofins = null;
        } else {
          _tmpUtilizarPisCofins = _cursor.getInt(_cursorIndexOfUtilizarPisCofins);
        }
        _result.setUtilizarPisCofins(_tmpUtilizarPisCofins);
      } else {
        // Empty table: callers must handle a null Empresa.
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even when reading throws. The cursor is closed before its statement is
      // released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
