/*
 * Stores and reads back a record of settings in the CONFIGURACOES table through a Room
 * RoomDatabase. The constructor builds four reusable statements on the one database handle: an
 * insert, a delete by ID, an update by ID and a delete of every row. Each write method runs its
 * statement inside its own transaction, which commits only if the statement returns without
 * throwing. Writes copy the 34 Configuracoes properties into positional parameters in a fixed
 * column order, and get() does the reverse, reading the first row of a SELECT into a new
 * Configuracoes column by column. The column order in the SQL strings and the index numbers in the
 * bind methods must be changed together.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.Configuracoes;

@SuppressWarnings("unchecked")
public final class ConfiguracoesDAO_Impl implements ConfiguracoesDAO {
  /**
   * Database handle shared by all four statements below. The write methods use it to open and
   * close their transactions, and get() uses it to run its query.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for a full row. insert() uses it to get back the row id the new row received.
   */
  private final EntityInsertionAdapter<Configuracoes> __insertionAdapterOfConfiguracoes;

  /**
   * Delete statement that matches a row by ID only, so every other property of the passed object
   * is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Configuracoes> __deletionAdapterOfConfiguracoes;

  /**
   * Update statement that rewrites all 34 columns of the row whose ID matches the object's ID.
   */
  private final EntityDeletionOrUpdateAdapter<Configuracoes> __updateAdapterOfConfiguracoes;

  /**
   * Parameterless statement that clears the table. It is acquired and released around each
   * deleteAll() call so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfiguracoesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO instance and reused on every insert() call. Its SQL comes from
    // createQuery() and its values from bind().
    this.__insertionAdapterOfConfiguracoes = new EntityInsertionAdapter<Configuracoes>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict end this statement with an exception. insert() then
        // skips setTransactionSuccessful, so the enclosing transaction is rolled back. The 34
        // placeholders line up one to one with the 34 columns listed, in the same order.
        return "INSERT OR ABORT INTO `CONFIGURACOES`(`ID`,`LOGO_WHITE_LABEL`,`NOME_WHITE_LABEL`,`TAMANHO_IMPRESSAO`,`MAC_IMPRESSORA`,`TIPO_IMPRESSORA`,`IP_IMPRESSORA`,`NOME_IMPRESSORA`,`POSSUI_GUILHOTINA`,`DIAS_AVISO_VALIDADE_CERTIFICADO`,`VALIDADE_CERTIFICADO_DIGITAL`,`ULTIMO_BACKUP`,`NUMERO_NFCE`,`SERIE_NFCE`,`AMBIENTE_NFCE`,`CHAVE_LICENCA`,`VALIDADE_LICENCA`,`NFCE_HABILITADA`,`COMPROVANTE_HABILITADO`,`MOSTRAR_NOME_COMPROVANTE`,`MOSTRAR_NUMERO_COMPROVANTE`,`IMPRIMIR_RECIBO_INTERNO`,`HABILITAR_OBSERVACOES_PRODUTOS`,`HABILITAR_IMPRESSAO_DEMONSTRACAO`,`ACUMULAR_PRODUTOS_VENDA`,`AGRUPAR_CATEGORIAS_VERTICALMENTE`,`UTILIZAR_INGREDIENTES`,`UTILIZAR_ATALHO_PRECO`,`HABILITAR_BACKUP_AUTOMATICO`,`USA_SINCRONIA`,`MOSTRAR_PRODUTOS_IMPRESSAO_RELATORIO`,`MOSTRAR_PRODUTOS_RELATORIO_A4`,`UTILIZAR_VENDA_RAPIDA`,`ESPACAMENTO_LINHAS_FINAL_CUPOM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuracoes value) {
        // Each property follows one pattern: null becomes SQL NULL, and any other value goes to
        // its 1-based placeholder. For example, a null ID binds NULL at position 1 and an ID of 7
        // binds 7 at position 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The logo is the only property bound as a blob. Its bytes go into LOGO_WHITE_LABEL as
        // they are.
        if (value.getLogoWhiteLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getLogoWhiteLabel());
        }
        if (value.getNomeWhiteLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeWhiteLabel());
        }
        if (value.getTamanhoImpressao() == null) {
          stmt.bindNull(4);
        } else {
          // Integer properties are unboxed and widened to long for bindLong. Every value written
          // this way fits back into the getInt reads in get().
          stmt.bindLong(4, value.getTamanhoImpressao());
        }
        if (value.getMacImpressora() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMacImpressora());
        }
        if (value.getTipoImpressora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTipoImpressora());
        }
        if (value.getIpImpressora() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpImpressora());
        }
        if (value.getNomeImpressora() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNomeImpressora());
        }
        if (value.getPossuiGuilhotina() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPossuiGuilhotina());
        }
        if (value.getDiasAvisoValidadeCertificado() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiasAvisoValidadeCertificado());
        }
        if (value.getValidadeCertificadoDigital() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValidadeCertificadoDigital());
        }
        if (value.getUltimoBackup() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUltimoBackup());
        }
        if (value.getNumeroNfce() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNumeroNfce());
        }
        if (value.getSerieNfce() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSerieNfce());
        }
        if (value.getAmbienteNfce() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAmbienteNfce());
        }
        if (value.getChaveLicenca() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChaveLicenca());
        }
        if (value.getValidadeLicenca() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getValidadeLicenca());
        }
        if (value.getNfceHabilitada() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getNfceHabilitada());
        }
        if (value.getComprovanteHabilitado() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getComprovanteHabilitado());
        }
        if (value.getMostrarNomeComprovante() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMostrarNomeComprovante());
        }
        if (value.getMostrarNumeroComprovante() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getMostrarNumeroComprovante());
        }
        if (value.getImprimirReciboInterno() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getImprimirReciboInterno());
        }
        if (value.getHabilitarObservacoesProdutos() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getHabilitarObservacoesProdutos());
        }
        if (value.getHabilitarImpressaoDemonstracao() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getHabilitarImpressaoDemonstracao());
        }
        if (value.getAcumularProdutosVenda() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAcumularProdutosVenda());
        }
        if (value.getAgruparCategoriasVerticalmente() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getAgruparCategoriasVerticalmente());
        }
        if (value.getUtilizarIngredientes() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getUtilizarIngredientes());
        }
        if (value.getUtilizarAtalhoPreco() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getUtilizarAtalhoPreco());
        }
        if (value.getHabilitarBackupAutomatico() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getHabilitarBackupAutomatico());
        }
        if (value.getUsaSincronia() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getUsaSincronia());
        }
        if (value.getMostrarProdutosImpressaoRelatorio() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getMostrarProdutosImpressaoRelatorio());
        }
        if (value.getMostrarProdutosRelatorioA4() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getMostrarProdutosRelatorioA4());
        }
        if (value.getUtilizarVendaRapida() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getUtilizarVendaRapida());
        }
        // Position 34 is the last placeholder of the insert, so a new column needs a new
        // placeholder, a new position 35 here and a matching read in get().
        if (value.getEspacamentoFinalCupom() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getEspacamentoFinalCupom());
        }
      }
    };
    // Only the ID identifies which row to remove. An object whose ID was never set binds NULL, and
    // in SQL "ID = NULL" is never true, so nothing is deleted.
    this.__deletionAdapterOfConfiguracoes = new EntityDeletionOrUpdateAdapter<Configuracoes>(__db) {
      @Override
      public String createQuery() {
        // At most the rows whose ID equals the bound value are removed. The count comes back from
        // handle(), but delete() discards it.
        return "DELETE FROM `CONFIGURACOES` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuracoes value) {
        // Position 1 is the only placeholder in the delete, so the ID goes there.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Reuses the same binding order as the insert for positions 1 to 34, then adds the ID a second
    // time for the WHERE clause.
    this.__updateAdapterOfConfiguracoes = new EntityDeletionOrUpdateAdapter<Configuracoes>(__db) {
      @Override
      public String createQuery() {
        // SET ID = ? receives the same ID as WHERE ID = ?, so the row's key is written back
        // unchanged. OR ABORT turns a constraint conflict into an exception that update() lets
        // propagate.
        return "UPDATE OR ABORT `CONFIGURACOES` SET `ID` = ?,`LOGO_WHITE_LABEL` = ?,`NOME_WHITE_LABEL` = ?,`TAMANHO_IMPRESSAO` = ?,`MAC_IMPRESSORA` = ?,`TIPO_IMPRESSORA` = ?,`IP_IMPRESSORA` = ?,`NOME_IMPRESSORA` = ?,`POSSUI_GUILHOTINA` = ?,`DIAS_AVISO_VALIDADE_CERTIFICADO` = ?,`VALIDADE_CERTIFICADO_DIGITAL` = ?,`ULTIMO_BACKUP` = ?,`NUMERO_NFCE` = ?,`SERIE_NFCE` = ?,`AMBIENTE_NFCE` = ?,`CHAVE_LICENCA` = ?,`VALIDADE_LICENCA` = ?,`NFCE_HABILITADA` = ?,`COMPROVANTE_HABILITADO` = ?,`MOSTRAR_NOME_COMPROVANTE` = ?,`MOSTRAR_NUMERO_COMPROVANTE` = ?,`IMPRIMIR_RECIBO_INTERNO` = ?,`HABILITAR_OBSERVACOES_PRODUTOS` = ?,`HABILITAR_IMPRESSAO_DEMONSTRACAO` = ?,`ACUMULAR_PRODUTOS_VENDA` = ?,`AGRUPAR_CATEGORIAS_VERTICALMENTE` = ?,`UTILIZAR_INGREDIENTES` = ?,`UTILIZAR_ATALHO_PRECO` = ?,`HABILITAR_BACKUP_AUTOMATICO` = ?,`USA_SINCRONIA` = ?,`MOSTRAR_PRODUTOS_IMPRESSAO_RELATORIO` = ?,`MOSTRAR_PRODUTOS_RELATORIO_A4` = ?,`UTILIZAR_VENDA_RAPIDA` = ?,`ESPACAMENTO_LINHAS_FINAL_CUPOM` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuracoes value) {
        // Positions 1 to 34 mirror the insert's bind() exactly. A change to one must be copied to
        // the other, or values land in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLogoWhiteLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getLogoWhiteLabel());
        }
        if (value.getNomeWhiteLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeWhiteLabel());
        }
        if (value.getTamanhoImpressao() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTamanhoImpressao());
        }
        if (value.getMacImpressora() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMacImpressora());
        }
        if (value.getTipoImpressora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTipoImpressora());
        }
        if (value.getIpImpressora() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpImpressora());
        }
        if (value.getNomeImpressora() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNomeImpressora());
        }
        if (value.getPossuiGuilhotina() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPossuiGuilhotina());
        }
        if (value.getDiasAvisoValidadeCertificado() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDiasAvisoValidadeCertificado());
        }
        if (value.getValidadeCertificadoDigital() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValidadeCertificadoDigital());
        }
        if (value.getUltimoBackup() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUltimoBackup());
        }
        if (value.getNumeroNfce() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNumeroNfce());
        }
        if (value.getSerieNfce() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSerieNfce());
        }
        if (value.getAmbienteNfce() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAmbienteNfce());
        }
        if (value.getChaveLicenca() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChaveLicenca());
        }
        if (value.getValidadeLicenca() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getValidadeLicenca());
        }
        if (value.getNfceHabilitada() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getNfceHabilitada());
        }
        if (value.getComprovanteHabilitado() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getComprovanteHabilitado());
        }
        if (value.getMostrarNomeComprovante() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMostrarNomeComprovante());
        }
        if (value.getMostrarNumeroComprovante() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getMostrarNumeroComprovante());
        }
        if (value.getImprimirReciboInterno() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getImprimirReciboInterno());
        }
        if (value.getHabilitarObservacoesProdutos() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getHabilitarObservacoesProdutos());
        }
        if (value.getHabilitarImpressaoDemonstracao() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getHabilitarImpressaoDemonstracao());
        }
        if (value.getAcumularProdutosVenda() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getAcumularProdutosVenda());
        }
        if (value.getAgruparCategoriasVerticalmente() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getAgruparCategoriasVerticalmente());
        }
        if (value.getUtilizarIngredientes() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getUtilizarIngredientes());
        }
        if (value.getUtilizarAtalhoPreco() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getUtilizarAtalhoPreco());
        }
        if (value.getHabilitarBackupAutomatico() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getHabilitarBackupAutomatico());
        }
        if (value.getUsaSincronia() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getUsaSincronia());
        }
        if (value.getMostrarProdutosImpressaoRelatorio() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getMostrarProdutosImpressaoRelatorio());
        }
        if (value.getMostrarProdutosRelatorioA4() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getMostrarProdutosRelatorioA4());
        }
        if (value.getUtilizarVendaRapida() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getUtilizarVendaRapida());
        }
        if (value.getEspacamentoFinalCupom() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getEspacamentoFinalCupom());
        }
        // Position 35 feeds the WHERE clause. With a null ID it binds NULL, no row matches, and
        // update() returns 0.
        if (value.getId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getId());
        }
      }
    };
    // Holds no bound values, so a single prepared instance can be handed out by acquire() and
    // given back by release().
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in CONFIGURACOES is removed.
        final String _query = "DELETE FROM CONFIGURACOES";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Configuracoes objeto) {
    // The transaction is opened before the insert so that an exception thrown by the adapter
    // leaves the table unchanged.
    __db.beginTransaction();
    try {
      // Binds the object through the insertion adapter and returns the id SQLite reports for the
      // row just inserted.
      final long _result = __insertionAdapterOfConfiguracoes.insertAndReturnId(objeto);
      // Marks the transaction to commit. This line is only reached when the insert did not throw.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure. Without a prior setTransactionSuccessful call, the work
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Configuracoes objeto) {
    __db.beginTransaction();
    try {
      // handle() binds the object's ID and runs the delete. The affected-row count it returns is
      // not passed on to the caller.
      __deletionAdapterOfConfiguracoes.handle(objeto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Configuracoes objeto) {
    // Starts at 0 and receives the single handle() result, so the method returns the number of
    // rows matched by ID, for example 1 for an existing ID and 0 for an unknown or null one.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() binds all 35 parameters and runs the update, returning how many rows it changed.
      _total += __updateAdapterOfConfiguracoes.handle(objeto);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction opens. The matching release happens in the finally block, so
    // the statement goes back to reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows deleted is returned by executeUpdateDelete but not kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still being closed.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Configuracoes get() {
    // LIMIT 1 caps the result at one row. With no ORDER BY, SQLite picks which row if the table
    // holds more than one.
    final String _sql = "SELECT * FROM CONFIGURACOES LIMIT 1";
    // The query takes 0 bind arguments, since nothing in the SQL is parameterized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All column indexes are looked up before moveToFirst. A column missing from the table
      // therefore throws IllegalArgumentException even when the table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfLogoWhiteLabel = _cursor.getColumnIndexOrThrow("LOGO_WHITE_LABEL");
      final int _cursorIndexOfNomeWhiteLabel = _cursor.getColumnIndexOrThrow("NOME_WHITE_LABEL");
      final int _cursorIndexOfTamanhoImpressao = _cursor.getColumnIndexOrThrow("TAMANHO_IMPRESSAO");
      final int _cursorIndexOfMacImpressora = _cursor.getColumnIndexOrThrow("MAC_IMPRESSORA");
      final int _cursorIndexOfTipoImpressora = _cursor.getColumnIndexOrThrow("TIPO_IMPRESSORA");
      final int _cursorIndexOfIpImpressora = _cursor.getColumnIndexOrThrow("IP_IMPRESSORA");
      final int _cursorIndexOfNomeImpressora = _cursor.getColumnIndexOrThrow("NOME_IMPRESSORA");
      final int _cursorIndexOfPossuiGuilhotina = _cursor.getColumnIndexOrThrow("POSSUI_GUILHOTINA");
      final int _cursorIndexOfDiasAvisoValidadeCertificado = _cursor.getColumnIndexOrThrow("DIAS_AVISO_VALIDADE_CERTIFICADO");
      final int _cursorIndexOfValidadeCertificadoDigital = _cursor.getColumnIndexOrThrow("VALIDADE_CERTIFICADO_DIGITAL");
      final int _cursorIndexOfUltimoBackup = _cursor.getColumnIndexOrThrow("ULTIMO_BACKUP");
      final int _cursorIndexOfNumeroNfce = _cursor.getColumnIndexOrThrow("NUMERO_NFCE");
      final int _cursorIndexOfSerieNfce = _cursor.getColumnIndexOrThrow("SERIE_NFCE");
      final int _cursorIndexOfAmbienteNfce = _cursor.getColumnIndexOrThrow("AMBIENTE_NFCE");
      final int _cursorIndexOfChaveLicenca = _cursor.getColumnIndexOrThrow("CHAVE_LICENCA");
      final int _cursorIndexOfValidadeLicenca = _cursor.getColumnIndexOrThrow("VALIDADE_LICENCA");
      final int _cursorIndexOfNfceHabilitada = _cursor.getColumnIndexOrThrow("NFCE_HABILITADA");
      final int _cursorIndexOfComprovanteHabilitado = _cursor.getColumnIndexOrThrow("COMPROVANTE_HABILITADO");
      final int _cursorIndexOfMostrarNomeComprovante = _cursor.getColumnIndexOrThrow("MOSTRAR_NOME_COMPROVANTE");
      final int _cursorIndexOfMostrarNumeroComprovante = _cursor.getColumnIndexOrThrow("MOSTRAR_NUMERO_COMPROVANTE");
      final int _cursorIndexOfImprimirReciboInterno = _cursor.getColumnIndexOrThrow("IMPRIMIR_RECIBO_INTERNO");
      final int _cursorIndexOfHabilitarObservacoesProdutos = _cursor.getColumnIndexOrThrow("HABILITAR_OBSERVACOES_PRODUTOS");
      final int _cursorIndexOfHabilitarImpressaoDemonstracao = _cursor.getColumnIndexOrThrow("HABILITAR_IMPRESSAO_DEMONSTRACAO");
      final int _cursorIndexOfAcumularProdutosVenda = _cursor.getColumnIndexOrThrow("ACUMULAR_PRODUTOS_VENDA");
      final int _cursorIndexOfAgruparCategoriasVerticalmente = _cursor.getColumnIndexOrThrow("AGRUPAR_CATEGORIAS_VERTICALMENTE");
      final int _cursorIndexOfUtilizarIngredientes = _cursor.getColumnIndexOrThrow("UTILIZAR_INGREDIENTES");
      final int _cursorIndexOfUtilizarAtalhoPreco = _cursor.getColumnIndexOrThrow("UTILIZAR_ATALHO_PRECO");
      final int _cursorIndexOfHabilitarBackupAutomatico = _cursor.getColumnIndexOrThrow("HABILITAR_BACKUP_AUTOMATICO");
      final int _cursorIndexOfUsaSincronia = _cursor.getColumnIndexOrThrow("USA_SINCRONIA");
      final int _cursorIndexOfMostrarProdutosImpressaoRelatorio = _cursor.getColumnIndexOrThrow("MOSTRAR_PRODUTOS_IMPRESSAO_RELATORIO");
      final int _cursorIndexOfMostrarProdutosRelatorioA4 = _cursor.getColumnIndexOrThrow("MOSTRAR_PRODUTOS_RELATORIO_A4");
      final int _cursorIndexOfUtilizarVendaRapida = _cursor.getColumnIndexOrThrow("UTILIZAR_VENDA_RAPIDA");
      final int _cursorIndexOfEspacamentoFinalCupom = _cursor.getColumnIndexOrThrow("ESPACAMENTO_LINHAS_FINAL_CUPOM");
      final Configuracoes _result;
      // moveToFirst returns false on an empty result, which takes the else branch and makes get()
      // return null.
      if(_cursor.moveToFirst()) {
        _result = new Configuracoes();
        final Integer _tmpId;
        // Integer columns are checked with isNull first, because getInt's result for a NULL value
        // is not defined as null. This keeps a stored NULL distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final byte[] _tmpLogoWhiteLabel;
        // Blob and string columns are read without an isNull check, so whatever the cursor returns
        // for NULL is passed straight to the setter.
        _tmpLogoWhiteLabel = _cursor.getBlob(_cursorIndexOfLogoWhiteLabel);
        _result.setLogoWhiteLabel(_tmpLogoWhiteLabel);
        final String _tmpNomeWhiteLabel;
        // Strings are read as text, mirroring the bindString calls used for these columns on
        // write.
        _tmpNomeWhiteLabel = _cursor.getString(_cursorIndexOfNomeWhiteLabel);
        _result.setNomeWhiteLabel(_tmpNomeWhiteLabel);
        final Integer _tmpTamanhoImpressao;
        if (_cursor.isNull(_cursorIndexOfTamanhoImpressao)) {
          _tmpTamanhoImpressao = null;
        } else {
          _tmpTamanhoImpressao = _cursor.getInt(_cursorIndexOfTamanhoImpressao);
        }
        _result.setTamanhoImpressao(_tmpTamanhoImpressao);
        final String _tmpMacImpressora;
        _tmpMacImpressora = _cursor.getString(_cursorIndexOfMacImpressora);
        _result.setMacImpressora(_tmpMacImpressora);
        final Integer _tmpTipoImpressora;
        if (_cursor.isNull(_cursorIndexOfTipoImpressora)) {
          _tmpTipoImpressora = null;
        } else {
          _tmpTipoImpressora = _cursor.getInt(_cursorIndexOfTipoImpressora);
        }
        _result.setTipoImpressora(_tmpTipoImpressora);
        final String _tmpIpImpressora;
        _tmpIpImpressora = _cursor.getString(_cursorIndexOfIpImpressora);
        _result.setIpImpressora(_tmpIpImpressora);
        final String _tmpNomeImpressora;
        _tmpNomeImpressora = _cursor.getString(_cursorIndexOfNomeImpressora);
        _result.setNomeImpressora(_tmpNomeImpressora);
        final Integer _tmpPossuiGuilhotina;
        if (_cursor.isNull(_cursorIndexOfPossuiGuilhotina)) {
          _tmpPossuiGuilhotina = null;
        } else {
          _tmpPossuiGuilhotina = _cursor.getInt(_cursorIndexOfPossuiGuilhotina);
        }
        _result.setPossuiGuilhotina(_tmpPossuiGuilhotina);
        final Integer _tmpDiasAvisoValidadeCertificado;
        if (_cursor.isNull(_cursorIndexOfDiasAvisoValidadeCertificado)) {
          _tmpDiasAvisoValidadeCertificado = null;
        } else {
          _tmpDiasAvisoValidadeCertificado = _cursor.getInt(_cursorIndexOfDiasAvisoValidadeCertificado);
        }
        _result.setDiasAvisoValidadeCertificado(_tmpDiasAvisoValidadeCertificado);
        final String _tmpValidadeCertificadoDigital;
        _tmpValidadeCertificadoDigital = _cursor.getString(_cursorIndexOfValidadeCertificadoDigital);
        _result.setValidadeCertificadoDigital(_tmpValidadeCertificadoDigital);
        final String _tmpUltimoBackup;
        _tmpUltimoBackup = _cursor.getString(_cursorIndexOfUltimoBackup);
        _result.setUltimoBackup(_tmpUltimoBackup);
        final Integer _tmpNumeroNfce;
        if (_cursor.isNull(_cursorIndexOfNumeroNfce)) {
          _tmpNumeroNfce = null;
        } else {
          _tmpNumeroNfce = _cursor.getInt(_cursorIndexOfNumeroNfce);
        }
        _result.setNumeroNfce(_tmpNumeroNfce);
        final Integer _tmpSerieNfce;
        if (_cursor.isNull(_cursorIndexOfSerieNfce)) {
          _tmpSerieNfce = null;
        } else {
          _tmpSerieNfce = _cursor.getInt(_cursorIndexOfSerieNfce);
        }
        _result.setSerieNfce(_tmpSerieNfce);
        final Integer _tmpAmbienteNfce;
        if (_cursor.isNull(_cursorIndexOfAmbienteNfce)) {
          _tmpAmbienteNfce = null;
        } else {
          _tmpAmbienteNfce = _cursor.getInt(_cursorIndexOfAmbienteNfce);
        }
        _result.setAmbienteNfce(_tmpAmbienteNfce);
        final String _tmpChaveLicenca;
        _tmpChaveLicenca = _cursor.getString(_cursorIndexOfChaveLicenca);
        _result.setChaveLicenca(_tmpChaveLicenca);
        final String _tmpValidadeLicenca;
        _tmpValidadeLicenca = _cursor.getString(_cursorIndexOfValidadeLicenca);
        _result.setValidadeLicenca(_tmpValidadeLicenca);
        final Integer _tmpNfceHabilitada;
        if (_cursor.isNull(_cursorIndexOfNfceHabilitada)) {
          _tmpNfceHabilitada = null;
        } else {
          _tmpNfceHabilitada = _cursor.getInt(_cursorIndexOfNfceHabilitada);
        }
        _result.setNfceHabilitada(_tmpNfceHabilitada);
        final Integer _tmpComprovanteHabilitado;
        if (_cursor.isNull(_cursorIndexOfComprovanteHabilitado)) {
          _tmpComprovanteHabilitado = null;
        } else {
          _tmpComprovanteHabilitado = _cursor.getInt(_cursorIndexOfComprovanteHabilitado);
        }
        _result.setComprovanteHabilitado(_tmpComprovanteHabilitado);
        final Integer _tmpMostrarNomeComprovante;
        if (_cursor.isNull(_cursorIndexOfMostrarNomeComprovante)) {
          _tmpMostrarNomeComprovante = null;
        } else {
          _tmpMostrarNomeComprovante = _cursor.getInt(_cursorIndexOfMostrarNomeComprovante);
        }
        _result.setMostrarNomeComprovante(_tmpMostrarNomeComprovante);
        final Integer _tmpMostrarNumeroComprovante;
        if (_cursor.isNull(_cursorIndexOfMostrarNumeroComprovante)) {
          _tmpMostrarNumeroComprovante = null;
        } else {
          _tmpMostrarNumeroComprovante = _cursor.getInt(_cursorIndexOfMostrarNumeroComprovante);
        }
        _result.setMostrarNumeroComprovante(_tmpMostrarNumeroComprovante);
        final Integer _tmpImprimirReciboInterno;
        if (_cursor.isNull(_cursorIndexOfImprimirReciboInterno)) {
          _tmpImprimirReciboInterno = null;
        } else {
          _tmpImprimirReciboInterno = _cursor.getInt(_cursorIndexOfImprimirReciboInterno);
        }
        _result.setImprimirReciboInterno(_tmpImprimirReciboInterno);
        final Integer _tmpHabilitarObservacoesProdutos;
        if (_cursor.isNull(_cursorIndexOfHabilitarObservacoesProdutos)) {
          _tmpHabilitarObservacoesProdutos = null;
        } else {
          _tmpHabilitarObservacoesProdutos = _cursor.getInt(_cursorIndexOfHabilitarObservacoesProdutos);
        }
        _result.setHabilitarObservacoesProdutos(_tmpHabilitarObservacoesProdutos);
        final Integer _tmpHabilitarImpressaoDemonstracao;
        if (_cursor.isNull(_cursorIndexOfHabilitarImpressaoDemonstracao)) {
          _tmpHabilitarImpressaoDemonstracao = null;
        } else {
          _tmpHabilitarImpressaoDemonstracao = _cursor.getInt(_cursorIndexOfHabilitarImpressaoDemonstracao);
        }
        _result.setHabilitarImpressaoDemonstracao(_tmpHabilitarImpressaoDemonstracao);
        final Integer _tmpAcumularProdutosVenda;
        if (_cursor.isNull(_cursorIndexOfAcumularProdutosVenda)) {
          _tmpAcumularProdutosVenda = null;
        } else {
          _tmpAcumularProdutosVenda = _cursor.getInt(_cursorIndexOfAcumularProdutosVenda);
        }
        _result.setAcumularProdutosVenda(_tmpAcumularProdutosVenda);
        final Integer _tmpAgruparCategoriasVerticalmente;
        if (_cursor.isNull(_cursorIndexOfAgruparCategoriasVerticalmente)) {
          _tmpAgruparCategoriasVerticalmente = null;
        } else {
          _tmpAgruparCategoriasVerticalmente = _cursor.getInt(_cursorIndexOfAgruparCategoriasVerticalmente);
        }
        _result.setAgruparCategoriasVerticalmente(_tmpAgruparCategoriasVerticalmente);
        final Integer _tmpUtilizarIngredientes;
        if (_cursor.isNull(_cursorIndexOfUtilizarIngredientes)) {
          _tmpUtilizarIngredientes = null;
        } else {
          _tmpUtilizarIngredientes = _cursor.getInt(_cursorIndexOfUtilizarIngredientes);
        }
        _result.setUtilizarIngredientes(_tmpUtilizarIngredientes);
        final Integer _tmpUtilizarAtalhoPreco;
        if (_cursor.isNull(_cursorIndexOfUtilizarAtalhoPreco)) {
          _tmpUtilizarAtalhoPreco = null;
        } else {
          _tmpUtilizarAtalhoPreco = _cursor.getInt(_cursorIndexOfUtilizarAtalhoPreco);
        }
        _result.setUtilizarAtalhoPreco(_tmpUtilizarAtalhoPreco);
        final Integer _tmpHabilitarBackupAutomatico;
        if (_cursor.isNull(_cursorIndexOfHabilitarBackupAutomatico)) {
          _tmpHabilitarBackupAutomatico = null;
        } else {
          _tmpHabilitarBackupAutomatico = _cursor.getInt(_cursorIndexOfHabilitarBackupAutomatico);
        }
        _result.setHabilitarBackupAutomatico(_tmpHabilitarBackupAutomatico);
        final Integer _tmpUsaSincronia;
        if (_cursor.isNull(_cursorIndexOfUsaSincronia)) {
          _tmpUsaSincronia = null;
        } else {
          _tmpUsaSincronia = _cursor.getInt(_cursorIndexOfUsaSincronia);
        }
        _result.setUsaSincronia(_tmpUsaSincronia);
        final Integer _tmpMostrarProdutosImpressaoRelatorio;
        if (_cursor.isNull(_cursorIndexOfMostrarProdutosImpressaoRelatorio)) {
          _tmpMostrarProdutosImpressaoRelatorio = null;
        } else {
          _tmpMostrarProdutosImpressaoRelatorio = _cursor.getInt(_cursorIndexOfMostrarProdutosImpressaoRelatorio);
        }
        _result.setMostrarProdutosImpressaoRelatorio(_tmpMostrarProdutosImpressaoRelatorio);
        final Integer _tmpMostrarProdutosRelatorioA4;
        if (_cursor.isNull(_cursorIndexOfMostrarProdutosRelatorioA4)) {
          _tmpMostrarProdutosRelatorioA4 = null;
        } else {
          _tmpMostrarProdutosRelatorioA4 = _cursor.getInt(_cursorIndexOfMostrarProdutosRelatorioA4);
        }
        _result.setMostrarProdutosRelatorioA4(_tmpMostrarProdutosRelatorioA4);
        final Integer _tmpUtilizarVendaRapida;
        if (_cursor.isNull(_cursorIndexOfUtilizarVendaRapida)) {
          _tmpUtilizarVendaRapida = null;
        } else {
          _tmpUtilizarVendaRapida = _cursor.getInt(_cursorIndexOfUtilizarVendaRapida);
        }
        _result.setUtilizarVendaRapida(_tmpUtilizarVendaRapida);
        final Integer _tmpEspacamentoFinalCupom;
        if (_cursor.isNull(_cursorIndexOfEspacamentoFinalCupom)) {
          _tmpEspacamentoFinalCupom = null;
        } else {
          _tmpEspacamentoFinalCupom = _cursor.getInt(_cursorIndexOfEspacamentoFinalCupom);
        }
        _result.setEspacamentoFinalCupom(_tmpEspacamentoFinalCupom);
      } else {
        // An empty table yields null rather than a Configuracoes with default values, so callers
        // must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor in finally frees it on both return paths and on any exception thrown
      // while reading columns.
      _cursor.close();
      // Returns the RoomSQLiteQuery to its pool after the cursor built from it has been closed.
      _statement.release();
    }
  }
}
