/*
 * Stores and reads payment settings in the CONFIGURACOES_PAGAMENTOS table through Room. The
 * constructor builds three statement adapters, two inserts and one update, that bind the same
 * fourteen columns in the same order. insertAll writes with replace-on-conflict, insert writes
 * with abort-on-conflict, and update matches the row by ID. Each write runs inside its own
 * transaction on the shared database, and get maps the first row of the table back into a
 * ConfiguracoesPagamentos, or returns null when the table is empty.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos;

import java.util.List;

/**
 * Each public method opens and closes its own transaction or cursor, so a caller needs no setup
 * beyond passing a RoomDatabase to the constructor.
 */
public final class ConfiguracoesPagamentoDAO_Impl implements ConfiguracoesPagamentoDAO {
  /**
   * Database shared by all three adapters and by get; its beginTransaction/endTransaction calls
   * bracket every write in this class.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll; INSERT OR REPLACE means a row whose key conflicts with an existing one
   * replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConfiguracoesPagamentos;

  /**
   * Used only by insert; INSERT OR ABORT makes a key conflict fail the statement with an exception
   * instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConfiguracoesPagamentos_1;

  /**
   * Used only by update; it rewrites every column of the row whose ID equals the entity's ID.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConfiguracoesPagamentos;

  public ConfiguracoesPagamentoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfiguracoesPagamentos = new EntityInsertionAdapter<ConfiguracoesPagamentos>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions: ID is 1, the four TEF flags are 2 to 5, the
        // four text fields are 6 to 9, and the remaining numeric fields are 10 to 14. Reordering a
        // column here requires the same change in bind.
        return "INSERT OR REPLACE INTO `CONFIGURACOES_PAGAMENTOS`(`ID`,`UTILIZA_TEF`,`UTILIZA_TEF_SITEF`,`UTILIZA_TEF_VERO`,`UTILIZA_TEF_REDE`,`ENDERECO_SITEF`,`MAC_PINPAD`,`CODIGO_LOJA`,`CODIGO_TERMINAL`,`TIPO_PINPAD`,`IMPRIMIR_COMPROVANTE_ESTABELECIMENTO`,`IMPRIMIR_COMPROVANTE_CLIENTE`,`HOMOLOGACAO_SITEF_HABILITADA`,`TIPO_COMUNICACAO_EXTERNA`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfiguracoesPagamentos value) {
        // Every getter returns a boxed value, so each field is tested for null first and written
        // as SQL NULL; calling bindLong on a null Integer would throw during unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUtilizaTef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUtilizaTef());
        }
        if (value.getUtilizaSitef() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUtilizaSitef());
        }
        if (value.getUtilizaVero() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUtilizaVero());
        }
        if (value.getUtilizaRede() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUtilizaRede());
        }
        // Positions 6 to 9 are the only text columns and use bindString; all other fields are
        // numeric and use bindLong.
        if (value.getEnderecoSitef() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnderecoSitef());
        }
        if (value.getMacPinpad() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacPinpad());
        }
        if (value.getCodigoLoja() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCodigoLoja());
        }
        if (value.getCodigoTerminal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCodigoTerminal());
        }
        if (value.getTipoPinpad() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTipoPinpad());
        }
        if (value.getImprimirComprovanteEstaelecimento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getImprimirComprovanteEstaelecimento());
        }
        if (value.getImprimirComprovanteCliente() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getImprimirComprovanteCliente());
        }
        if (value.getHomologacaoSitefHabilitada() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHomologacaoSitefHabilitada());
        }
        if (value.getTipoComunicacaoExterna() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTipoComunicacaoExterna());
        }
      }
    };
    // Binds exactly like the replace adapter; only the conflict clause in createQuery differs, so
    // a change to the columns must be made in both.
    this.__insertionAdapterOfConfiguracoesPagamentos_1 = new EntityInsertionAdapter<ConfiguracoesPagamentos>(__db) {
      @Override
      public String createQuery() {
        // Same fourteen columns in the same order as the replace statement, so bind indices 1 to
        // 14 mean the same thing in both adapters.
        return "INSERT OR ABORT INTO `CONFIGURACOES_PAGAMENTOS`(`ID`,`UTILIZA_TEF`,`UTILIZA_TEF_SITEF`,`UTILIZA_TEF_VERO`,`UTILIZA_TEF_REDE`,`ENDERECO_SITEF`,`MAC_PINPAD`,`CODIGO_LOJA`,`CODIGO_TERMINAL`,`TIPO_PINPAD`,`IMPRIMIR_COMPROVANTE_ESTABELECIMENTO`,`IMPRIMIR_COMPROVANTE_CLIENTE`,`HOMOLOGACAO_SITEF_HABILITADA`,`TIPO_COMUNICACAO_EXTERNA`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfiguracoesPagamentos value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUtilizaTef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUtilizaTef());
        }
        if (value.getUtilizaSitef() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUtilizaSitef());
        }
        if (value.getUtilizaVero() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUtilizaVero());
        }
        if (value.getUtilizaRede() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUtilizaRede());
        }
        if (value.getEnderecoSitef() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnderecoSitef());
        }
        if (value.getMacPinpad() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacPinpad());
        }
        if (value.getCodigoLoja() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCodigoLoja());
        }
        if (value.getCodigoTerminal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCodigoTerminal());
        }
        if (value.getTipoPinpad() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTipoPinpad());
        }
        if (value.getImprimirComprovanteEstaelecimento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getImprimirComprovanteEstaelecimento());
        }
        if (value.getImprimirComprovanteCliente() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getImprimirComprovanteCliente());
        }
        if (value.getHomologacaoSitefHabilitada() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHomologacaoSitefHabilitada());
        }
        if (value.getTipoComunicacaoExterna() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTipoComunicacaoExterna());
        }
      }
    };
    this.__updateAdapterOfConfiguracoesPagamentos = new EntityDeletionOrUpdateAdapter<ConfiguracoesPagamentos>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: fourteen SET values followed by the ID again for the WHERE clause,
        // so the row is located by the entity's own ID and ID is rewritten with that same value.
        return "UPDATE OR ABORT `CONFIGURACOES_PAGAMENTOS` SET `ID` = ?,`UTILIZA_TEF` = ?,`UTILIZA_TEF_SITEF` = ?,`UTILIZA_TEF_VERO` = ?,`UTILIZA_TEF_REDE` = ?,`ENDERECO_SITEF` = ?,`MAC_PINPAD` = ?,`CODIGO_LOJA` = ?,`CODIGO_TERMINAL` = ?,`TIPO_PINPAD` = ?,`IMPRIMIR_COMPROVANTE_ESTABELECIMENTO` = ?,`IMPRIMIR_COMPROVANTE_CLIENTE` = ?,`HOMOLOGACAO_SITEF_HABILITADA` = ?,`TIPO_COMUNICACAO_EXTERNA` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfiguracoesPagamentos value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUtilizaTef() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUtilizaTef());
        }
        if (value.getUtilizaSitef() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUtilizaSitef());
        }
        if (value.getUtilizaVero() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUtilizaVero());
        }
        if (value.getUtilizaRede() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUtilizaRede());
        }
        if (value.getEnderecoSitef() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnderecoSitef());
        }
        if (value.getMacPinpad() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacPinpad());
        }
        if (value.getCodigoLoja() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCodigoLoja());
        }
        if (value.getCodigoTerminal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCodigoTerminal());
        }
        if (value.getTipoPinpad() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTipoPinpad());
        }
        if (value.getImprimirComprovanteEstaelecimento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getImprimirComprovanteEstaelecimento());
        }
        if (value.getImprimirComprovanteCliente() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getImprimirComprovanteCliente());
        }
        if (value.getHomologacaoSitefHabilitada() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHomologacaoSitefHabilitada());
        }
        if (value.getTipoComunicacaoExterna() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTipoComunicacaoExterna());
        }
        // Position 15 feeds the WHERE clause. If getId() is null, the statement becomes WHERE ID =
        // NULL, which is never true in SQL, so no row changes and update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is committed or, if any
   * insert throws, none are. The returned array holds one row id per element in list order; an
   * empty list gives an empty array.
   */
  @Override
  public long[] insertAll(List<ConfiguracoesPagamentos> objetos) {
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfConfiguracoesPagamentos.insertAndReturnIdsArray(objetos);
      // The transaction is marked successful only after the inserts return. endTransaction in
      // finally commits when it is marked and rolls back when an exception skipped the marking.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the new row. Because this adapter aborts on conflict, inserting an ID
   * that already exists throws and the transaction rolls back instead of replacing the row.
   */
  @Override
  public long insert(ConfiguracoesPagamentos objeto) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfConfiguracoesPagamentos_1.insertAndReturnId(objeto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * _total receives the count of rows the UPDATE changed: 1 when a row with the entity's ID
   * exists, 0 when none does.
   */
  @Override
  public int update(ConfiguracoesPagamentos objeto) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and runs the statement once.
      _total += __updateAdapterOfConfiguracoesPagamentos.handle(objeto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads a single configuration record. The query has LIMIT 1 and no ORDER BY, so if the table
   * ever holds several rows, SQLite does not fix which one is returned.
   */
  @Override
  public ConfiguracoesPagamentos get() {
    final String _sql = "SELECT * FROM CONFIGURACOES_PAGAMENTOS LIMIT 1";
    // Zero bind arguments, since the query has no placeholders; the statement is released back to
    // Room in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved before moveToFirst, so a missing column throws even when the
      // table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfUtilizaTef = _cursor.getColumnIndexOrThrow("UTILIZA_TEF");
      final int _cursorIndexOfUtilizaSitef = _cursor.getColumnIndexOrThrow("UTILIZA_TEF_SITEF");
      final int _cursorIndexOfUtilizaVero = _cursor.getColumnIndexOrThrow("UTILIZA_TEF_VERO");
      final int _cursorIndexOfUtilizaRede = _cursor.getColumnIndexOrThrow("UTILIZA_TEF_REDE");
      final int _cursorIndexOfEnderecoSitef = _cursor.getColumnIndexOrThrow("ENDERECO_SITEF");
      final int _cursorIndexOfMacPinpad = _cursor.getColumnIndexOrThrow("MAC_PINPAD");
      final int _cursorIndexOfCodigoLoja = _cursor.getColumnIndexOrThrow("CODIGO_LOJA");
      final int _cursorIndexOfCodigoTerminal = _cursor.getColumnIndexOrThrow("CODIGO_TERMINAL");
      final int _cursorIndexOfTipoPinpad = _cursor.getColumnIndexOrThrow("TIPO_PINPAD");
      final int _cursorIndexOfImprimirComprovanteEstaelecimento = _cursor.getColumnIndexOrThrow("IMPRIMIR_COMPROVANTE_ESTABELECIMENTO");
      final int _cursorIndexOfImprimirComprovanteCliente = _cursor.getColumnIndexOrThrow("IMPRIMIR_COMPROVANTE_CLIENTE");
      final int _cursorIndexOfHomologacaoSitefHabilitada = _cursor.getColumnIndexOrThrow("HOMOLOGACAO_SITEF_HABILITADA");
      final int _cursorIndexOfTipoComunicacaoExterna = _cursor.getColumnIndexOrThrow("TIPO_COMUNICACAO_EXTERNA");
      final ConfiguracoesPagamentos _result;
      // moveToFirst returns false on an empty result, which leads to the null return instead of an
      // object with empty fields.
      if (_cursor.moveToFirst()) {
        _result = new ConfiguracoesPagamentos();
        final Integer _tmpId;
        // isNull is checked before getInt so that a NULL column reaches the setter as null rather
        // than as a number; the same pattern repeats for every integer column.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpUtilizaTef;
        if (_cursor.isNull(_cursorIndexOfUtilizaTef)) {
          _tmpUtilizaTef = null;
        } else {
          _tmpUtilizaTef = _cursor.getInt(_cursorIndexOfUtilizaTef);
        }
        _result.setUtilizaTef(_tmpUtilizaTef);
        final Integer _tmpUtilizaSitef;
        if (_cursor.isNull(_cursorIndexOfUtilizaSitef)) {
          _tmpUtilizaSitef = null;
        } else {
          _tmpUtilizaSitef = _cursor.getInt(_cursorIndexOfUtilizaSitef);
        }
        _result.setUtilizaSitef(_tmpUtilizaSitef);
        final Integer _tmpUtilizaVero;
        if (_cursor.isNull(_cursorIndexOfUtilizaVero)) {
          _tmpUtilizaVero = null;
        } else {
          _tmpUtilizaVero = _cursor.getInt(_cursorIndexOfUtilizaVero);
        }
        _result.setUtilizaVero(_tmpUtilizaVero);
        final Integer _tmpUtilizaRede;
        if (_cursor.isNull(_cursorIndexOfUtilizaRede)) {
          _tmpUtilizaRede = null;
        } else {
          _tmpUtilizaRede = _cursor.getInt(_cursorIndexOfUtilizaRede);
        }
        _result.setUtilizaRede(_tmpUtilizaRede);
        final String _tmpEnderecoSitef;
        // Text columns skip the isNull check because Cursor.getString already returns null for a
        // NULL value.
        _tmpEnderecoSitef = _cursor.getString(_cursorIndexOfEnderecoSitef);
        _result.setEnderecoSitef(_tmpEnderecoSitef);
        final String _tmpMacPinpad;
        _tmpMacPinpad = _cursor.getString(_cursorIndexOfMacPinpad);
        _result.setMacPinpad(_tmpMacPinpad);
        final String _tmpCodigoLoja;
        _tmpCodigoLoja = _cursor.getString(_cursorIndexOfCodigoLoja);
        _result.setCodigoLoja(_tmpCodigoLoja);
        final String _tmpCodigoTerminal;
        _tmpCodigoTerminal = _cursor.getString(_cursorIndexOfCodigoTerminal);
        _result.setCodigoTerminal(_tmpCodigoTerminal);
        final Integer _tmpTipoPinpad;
        if (_cursor.isNull(_cursorIndexOfTipoPinpad)) {
          _tmpTipoPinpad = null;
        } else {
          _tmpTipoPinpad = _cursor.getInt(_cursorIndexOfTipoPinpad);
        }
        _result.setTipoPinpad(_tmpTipoPinpad);
        final Integer _tmpImprimirComprovanteEstaelecimento;
        if (_cursor.isNull(_cursorIndexOfImprimirComprovanteEstaelecimento)) {
          _tmpImprimirComprovanteEstaelecimento = null;
        } else {
          _tmpImprimirComprovanteEstaelecimento = _cursor.getInt(_cursorIndexOfImprimirComprovanteEstaelecimento);
        }
        _result.setImprimirComprovanteEstaelecimento(_tmpImprimirComprovanteEstaelecimento);
        final Integer _tmpImprimirComprovanteCliente;
        if (_cursor.isNull(_cursorIndexOfImprimirComprovanteCliente)) {
          _tmpImprimirComprovanteCliente = null;
        } else {
          _tmpImprimirComprovanteCliente = _cursor.getInt(_cursorIndexOfImprimirComprovanteCliente);
        }
        _result.setImprimirComprovanteCliente(_tmpImprimirComprovanteCliente);
        final Integer _tmpHomologacaoSitefHabilitada;
        if (_cursor.isNull(_cursorIndexOfHomologacaoSitefHabilitada)) {
          _tmpHomologacaoSitefHabilitada = null;
        } else {
          _tmpHomologacaoSitefHabilitada = _cursor.getInt(_cursorIndexOfHomologacaoSitefHabilitada);
        }
        _result.setHomologacaoSitefHabilitada(_tmpHomologacaoSitefHabilitada);
        final Integer _tmpTipoComunicacaoExterna;
        if (_cursor.isNull(_cursorIndexOfTipoComunicacaoExterna)) {
          _tmpTipoComunicacaoExterna = null;
        } else {
          _tmpTipoComunicacaoExterna = _cursor.getInt(_cursorIndexOfTipoComunicacaoExterna);
        }
        _result.setTipoComunicacaoExterna(_tmpTipoComunicacaoExterna);
      } else {
        _result = null;
      }
      // Holds either the filled object or null; every setter has already run once by this point
      // when a row was found.
      return _result;
    } finally {
      // Runs in finally so the cursor is closed and the query is returned to Room's pool even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
