/*
 * Defines the app's SQLite schema of 34 tables through Room. It creates the tables on a new file,
 * checks each table after a migration, lists the same tables for change tracking, and empties them
 * all on request. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in the open helper,
 * and Room calls that delegate's hooks as the file is created, upgraded or opened. onOpen stores
 * the connection and starts the invalidation tracker, which createInvalidationTracker builds from
 * the same table names. Each DAO accessor builds its implementation once, passing this database.
 * It caches the result in a volatile field guarded by the database object's own monitor.
 */
package br.com.mellero.pontodevenda.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.mellero.base.dao.LogDAO;
import br.com.mellero.base.dao.LogDAO_Impl;
import br.com.mellero.pontodevenda.dao.CategoriaDAO;
import br.com.mellero.pontodevenda.dao.CategoriaDAO_Impl;
import br.com.mellero.pontodevenda.dao.CategoriaProdutoDAO;
import br.com.mellero.pontodevenda.dao.CategoriaProdutoDAO_Impl;
import br.com.mellero.pontodevenda.dao.CfopDAO;
import br.com.mellero.pontodevenda.dao.CfopDAO_Impl;
import br.com.mellero.pontodevenda.dao.CofinsDAO;
import br.com.mellero.pontodevenda.dao.CofinsDAO_Impl;
import br.com.mellero.pontodevenda.dao.ConfiguracaoConexaoDAO;
import br.com.mellero.pontodevenda.dao.ConfiguracaoConexaoDAO_Impl;
import br.com.mellero.pontodevenda.dao.ConfiguracoesDAO;
import br.com.mellero.pontodevenda.dao.ConfiguracoesDAO_Impl;
import br.com.mellero.pontodevenda.dao.ConfiguracoesPagamentoDAO;
import br.com.mellero.pontodevenda.dao.ConfiguracoesPagamentoDAO_Impl;
import br.com.mellero.pontodevenda.dao.CsosnDAO;
import br.com.mellero.pontodevenda.dao.CsosnDAO_Impl;
import br.com.mellero.pontodevenda.dao.CstDAO;
import br.com.mellero.pontodevenda.dao.CstDAO_Impl;
import br.com.mellero.pontodevenda.dao.EmpresaDAO;
import br.com.mellero.pontodevenda.dao.EmpresaDAO_Impl;
import br.com.mellero.pontodevenda.dao.FormaPagamentoDAO;
import br.com.mellero.pontodevenda.dao.FormaPagamentoDAO_Impl;
import br.com.mellero.pontodevenda.dao.FornecedorDAO;
import br.com.mellero.pontodevenda.dao.FornecedorDAO_Impl;
import br.com.mellero.pontodevenda.dao.IcmsDAO;
import br.com.mellero.pontodevenda.dao.IcmsDAO_Impl;
import br.com.mellero.pontodevenda.dao.IngredienteDAO;
import br.com.mellero.pontodevenda.dao.IngredienteDAO_Impl;
import br.com.mellero.pontodevenda.dao.IngredienteProdutoDAO;
import br.com.mellero.pontodevenda.dao.IngredienteProdutoDAO_Impl;
import br.com.mellero.pontodevenda.dao.IngredienteProdutoOrcamentoDAO;
import br.com.mellero.pontodevenda.dao.IngredienteProdutoOrcamentoDAO_Impl;
import br.com.mellero.pontodevenda.dao.LogSefazDAO;
import br.com.mellero.pontodevenda.dao.LogSefazDAO_Impl;
import br.com.mellero.pontodevenda.dao.MovimentoEstoqueDAO;
import br.com.mellero.pontodevenda.dao.MovimentoEstoqueDAO_Impl;
import br.com.mellero.pontodevenda.dao.MovimentoEstoqueItemDAO;
import br.com.mellero.pontodevenda.dao.MovimentoEstoqueItemDAO_Impl;
import br.com.mellero.pontodevenda.dao.NcmDAO;
import br.com.mellero.pontodevenda.dao.NcmDAO_Impl;
import br.com.mellero.pontodevenda.dao.NfceDAO;
import br.com.mellero.pontodevenda.dao.NfceDAO_Impl;
import br.com.mellero.pontodevenda.dao.NfceDadosDAO;
import br.com.mellero.pontodevenda.dao.NfceDadosDAO_Impl;
import br.com.mellero.pontodevenda.dao.NfceProcessosDAO;
import br.com.mellero.pontodevenda.dao.NfceProcessosDAO_Impl;
import br.com.mellero.pontodevenda.dao.OrcamentoDAO;
import br.com.mellero.pontodevenda.dao.OrcamentoDAO_Impl;
import br.com.mellero.pontodevenda.dao.OrigemIcmsDAO;
import br.com.mellero.pontodevenda.dao.OrigemIcmsDAO_Impl;
import br.com.mellero.pontodevenda.dao.PagamentoDAO;
import br.com.mellero.pontodevenda.dao.PagamentoDAO_Impl;
import br.com.mellero.pontodevenda.dao.PisDAO;
import br.com.mellero.pontodevenda.dao.PisDAO_Impl;
import br.com.mellero.pontodevenda.dao.ProdutoDAO;
import br.com.mellero.pontodevenda.dao.ProdutoDAO_Impl;
import br.com.mellero.pontodevenda.dao.ProdutoOrcamentoDAO;
import br.com.mellero.pontodevenda.dao.ProdutoOrcamentoDAO_Impl;
import br.com.mellero.pontodevenda.dao.RegistradorSincroniaDAO;
import br.com.mellero.pontodevenda.dao.RegistradorSincroniaDAO_Impl;
import br.com.mellero.pontodevenda.dao.RegrasTributariasDAO;
import br.com.mellero.pontodevenda.dao.RegrasTributariasDAO_Impl;
import br.com.mellero.pontodevenda.dao.SubtipoMovimentoEstoqueDAO;
import br.com.mellero.pontodevenda.dao.SubtipoMovimentoEstoqueDAO_Impl;
import br.com.mellero.pontodevenda.dao.UsuarioDAO;
import br.com.mellero.pontodevenda.dao.UsuarioDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete DatabaseRoom whose overrides supply the schema hooks and the DAO accessors. Every DAO
 * implementation is constructed with this object as its only argument, so all DAOs share its open
 * helper, its transaction methods and its invalidation tracker. Table names must be written the
 * same way in five places: createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables.
 */
@SuppressWarnings("unchecked")
public final class DatabaseRoom_Impl extends DatabaseRoom {
  /**
   * Cache for produtoDao(); null until the first call. It is volatile so that a thread reading it
   * outside the lock sees a fully built object once the reference is non-null.
   */
  private volatile ProdutoDAO _produtoDAO;

  /**
   * Cache for usuarioDao(). It is set once under the database monitor and never reset afterwards.
   */
  private volatile UsuarioDAO _usuarioDAO;

  /**
   * Cache for orcamentoDao(). It stays null until that accessor is first called.
   */
  private volatile OrcamentoDAO _orcamentoDAO;

  /**
   * Cache for formaPagamentoDao(), filled lazily by the same double-checked pattern.
   */
  private volatile FormaPagamentoDAO _formaPagamentoDAO;

  /**
   * Cache for produtoOrcamentoDAO(); the volatile write publishes the new instance to other
   * threads.
   */
  private volatile ProdutoOrcamentoDAO _produtoOrcamentoDAO;

  /**
   * Cache for empresaDAO(). It is assigned only inside the synchronized block of that accessor.
   */
  private volatile EmpresaDAO _empresaDAO;

  /**
   * Cache for categoriaDAO(); null until first use.
   */
  private volatile CategoriaDAO _categoriaDAO;

  /**
   * Cache for categoriaProdutoDAO(), created at most once per database object.
   */
  private volatile CategoriaProdutoDAO _categoriaProdutoDAO;

  /**
   * Cache for cfopDAO(). It is read without locking on the fast path.
   */
  private volatile CfopDAO _cfopDAO;

  /**
   * Cache for cstDAO(); it is written only while the monitor on this object is held.
   */
  private volatile CstDAO _cstDAO;

  /**
   * Cache for origemIcmsDAO(); it stays null until that accessor is first called.
   */
  private volatile OrigemIcmsDAO _origemIcmsDAO;

  /**
   * Cache for csosnDAO(), built lazily on first request.
   */
  private volatile CsosnDAO _csosnDAO;

  /**
   * Cache for pisDAO(); once non-null, later calls return it without locking.
   */
  private volatile PisDAO _pisDAO;

  /**
   * Cache for cofinsDAO(), built once and then reused.
   */
  private volatile CofinsDAO _cofinsDAO;

  /**
   * Cache for regrasTributariasDAO(). It is assigned under the shared monitor.
   */
  private volatile RegrasTributariasDAO _regrasTributariasDAO;

  /**
   * Cache for icmsDAO(); null until first use.
   */
  private volatile IcmsDAO _icmsDAO;

  /**
   * Cache for ncmDAO(), built lazily and then shared by all callers.
   */
  private volatile NcmDAO _ncmDAO;

  /**
   * Cache for nfceDAO(); it is volatile for safe publication across threads.
   */
  private volatile NfceDAO _nfceDAO;

  /**
   * Cache for nfceProcessosDAO(), created at most once.
   */
  private volatile NfceProcessosDAO _nfceProcessosDAO;

  /**
   * Cache for pagamentoDAO(). It stays null until that accessor is first called.
   */
  private volatile PagamentoDAO _pagamentoDAO;

  /**
   * Cache for nfceDadosDAO(); it is written inside the accessor's synchronized block.
   */
  private volatile NfceDadosDAO _nfceDadosDAO;

  /**
   * Cache for fornecedorDAO(), built once per database object.
   */
  private volatile FornecedorDAO _fornecedorDAO;

  /**
   * Cache for movimentoEstoqueDAO(); null until first use.
   */
  private volatile MovimentoEstoqueDAO _movimentoEstoqueDAO;

  /**
   * Cache for movimentoEstoqueItemDAO(), filled by double-checked locking.
   */
  private volatile MovimentoEstoqueItemDAO _movimentoEstoqueItemDAO;

  /**
   * Cache for ingredienteDAO(). The unlocked fast path reads it directly.
   */
  private volatile IngredienteDAO _ingredienteDAO;

  /**
   * Cache for ingredienteProdutoDAO(), created lazily and never cleared.
   */
  private volatile IngredienteProdutoDAO _ingredienteProdutoDAO;

  /**
   * Cache for ingredienteProdutoOrcamentoDAO(); it is assigned under the shared monitor.
   */
  private volatile IngredienteProdutoOrcamentoDAO _ingredienteProdutoOrcamentoDAO;

  /**
   * Cache for configuracoesDAO(); null until first use.
   */
  private volatile ConfiguracoesDAO _configuracoesDAO;

  /**
   * Cache for configuracoesPagamentoDAO(), built once and then reused.
   */
  private volatile ConfiguracoesPagamentoDAO _configuracoesPagamentoDAO;

  /**
   * Cache for subtipoMovimentoEstoqueDAO(); volatile so that readers see a fully constructed
   * instance.
   */
  private volatile SubtipoMovimentoEstoqueDAO _subtipoMovimentoEstoqueDAO;

  /**
   * Cache for logSefazDAO(), created at most once per database object.
   */
  private volatile LogSefazDAO _logSefazDAO;

  /**
   * Cache for configuracaoConexaoDAO(); it stays null until that accessor is first called.
   */
  private volatile ConfiguracaoConexaoDAO _configuracaoConexaoDAO;

  /**
   * Cache for registradorSincroniaDAO(), filled lazily under the monitor.
   */
  private volatile RegistradorSincroniaDAO _registradorSincroniaDAO;

  /**
   * Cache for logLogidocDAO(). Unlike the other fields, its name follows the LogDAO type rather
   * than the accessor's name.
   */
  private volatile LogDAO _logDAO;

  /**
   * Builds the open helper that owns the database file. The delegate holds every schema operation.
   * For a new file RoomOpenHelper runs createAllTables and then onCreate. When the stored version
   * differs it runs migrations and then validateMigration, and it calls onOpen on every open. The
   * two hash strings passed after the delegate are compared with the hash row in
   * room_master_table. The first must stay identical to the literal inserted in createAllTables,
   * or opening the file fails.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 29 given to the delegate is the schema version. The callback passes it to SQLite, which
    // compares it with the version stamped in the file to decide between creating, upgrading and
    // downgrading.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      // Runs on an empty file, and after dropAllTables in a destructive rebuild. Each statement
      // uses IF NOT EXISTS, so running it over tables that already exist leaves them and their
      // rows untouched. No table declares a FOREIGN KEY, so the creation order does not matter.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CODIGO is the only key column and is declared INTEGER, which makes it the rowid alias
        // even without NOT NULL. Inserting a row with a null CODIGO therefore gets the next rowid:
        // 1 in an empty table, or the highest CODIGO plus one otherwise. CERTIFICADO is the only
        // BLOB column. Every other column accepts NULL, which matches the false notNull flags that
        // validateMigration expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DADOS_EMP` (`CODIGO` INTEGER, `RAZAO` TEXT, `FANTASIA` TEXT, `CNPJ` TEXT, `IE` TEXT, `ENDERECO` TEXT, `BAIRRO` TEXT, `C_MUN` INTEGER, `X_MUNICIPIO` TEXT, `UF` TEXT, `CEP` TEXT, `TELEFONE` TEXT, `LOGO` TEXT, `NRO_ENDERECO` TEXT, `COMPLEMENTO_ENDERECO` TEXT, `ID_CSC` INTEGER, `CSC` TEXT, `CERTIFICADO` BLOB, `SENHA_CERTIFICADO` TEXT, `DATA_VALID_CERTIF` TEXT, `CRT` INTEGER, `UTILIZAR_PIS_COFINS` INTEGER, PRIMARY KEY(`CODIGO`))");
        // COD_PGTO is a nullable INTEGER key, so it too is the rowid alias and a null value is
        // replaced by the next id. TAXA_ACRES is the only REAL column. NUM_PARC and STATUS are
        // plain INTEGER columns with no CHECK constraint, so the schema allows any integer value,
        // negatives included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FORMAS_PGTO` (`COD_PGTO` INTEGER, `DESC_PGTO` TEXT, `STATUS` INTEGER, `NUM_PARC` INTEGER, `TAXA_ACRES` REAL, PRIMARY KEY(`COD_PGTO`))");
        // ID_INTERNO uses AUTOINCREMENT, so SQLite records the largest id ever issued and never
        // hands an id out again. For example, if ids 1 to 57 existed and every row was deleted,
        // the next insert still gets 58. ID_ORCA is a separate, nullable and non-unique integer,
        // so several rows may carry the same ID_ORCA.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ORCA` (`ID_INTERNO` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID_ORCA` INTEGER, `COD_FILIAL` INTEGER, `CLI_ORCA` INTEGER, `CLI_FILIAL` INTEGER, `CGC_CLI` TEXT, `NOME_CLI` TEXT, `CODVEND` INTEGER, `VEND_FILIAL` INTEGER, `DATA_ORCA` TEXT, `DATA_VIEW` TEXT, `HORA` TEXT, `VALOR` REAL, `TOTAL_NT` REAL, `DESCONTO_NT` REAL, `STATUS` INTEGER, `COD_PGTO` INTEGER, `OBS_GERAL` TEXT, `COORD_GPS` TEXT, `LINK_GEO` TEXT, `LOGRADOURO_GEO` TEXT, `NUM_ITENS` INTEGER, `CANCELADA` INTEGER, `VALOR_FRETE` REAL)");
        // Unlike the other tables, most column names here are lower case. SQL lookups ignore that
        // case, but validateMigration compares names as exact strings, so renaming `id` to `ID` in
        // a migration would fail the check. The id column is AUTOINCREMENT like ORCA's key.
        // Columns prefixed fk_ have no FOREIGN KEY clause, so SQLite checks nothing about what
        // they point to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PRODORCA` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_ID_INTERNO` INTEGER, `id_prodorca` INTEGER, `cod_filial` INTEGER, `fk_id_dadospro` INTEGER, `fk_cod_filial` INTEGER, `cod_prod` TEXT, `VALORLIQ` REAL, `desconto` REAL, `desc_unitario` REAL, `desc_rat_unitario` REAL, `qtd` REAL, `total` REAL, `CUSTO` REAL, `PRECO_UNIT` REAL, `PERCENTUAL_DESCONTO_ITEM` REAL, `OBSERVACOES` TEXT, `NOME_PRODUTO` TEXT)");
        // ID is INTEGER NOT NULL and the sole key, so it is the rowid alias and a supplied value
        // is stored as is. CODIGO is NOT NULL but carries no UNIQUE constraint, so two products
        // may share a code. CFOP is declared INTEGER here, while CEST and NCM are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PRODUTOS` (`ID` INTEGER NOT NULL, `CODIGO` TEXT NOT NULL, `DESCRICAO` TEXT, `STATUS` INTEGER, `PRECO` REAL, `QTD` REAL, `CUSTO` REAL, `NCM` TEXT, `EX_TIPI` TEXT, `CEST` TEXT, `CFOP` INTEGER, `UNIDADE` TEXT, `ICMS_ORIG` INTEGER, `ICMS_CST` TEXT, `ICMS_BASE` REAL, `ICMS_ALIQUOTA` REAL, `ICMS_CSOSN` TEXT, `ICMS_EFETIVO_BASE` REAL, `ICMS_EFETIVO_ALIQUOTA` REAL, `P_CARGA_TRIBUTARIA` REAL, `CST_PIS_COFINS` TEXT, `ICMS` INTEGER, `FK_DADOSPRO` INTEGER, `UNIDADE_QTD` TEXT, `COMBUST_ANP` TEXT, `COMBUST_DESC_ANP` TEXT, `PESO_PRO` REAL, `CBENEF` TEXT, PRIMARY KEY(`ID`))");
        // NUMERO is a nullable INTEGER key, so it acts as the rowid alias. The other three columns
        // are free TEXT with no constraints, and the schema leaves all checking of their content
        // to the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USUARIOS` (`NUMERO` INTEGER, `TIPO` TEXT, `SENHA` TEXT, `NOME` TEXT, PRIMARY KEY(`NUMERO`))");
        // Minimal lookup table with two columns. ID behaves as the rowid alias, so a row inserted
        // with a null ID receives the next free integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CATEGORIA` (`ID` INTEGER, `DESCRICAO` TEXT, PRIMARY KEY(`ID`))");
        // The composite key makes each (ID_PRODUTO, ID_CATEGORIA) pair unique, and it is not a
        // rowid alias. Both columns are NOT NULL, so a null in either is rejected. Example: pairs
        // (5,2) and (5,3) may coexist, but a second (5,2) violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CATEGORIA_PRODUTOS` (`ID_PRODUTO` INTEGER NOT NULL, `ID_CATEGORIA` INTEGER NOT NULL, PRIMARY KEY(`ID_PRODUTO`, `ID_CATEGORIA`))");
        // The key is TEXT, so values compare as strings: '01' and '1' are distinct rows. NOT NULL
        // is spelled out because SQLite would otherwise accept NULL in a non-INTEGER primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CST_ICMS` (`CST` TEXT NOT NULL, `DESCRICAO` TEXT, PRIMARY KEY(`CST`))");
        // CODIGO is INTEGER NOT NULL and the single key, so it is the rowid alias. Zero is an
        // ordinary valid key, and the value must be supplied explicitly or SQLite assigns the next
        // rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ORIGEM_ICMS` (`CODIGO` INTEGER NOT NULL, `DESCRICAO` TEXT, PRIMARY KEY(`CODIGO`))");
        // Same shape as CST_ICMS: a NOT NULL TEXT code as the key plus a free description. Codes
        // compare as exact strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CSOSN_ICMS` (`CSOSN` TEXT NOT NULL, `DESCRICAO` TEXT, PRIMARY KEY(`CSOSN`))");
        // TEXT key with NOT NULL. The three REAL columns and the INTEGER STATUS are all nullable,
        // so code reading them must allow for NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBL_PIS` (`CODIGO` TEXT NOT NULL, `DESCRICAO` TEXT, `PERC_RED_BASE` REAL, `ALIQ_LUCRO_REAL` REAL, `ALIQ_PRESUMIDO` REAL, `STATUS` INTEGER, PRIMARY KEY(`CODIGO`))");
        // Column for column the same layout as TBL_PIS, but it is a separate table with its own
        // validation block. A migration changing one must be repeated for the other if both should
        // stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBL_COFINS` (`CODIGO` TEXT NOT NULL, `DESCRICAO` TEXT, `PERC_RED_BASE` REAL, `ALIQ_LUCRO_REAL` REAL, `ALIQ_PRESUMIDO` REAL, `STATUS` INTEGER, PRIMARY KEY(`CODIGO`))");
        // The three TEXT columns together form the key, and all are NOT NULL, so a combination
        // with an absent value must be stored as some non-null text rather than NULL. Each
        // distinct (CFOP, CST, CSOSN) triple can appear only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `REGRAS_TRIBUTARIAS` (`CFOP` TEXT NOT NULL, `CST` TEXT NOT NULL, `CSOSN` TEXT NOT NULL, `CALC_ICMS` INTEGER, `CALC_ICMS_EFETIVO` INTEGER, `CEST` INTEGER, `STATUS` INTEGER, PRIMARY KEY(`CFOP`, `CST`, `CSOSN`))");
        // ID is a nullable INTEGER key acting as the rowid alias. UF is plain TEXT with no
        // uniqueness, so several rows may share the same UF value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBL_ICMS` (`ID` INTEGER, `ALIQUOTA` REAL, `PERC_RED_BASE` REAL, `UF` TEXT, `STATUS` INTEGER, PRIMARY KEY(`ID`))");
        // Single-column table whose only column is the NOT NULL TEXT key, so it holds a set of
        // distinct codes and nothing else. Inserting an existing code violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NCM` (`NCM` TEXT NOT NULL, PRIMARY KEY(`NCM`))");
        // ID is an INTEGER NOT NULL key and rowid alias. ID_ORCA and SINCRONIZADO are nullable
        // integers with no constraint linking ID_ORCA to ORCA.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NFCE` (`ID` INTEGER NOT NULL, `ID_ORCA` INTEGER, `SINCRONIZADO` INTEGER, PRIMARY KEY(`ID`))");
        // Wide table with a single INTEGER NOT NULL key, ID. All timestamps (DT_*, DHRETORNO) are
        // stored as TEXT, so their ordering depends on the text format the writer uses. ID_NFCE is
        // an unconstrained integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NFCE_PROCESSOS` (`ID` INTEGER NOT NULL, `DT_EMISSAO` TEXT, `DT_ENVIO` TEXT, `DT_REENVIO` TEXT, `DT_RETORNO` TEXT, `DT_CANCELADO` TEXT, `NR_TRANSACAO` TEXT, `ID_METODO` INTEGER, `ARQ_XML_NOTA` TEXT, `ARQ_XML_PED_CANCEL` TEXT, `ID_NFCE` INTEGER, `CHNFE` TEXT, `DHRETORNO` TEXT, `NPROT` TEXT, `CSTAT` TEXT, `TP_AMB` INTEGER, `XMOTIVO` TEXT, `XURLDANFE` TEXT, `DANFE` TEXT, `XML_RETORNO` TEXT, `COD_ERRO_SEFAZ` TEXT, `COD_ERRO_REJEICAO` TEXT, `DANFEHTML` TEXT, PRIMARY KEY(`ID`))");
        // STATUS is TEXT here, while every other STATUS column in this schema is INTEGER. PARCELAS
        // is the only integer column besides the id columns. ID is the rowid alias.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PAGAMENTO` (`ID` INTEGER NOT NULL, `ID_ORCA` INTEGER, `ID_FORMA_PAGAMENTO` INTEGER, `VALOR` REAL, `AUTORIZACAO` TEXT, `BANDEIRA` TEXT, `COMPROVANTE` TEXT, `ADQUIRENTE` TEXT, `PARCELAS` INTEGER, `STATUS` TEXT, `INFORMACOES_CANCELAMENTO` TEXT, `BAND_CNPJ` TEXT, `DATA` TEXT, `HORA` TEXT, `NRO_DOC` TEXT, PRIMARY KEY(`ID`))");
        // ID is nullable and acts as the rowid alias. IDE_DHEMI is declared INTEGER while
        // IDE_DHCONT is TEXT, so the two date-like columns hold different storage classes. The
        // TOTAL_* values are REAL floating-point numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NFCE_DADOS` (`ID` INTEGER, `ID_CLIENTE` INTEGER, `INFNFE_VERSAO` TEXT, `IDE_CNF` INTEGER, `IDE_CUF` INTEGER, `IDE_INDPAG` INTEGER, `IDE_SERIE` INTEGER, `IDE_NNF` INTEGER, `IDE_DHEMI` INTEGER, `IDE_TPIMP` INTEGER, `IDE_TPEMIS` INTEGER, `IDE_TPDV` INTEGER, `IDE_INDPRES` INTEGER, `IDE_VERPROC` TEXT, `IDE_DHCONT` TEXT, `IDE_XJUST` TEXT, `DEST_CPFCNPJ` TEXT, `DEST_XNOME` TEXT, `TOTAL_VBC` REAL, `TOTAL_VICMS` REAL, `TOTAL_VBCST` REAL, `TOTAL_VST` REAL, `TOTAL_VPROD` REAL, `TOTAL_VDESC` REAL, `TOTAL_VOUTRO` REAL, `TOTAL_VNF` REAL, `TOTAL_VTOTTRIB` REAL, `QR_CODE` TEXT, PRIMARY KEY(`ID`))");
        // ID is INTEGER NOT NULL. COMENTARIO is declared BLOB, so validateMigration expects BLOB
        // there even though the neighbouring descriptive columns are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FORNECEDORES` (`ID` INTEGER NOT NULL, `NOME_CLI` TEXT, `NOME_FANTASIA` TEXT, `FISICA_OU_JURIDICA` TEXT, `CNPJ_CPF_CLI` TEXT, `EMAIL` TEXT, `TELEFONE` TEXT, `TELEFONE2` TEXT, `CELULAR` TEXT, `CONTATO` TEXT, `ENDERECO` TEXT, `BAIRRO` TEXT, `CIDADE` TEXT, `UF` TEXT, `CEP` TEXT, `DATA_CADASTRO` TEXT, `DATA_ULT_COMP` TEXT, `SITUACAO` TEXT, `COMENTARIO` BLOB, `IBGE` TEXT, `NRO_ENDERECO` TEXT, `COMPLEMENTO_ENDERECO` TEXT, PRIMARY KEY(`ID`))");
        // It is created before MOVIMENTO_ESTOQUE, which is harmless because ID_MOVIMENTO_ESTOQUE
        // has no FOREIGN KEY clause to resolve. Each row carries its own copy of unit and total
        // cost and price.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MOVIMENTO_ITENS_ESTOQUE` (`ID` INTEGER NOT NULL, `ID_MOVIMENTO_ESTOQUE` INTEGER, `ID_PRODUTOS` INTEGER, `QUANTIDADE` REAL, `CUSTO` REAL, `PRECO` REAL, `TOTAL_CUSTO` REAL, `TOTAL_PRECO` REAL, PRIMARY KEY(`ID`))");
        // Header rows with an INTEGER NOT NULL key. CLIENTE, FORNECEDOR and VENDEDOR are nullable
        // integers, so a movement may reference none, one or several of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MOVIMENTO_ESTOQUE` (`ID` INTEGER NOT NULL, `CLIENTE` INTEGER, `FORNECEDOR` INTEGER, `VENDEDOR` INTEGER, `ENTRADA_OU_SAIDA` INTEGER, `TIPO` INTEGER, `OBSERVACAO` TEXT, `DATAHORA` TEXT, `TOTAL_CUSTO` REAL, `TOTAL_PRECO` REAL, PRIMARY KEY(`ID`))");
        // Four columns. HABILITADO is an INTEGER and VALOR_ADICIONAL a nullable REAL, and ID is
        // the rowid alias.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INGREDIENTE` (`ID` INTEGER NOT NULL, `DESCRICAO` TEXT, `HABILITADO` INTEGER, `VALOR_ADICIONAL` REAL, PRIMARY KEY(`ID`))");
        // Link rows with their own ID key and no unique constraint on (ID_INGREDIENTE,
        // ID_PRODUTO). Unlike CATEGORIA_PRODUTOS, the same pair may therefore be stored more than
        // once. Both link columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INGREDIENTE_PRODUTO` (`ID` INTEGER NOT NULL, `ID_INGREDIENTE` INTEGER NOT NULL, `ID_PRODUTO` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Same layout as INGREDIENTE_PRODUTO, linking to ID_PRODUTO_ORCAMENTO instead. Both link
        // columns are NOT NULL, and duplicate pairs are allowed because only ID is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `INGREDIENTE_PRODUTO_ORCAMENTO` (`ID` INTEGER NOT NULL, `ID_INGREDIENTE` INTEGER NOT NULL, `ID_PRODUTO_ORCAMENTO` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // The widest table, with 34 columns. Apart from LOGO_WHITE_LABEL (BLOB) and a few TEXT
        // fields, every column is a nullable INTEGER. ID is INTEGER NOT NULL, so separate settings
        // rows need distinct ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CONFIGURACOES` (`ID` INTEGER NOT NULL, `LOGO_WHITE_LABEL` BLOB, `NOME_WHITE_LABEL` TEXT, `TAMANHO_IMPRESSAO` INTEGER, `MAC_IMPRESSORA` TEXT, `TIPO_IMPRESSORA` INTEGER, `IP_IMPRESSORA` TEXT, `NOME_IMPRESSORA` TEXT, `POSSUI_GUILHOTINA` INTEGER, `DIAS_AVISO_VALIDADE_CERTIFICADO` INTEGER, `VALIDADE_CERTIFICADO_DIGITAL` TEXT, `ULTIMO_BACKUP` TEXT, `NUMERO_NFCE` INTEGER, `SERIE_NFCE` INTEGER, `AMBIENTE_NFCE` INTEGER, `CHAVE_LICENCA` TEXT, `VALIDADE_LICENCA` TEXT, `NFCE_HABILITADA` INTEGER, `COMPROVANTE_HABILITADO` INTEGER, `MOSTRAR_NOME_COMPROVANTE` INTEGER, `MOSTRAR_NUMERO_COMPROVANTE` INTEGER, `IMPRIMIR_RECIBO_INTERNO` INTEGER, `HABILITAR_OBSERVACOES_PRODUTOS` INTEGER, `HABILITAR_IMPRESSAO_DEMONSTRACAO` INTEGER, `ACUMULAR_PRODUTOS_VENDA` INTEGER, `AGRUPAR_CATEGORIAS_VERTICALMENTE` INTEGER, `UTILIZAR_INGREDIENTES` INTEGER, `UTILIZAR_ATALHO_PRECO` INTEGER, `HABILITAR_BACKUP_AUTOMATICO` INTEGER, `USA_SINCRONIA` INTEGER, `MOSTRAR_PRODUTOS_IMPRESSAO_RELATORIO` INTEGER, `MOSTRAR_PRODUTOS_RELATORIO_A4` INTEGER, `UTILIZAR_VENDA_RAPIDA` INTEGER, `ESPACAMENTO_LINHAS_FINAL_CUPOM` INTEGER, PRIMARY KEY(`ID`))");
        // ID is INTEGER NOT NULL. The remaining columns are nullable INTEGER or TEXT, and any of
        // them may be NULL in a stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CONFIGURACOES_PAGAMENTOS` (`ID` INTEGER NOT NULL, `UTILIZA_TEF` INTEGER, `UTILIZA_TEF_SITEF` INTEGER, `UTILIZA_TEF_VERO` INTEGER, `UTILIZA_TEF_REDE` INTEGER, `ENDERECO_SITEF` TEXT, `MAC_PINPAD` TEXT, `CODIGO_LOJA` TEXT, `CODIGO_TERMINAL` TEXT, `TIPO_PINPAD` INTEGER, `IMPRIMIR_COMPROVANTE_ESTABELECIMENTO` INTEGER, `IMPRIMIR_COMPROVANTE_CLIENTE` INTEGER, `HOMOLOGACAO_SITEF_HABILITADA` INTEGER, `TIPO_COMUNICACAO_EXTERNA` INTEGER, PRIMARY KEY(`ID`))");
        // Four columns keyed by INTEGER NOT NULL ID. EDITAVEL and TIPO_MOVIMENTO_ESTOQUE are
        // nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SUBTIPO_MOVIMENTO_ESTOQUE` (`ID` INTEGER NOT NULL, `DESCRICAO` TEXT, `EDITAVEL` INTEGER, `TIPO_MOVIMENTO_ESTOQUE` INTEGER, PRIMARY KEY(`ID`))");
        // ID is the INTEGER NOT NULL key. DATA_HORA, REQUISICAO, RESPOSTA and ENDPOINT are
        // unbounded TEXT, so row size depends entirely on what is logged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOG_SEFAZ` (`ID` INTEGER NOT NULL, `DATA_HORA` TEXT, `REQUISICAO` TEXT, `RESPOSTA` TEXT, `ENDPOINT` TEXT, PRIMARY KEY(`ID`))");
        // ID is nullable and acts as the rowid alias. PORTA is stored as TEXT rather than INTEGER,
        // so a port value keeps any leading zeros or spaces it was written with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CONFIG_CONEX` (`ID` INTEGER, `N_CONEX_INT` TEXT, `HOSTNAME_IP_CONEX_INT` TEXT, `N_CONEX_EXT` TEXT, `HOSTNAME_IP_CONEX_EXT` TEXT, `PORTA` TEXT, `USUARIO_CONEX` TEXT, `SENHA` TEXT, `MAC_IMPRESSORA` TEXT, PRIMARY KEY(`ID`))");
        // Two columns: an INTEGER NOT NULL key and DATAHR_SINC as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `REGISTRADOR_SINCRONIA` (`ID` INTEGER NOT NULL, `DATAHR_SINC` TEXT, PRIMARY KEY(`ID`))");
        // ID is nullable and the rowid alias. STACK_TRACE, HORA and VERSAO_APP are free TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOG_LOGIDOC` (`ID` INTEGER, `STACK_TRACE` TEXT, `HORA` TEXT, `VERSAO_APP` TEXT, PRIMARY KEY(`ID`))");
        // The table and its key column share the name CFOP. The backquotes keep each reference
        // unambiguous, and the key is TEXT NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CFOP` (`CFOP` TEXT NOT NULL, `DESCRICAO` TEXT, `STATUS_ATIVO` INTEGER, PRIMARY KEY(`CFOP`))");
        // Bookkeeping table for Room, written without backquotes. It is not in dropAllTables, the
        // tracker list or clearAllTables, so it survives both a destructive rebuild and clearing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row: running createAllTables again
        // overwrites the row instead of adding a second one. The hash literal must equal the first
        // hash passed to RoomOpenHelper, or opening the file fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2984941dbc95c2ff91981fea1ab6d207\")");
      }

      // Used when the schema is rebuilt destructively. Room follows it with createAllTables, so
      // every row is lost. IF EXISTS avoids an error when a table is already missing, for example
      // on a file from an older schema. room_master_table is left alone and is rewritten by the
      // INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DADOS_EMP`");
        _db.execSQL("DROP TABLE IF EXISTS `FORMAS_PGTO`");
        _db.execSQL("DROP TABLE IF EXISTS `ORCA`");
        _db.execSQL("DROP TABLE IF EXISTS `PRODORCA`");
        _db.execSQL("DROP TABLE IF EXISTS `PRODUTOS`");
        _db.execSQL("DROP TABLE IF EXISTS `USUARIOS`");
        _db.execSQL("DROP TABLE IF EXISTS `CATEGORIA`");
        _db.execSQL("DROP TABLE IF EXISTS `CATEGORIA_PRODUTOS`");
        _db.execSQL("DROP TABLE IF EXISTS `CST_ICMS`");
        _db.execSQL("DROP TABLE IF EXISTS `ORIGEM_ICMS`");
        _db.execSQL("DROP TABLE IF EXISTS `CSOSN_ICMS`");
        _db.execSQL("DROP TABLE IF EXISTS `TBL_PIS`");
        _db.execSQL("DROP TABLE IF EXISTS `TBL_COFINS`");
        _db.execSQL("DROP TABLE IF EXISTS `REGRAS_TRIBUTARIAS`");
        _db.execSQL("DROP TABLE IF EXISTS `TBL_ICMS`");
        _db.execSQL("DROP TABLE IF EXISTS `NCM`");
        _db.execSQL("DROP TABLE IF EXISTS `NFCE`");
        _db.execSQL("DROP TABLE IF EXISTS `NFCE_PROCESSOS`");
        _db.execSQL("DROP TABLE IF EXISTS `PAGAMENTO`");
        _db.execSQL("DROP TABLE IF EXISTS `NFCE_DADOS`");
        _db.execSQL("DROP TABLE IF EXISTS `FORNECEDORES`");
        _db.execSQL("DROP TABLE IF EXISTS `MOVIMENTO_ITENS_ESTOQUE`");
        _db.execSQL("DROP TABLE IF EXISTS `MOVIMENTO_ESTOQUE`");
        _db.execSQL("DROP TABLE IF EXISTS `INGREDIENTE`");
        _db.execSQL("DROP TABLE IF EXISTS `INGREDIENTE_PRODUTO`");
        _db.execSQL("DROP TABLE IF EXISTS `INGREDIENTE_PRODUTO_ORCAMENTO`");
        _db.execSQL("DROP TABLE IF EXISTS `CONFIGURACOES`");
        _db.execSQL("DROP TABLE IF EXISTS `CONFIGURACOES_PAGAMENTOS`");
        _db.execSQL("DROP TABLE IF EXISTS `SUBTIPO_MOVIMENTO_ESTOQUE`");
        _db.execSQL("DROP TABLE IF EXISTS `LOG_SEFAZ`");
        _db.execSQL("DROP TABLE IF EXISTS `CONFIG_CONEX`");
        _db.execSQL("DROP TABLE IF EXISTS `REGISTRADOR_SINCRONIA`");
        _db.execSQL("DROP TABLE IF EXISTS `LOG_LOGIDOC`");
        _db.execSQL("DROP TABLE IF EXISTS `CFOP`");
      }

      // Called after createAllTables on a new file. It forwards the event, in registration order,
      // to each callback in mCallbacks. The null check covers the case where no callback list was
      // set.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialised so that later database calls, and the tracker
        // itself, use this exact connection.
        mDatabase = _db;
        // Prepares change tracking on this connection before any user callback runs, so a callback
        // that queries or writes already has its changes seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User callbacks run last, so they see a connection with the schema and change
            // tracking both in place.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after the migrations, before the file is handed to callers. For each table in turn it
      // builds the expected description and reads the actual one from the file. The first mismatch
      // throws IllegalStateException, which aborts the open, and tables after the failing one are
      // not checked. Adding, renaming or retyping a column therefore needs both a migration and a
      // matching change here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives name, declared type, notNull and the column's position in
        // the primary key (0 when not part of it). CODIGO is (false, 1) because its DDL has no NOT
        // NULL. If a migration recreated DADOS_EMP with `CODIGO INTEGER NOT NULL`, the found
        // notNull would be true and this block would throw.
        final HashMap<String, TableInfo.Column> _columnsDADOSEMP = new HashMap<String, TableInfo.Column>(22);
        _columnsDADOSEMP.put("CODIGO", new TableInfo.Column("CODIGO", "INTEGER", false, 1));
        _columnsDADOSEMP.put("RAZAO", new TableInfo.Column("RAZAO", "TEXT", false, 0));
        _columnsDADOSEMP.put("FANTASIA", new TableInfo.Column("FANTASIA", "TEXT", false, 0));
        _columnsDADOSEMP.put("CNPJ", new TableInfo.Column("CNPJ", "TEXT", false, 0));
        _columnsDADOSEMP.put("IE", new TableInfo.Column("IE", "TEXT", false, 0));
        _columnsDADOSEMP.put("ENDERECO", new TableInfo.Column("ENDERECO", "TEXT", false, 0));
        _columnsDADOSEMP.put("BAIRRO", new TableInfo.Column("BAIRRO", "TEXT", false, 0));
        _columnsDADOSEMP.put("C_MUN", new TableInfo.Column("C_MUN", "INTEGER", false, 0));
        _columnsDADOSEMP.put("X_MUNICIPIO", new TableInfo.Column("X_MUNICIPIO", "TEXT", false, 0));
        _columnsDADOSEMP.put("UF", new TableInfo.Column("UF", "TEXT", false, 0));
        _columnsDADOSEMP.put("CEP", new TableInfo.Column("CEP", "TEXT", false, 0));
        _columnsDADOSEMP.put("TELEFONE", new TableInfo.Column("TELEFONE", "TEXT", false, 0));
        _columnsDADOSEMP.put("LOGO", new TableInfo.Column("LOGO", "TEXT", false, 0));
        _columnsDADOSEMP.put("NRO_ENDERECO", new TableInfo.Column("NRO_ENDERECO", "TEXT", false, 0));
        _columnsDADOSEMP.put("COMPLEMENTO_ENDERECO", new TableInfo.Column("COMPLEMENTO_ENDERECO", "TEXT", false, 0));
        _columnsDADOSEMP.put("ID_CSC", new TableInfo.Column("ID_CSC", "INTEGER", false, 0));
        _columnsDADOSEMP.put("CSC", new TableInfo.Column("CSC", "TEXT", false, 0));
        _columnsDADOSEMP.put("CERTIFICADO", new TableInfo.Column("CERTIFICADO", "BLOB", false, 0));
        _columnsDADOSEMP.put("SENHA_CERTIFICADO", new TableInfo.Column("SENHA_CERTIFICADO", "TEXT", false, 0));
        _columnsDADOSEMP.put("DATA_VALID_CERTIF", new TableInfo.Column("DATA_VALID_CERTIF", "TEXT", false, 0));
        _columnsDADOSEMP.put("CRT", new TableInfo.Column("CRT", "INTEGER", false, 0));
        _columnsDADOSEMP.put("UTILIZAR_PIS_COFINS", new TableInfo.Column("UTILIZAR_PIS_COFINS", "INTEGER", false, 0));
        // The expected description lists no foreign keys and no indices, so a migration that adds
        // either to DADOS_EMP makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDADOSEMP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDADOSEMP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDADOSEMP = new TableInfo("DADOS_EMP", _columnsDADOSEMP, _foreignKeysDADOSEMP, _indicesDADOSEMP);
        // Reads the live table from the file. If the table does not exist, the description found
        // has no columns and the equality check fails.
        final TableInfo _existingDADOSEMP = TableInfo.read(_db, "DADOS_EMP");
        if (! _infoDADOSEMP.equals(_existingDADOSEMP)) {
          // The message carries the table name, the entity class name and both full descriptions.
          // The Expected and Found parts show exactly which column differs.
          throw new IllegalStateException("Migration didn't properly handle DADOS_EMP(br.com.mellero.pontodevenda.bean.Empresa).\n"
                  + " Expected:\n" + _infoDADOSEMP + "\n"
                  + " Found:\n" + _existingDADOSEMP);
        }
        // FORMAS_PGTO: all five columns expected nullable, with COD_PGTO at key position 1. The
        // HashMap capacity is only a sizing hint; equality depends on the entries put into the
        // map.
        final HashMap<String, TableInfo.Column> _columnsFORMASPGTO = new HashMap<String, TableInfo.Column>(5);
        _columnsFORMASPGTO.put("COD_PGTO", new TableInfo.Column("COD_PGTO", "INTEGER", false, 1));
        _columnsFORMASPGTO.put("DESC_PGTO", new TableInfo.Column("DESC_PGTO", "TEXT", false, 0));
        _columnsFORMASPGTO.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        _columnsFORMASPGTO.put("NUM_PARC", new TableInfo.Column("NUM_PARC", "INTEGER", false, 0));
        _columnsFORMASPGTO.put("TAXA_ACRES", new TableInfo.Column("TAXA_ACRES", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFORMASPGTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFORMASPGTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFORMASPGTO = new TableInfo("FORMAS_PGTO", _columnsFORMASPGTO, _foreignKeysFORMASPGTO, _indicesFORMASPGTO);
        final TableInfo _existingFORMASPGTO = TableInfo.read(_db, "FORMAS_PGTO");
        if (! _infoFORMASPGTO.equals(_existingFORMASPGTO)) {
          throw new IllegalStateException("Migration didn't properly handle FORMAS_PGTO(br.com.mellero.pontodevenda.bean.FormaPagamento).\n"
                  + " Expected:\n" + _infoFORMASPGTO + "\n"
                  + " Found:\n" + _existingFORMASPGTO);
        }
        // ORCA: ID_INTERNO is expected as (true, 1) because the DDL says NOT NULL. The
        // AUTOINCREMENT keyword is not part of the column entry, and the other 23 columns are
        // nullable with key position 0.
        final HashMap<String, TableInfo.Column> _columnsORCA = new HashMap<String, TableInfo.Column>(24);
        _columnsORCA.put("ID_INTERNO", new TableInfo.Column("ID_INTERNO", "INTEGER", true, 1));
        _columnsORCA.put("ID_ORCA", new TableInfo.Column("ID_ORCA", "INTEGER", false, 0));
        _columnsORCA.put("COD_FILIAL", new TableInfo.Column("COD_FILIAL", "INTEGER", false, 0));
        _columnsORCA.put("CLI_ORCA", new TableInfo.Column("CLI_ORCA", "INTEGER", false, 0));
        _columnsORCA.put("CLI_FILIAL", new TableInfo.Column("CLI_FILIAL", "INTEGER", false, 0));
        _columnsORCA.put("CGC_CLI", new TableInfo.Column("CGC_CLI", "TEXT", false, 0));
        _columnsORCA.put("NOME_CLI", new TableInfo.Column("NOME_CLI", "TEXT", false, 0));
        _columnsORCA.put("CODVEND", new TableInfo.Column("CODVEND", "INTEGER", false, 0));
        _columnsORCA.put("VEND_FILIAL", new TableInfo.Column("VEND_FILIAL", "INTEGER", false, 0));
        _columnsORCA.put("DATA_ORCA", new TableInfo.Column("DATA_ORCA", "TEXT", false, 0));
        _columnsORCA.put("DATA_VIEW", new TableInfo.Column("DATA_VIEW", "TEXT", false, 0));
        _columnsORCA.put("HORA", new TableInfo.Column("HORA", "TEXT", false, 0));
        _columnsORCA.put("VALOR", new TableInfo.Column("VALOR", "REAL", false, 0));
        _columnsORCA.put("TOTAL_NT", new TableInfo.Column("TOTAL_NT", "REAL", false, 0));
        _columnsORCA.put("DESCONTO_NT", new TableInfo.Column("DESCONTO_NT", "REAL", false, 0));
        _columnsORCA.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        _columnsORCA.put("COD_PGTO", new TableInfo.Column("COD_PGTO", "INTEGER", false, 0));
        _columnsORCA.put("OBS_GERAL", new TableInfo.Column("OBS_GERAL", "TEXT", false, 0));
        _columnsORCA.put("COORD_GPS", new TableInfo.Column("COORD_GPS", "TEXT", false, 0));
        _columnsORCA.put("LINK_GEO", new TableInfo.Column("LINK_GEO", "TEXT", false, 0));
        _columnsORCA.put("LOGRADOURO_GEO", new TableInfo.Column("LOGRADOURO_GEO", "TEXT", false, 0));
        _columnsORCA.put("NUM_ITENS", new TableInfo.Column("NUM_ITENS", "INTEGER", false, 0));
        _columnsORCA.put("CANCELADA", new TableInfo.Column("CANCELADA", "INTEGER", false, 0));
        _columnsORCA.put("VALOR_FRETE", new TableInfo.Column("VALOR_FRETE", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysORCA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesORCA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoORCA = new TableInfo("ORCA", _columnsORCA, _foreignKeysORCA, _indicesORCA);
        final TableInfo _existingORCA = TableInfo.read(_db, "ORCA");
        if (! _infoORCA.equals(_existingORCA)) {
          throw new IllegalStateException("Migration didn't properly handle ORCA(br.com.mellero.pontodevenda.bean.Orcamento).\n"
                  + " Expected:\n" + _infoORCA + "\n"
                  + " Found:\n" + _existingORCA);
        }
        // PRODORCA: the map keys keep the lower-case spelling of the DDL exactly, and the stored
        // names must match them. Only `id` is NOT NULL and in the key.
        final HashMap<String, TableInfo.Column> _columnsPRODORCA = new HashMap<String, TableInfo.Column>(18);
        _columnsPRODORCA.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPRODORCA.put("fk_ID_INTERNO", new TableInfo.Column("fk_ID_INTERNO", "INTEGER", false, 0));
        _columnsPRODORCA.put("id_prodorca", new TableInfo.Column("id_prodorca", "INTEGER", false, 0));
        _columnsPRODORCA.put("cod_filial", new TableInfo.Column("cod_filial", "INTEGER", false, 0));
        _columnsPRODORCA.put("fk_id_dadospro", new TableInfo.Column("fk_id_dadospro", "INTEGER", false, 0));
        _columnsPRODORCA.put("fk_cod_filial", new TableInfo.Column("fk_cod_filial", "INTEGER", false, 0));
        _columnsPRODORCA.put("cod_prod", new TableInfo.Column("cod_prod", "TEXT", false, 0));
        _columnsPRODORCA.put("VALORLIQ", new TableInfo.Column("VALORLIQ", "REAL", false, 0));
        _columnsPRODORCA.put("desconto", new TableInfo.Column("desconto", "REAL", false, 0));
        _columnsPRODORCA.put("desc_unitario", new TableInfo.Column("desc_unitario", "REAL", false, 0));
        _columnsPRODORCA.put("desc_rat_unitario", new TableInfo.Column("desc_rat_unitario", "REAL", false, 0));
        _columnsPRODORCA.put("qtd", new TableInfo.Column("qtd", "REAL", false, 0));
        _columnsPRODORCA.put("total", new TableInfo.Column("total", "REAL", false, 0));
        _columnsPRODORCA.put("CUSTO", new TableInfo.Column("CUSTO", "REAL", false, 0));
        _columnsPRODORCA.put("PRECO_UNIT", new TableInfo.Column("PRECO_UNIT", "REAL", false, 0));
        _columnsPRODORCA.put("PERCENTUAL_DESCONTO_ITEM", new TableInfo.Column("PERCENTUAL_DESCONTO_ITEM", "REAL", false, 0));
        _columnsPRODORCA.put("OBSERVACOES", new TableInfo.Column("OBSERVACOES", "TEXT", false, 0));
        _columnsPRODORCA.put("NOME_PRODUTO", new TableInfo.Column("NOME_PRODUTO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPRODORCA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPRODORCA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPRODORCA = new TableInfo("PRODORCA", _columnsPRODORCA, _foreignKeysPRODORCA, _indicesPRODORCA);
        final TableInfo _existingPRODORCA = TableInfo.read(_db, "PRODORCA");
        if (! _infoPRODORCA.equals(_existingPRODORCA)) {
          throw new IllegalStateException("Migration didn't properly handle PRODORCA(br.com.mellero.pontodevenda.bean.ProdutoOrcamento).\n"
                  + " Expected:\n" + _infoPRODORCA + "\n"
                  + " Found:\n" + _existingPRODORCA);
        }
        // PRODUTOS: ID is (true, 1) and CODIGO is (true, 0), notNull but outside the key. Dropping
        // NOT NULL from CODIGO in a migration would fail this block.
        final HashMap<String, TableInfo.Column> _columnsPRODUTOS = new HashMap<String, TableInfo.Column>(28);
        _columnsPRODUTOS.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsPRODUTOS.put("CODIGO", new TableInfo.Column("CODIGO", "TEXT", true, 0));
        _columnsPRODUTOS.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        _columnsPRODUTOS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        _columnsPRODUTOS.put("PRECO", new TableInfo.Column("PRECO", "REAL", false, 0));
        _columnsPRODUTOS.put("QTD", new TableInfo.Column("QTD", "REAL", false, 0));
        _columnsPRODUTOS.put("CUSTO", new TableInfo.Column("CUSTO", "REAL", false, 0));
        _columnsPRODUTOS.put("NCM", new TableInfo.Column("NCM", "TEXT", false, 0));
        _columnsPRODUTOS.put("EX_TIPI", new TableInfo.Column("EX_TIPI", "TEXT", false, 0));
        _columnsPRODUTOS.put("CEST", new TableInfo.Column("CEST", "TEXT", false, 0));
        _columnsPRODUTOS.put("CFOP", new TableInfo.Column("CFOP", "INTEGER", false, 0));
        _columnsPRODUTOS.put("UNIDADE", new TableInfo.Column("UNIDADE", "TEXT", false, 0));
        _columnsPRODUTOS.put("ICMS_ORIG", new TableInfo.Column("ICMS_ORIG", "INTEGER", false, 0));
        _columnsPRODUTOS.put("ICMS_CST", new TableInfo.Column("ICMS_CST", "TEXT", false, 0));
        _columnsPRODUTOS.put("ICMS_BASE", new TableInfo.Column("ICMS_BASE", "REAL", false, 0));
        _columnsPRODUTOS.put("ICMS_ALIQUOTA", new TableInfo.Column("ICMS_ALIQUOTA", "REAL", false, 0));
        _columnsPRODUTOS.put("ICMS_CSOSN", new TableInfo.Column("ICMS_CSOSN", "TEXT", false, 0));
        _columnsPRODUTOS.put("ICMS_EFETIVO_BASE", new TableInfo.Column("ICMS_EFETIVO_BASE", "REAL", false, 0));
        _columnsPRODUTOS.put("ICMS_EFETIVO_ALIQUOTA", new TableInfo.Column("ICMS_EFETIVO_ALIQUOTA", "REAL", false, 0));
        _columnsPRODUTOS.put("P_CARGA_TRIBUTARIA", new TableInfo.Column("P_CARGA_TRIBUTARIA", "REAL", false, 0));
        _columnsPRODUTOS.put("CST_PIS_COFINS", new TableInfo.Column("CST_PIS_COFINS", "TEXT", false, 0));
        _columnsPRODUTOS.put("ICMS", new TableInfo.Column("ICMS", "INTEGER", false, 0));
        _columnsPRODUTOS.put("FK_DADOSPRO", new TableInfo.Column("FK_DADOSPRO", "INTEGER", false, 0));
        _columnsPRODUTOS.put("UNIDADE_QTD", new TableInfo.Column("UNIDADE_QTD", "TEXT", false, 0));
        _columnsPRODUTOS.put("COMBUST_ANP", new TableInfo.Column("COMBUST_ANP", "TEXT", false, 0));
        _columnsPRODUTOS.put("COMBUST_DESC_ANP", new TableInfo.Column("COMBUST_DESC_ANP", "TEXT", false, 0));
        _columnsPRODUTOS.put("PESO_PRO", new TableInfo.Column("PESO_PRO", "REAL", false, 0));
        _columnsPRODUTOS.put("CBENEF", new TableInfo.Column("CBENEF", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPRODUTOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPRODUTOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPRODUTOS = new TableInfo("PRODUTOS", _columnsPRODUTOS, _foreignKeysPRODUTOS, _indicesPRODUTOS);
        final TableInfo _existingPRODUTOS = TableInfo.read(_db, "PRODUTOS");
        if (! _infoPRODUTOS.equals(_existingPRODUTOS)) {
          throw new IllegalStateException("Migration didn't properly handle PRODUTOS(br.com.mellero.pontodevenda.bean.Produto).\n"
                  + " Expected:\n" + _infoPRODUTOS + "\n"
                  + " Found:\n" + _existingPRODUTOS);
        }
        // USUARIOS: NUMERO is the nullable key at position 1, and the other three TEXT columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsUSUARIOS = new HashMap<String, TableInfo.Column>(4);
        _columnsUSUARIOS.put("NUMERO", new TableInfo.Column("NUMERO", "INTEGER", false, 1));
        _columnsUSUARIOS.put("TIPO", new TableInfo.Column("TIPO", "TEXT", false, 0));
        _columnsUSUARIOS.put("SENHA", new TableInfo.Column("SENHA", "TEXT", false, 0));
        _columnsUSUARIOS.put("NOME", new TableInfo.Column("NOME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSUARIOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSUARIOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSUARIOS = new TableInfo("USUARIOS", _columnsUSUARIOS, _foreignKeysUSUARIOS, _indicesUSUARIOS);
        final TableInfo _existingUSUARIOS = TableInfo.read(_db, "USUARIOS");
        if (! _infoUSUARIOS.equals(_existingUSUARIOS)) {
          throw new IllegalStateException("Migration didn't properly handle USUARIOS(br.com.mellero.pontodevenda.bean.Usuario).\n"
                  + " Expected:\n" + _infoUSUARIOS + "\n"
                  + " Found:\n" + _existingUSUARIOS);
        }
        // CATEGORIA: only two entries, ID at key position 1 and DESCRICAO outside the key.
        final HashMap<String, TableInfo.Column> _columnsCATEGORIA = new HashMap<String, TableInfo.Column>(2);
        _columnsCATEGORIA.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsCATEGORIA.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCATEGORIA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCATEGORIA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCATEGORIA = new TableInfo("CATEGORIA", _columnsCATEGORIA, _foreignKeysCATEGORIA, _indicesCATEGORIA);
        final TableInfo _existingCATEGORIA = TableInfo.read(_db, "CATEGORIA");
        if (! _infoCATEGORIA.equals(_existingCATEGORIA)) {
          throw new IllegalStateException("Migration didn't properly handle CATEGORIA(br.com.mellero.pontodevenda.bean.Categoria).\n"
                  + " Expected:\n" + _infoCATEGORIA + "\n"
                  + " Found:\n" + _existingCATEGORIA);
        }
        // CATEGORIA_PRODUTOS: positions 1 and 2 fix the key's column order. A migration declaring
        // PRIMARY KEY(ID_CATEGORIA, ID_PRODUTO) would swap the positions and fail the check.
        final HashMap<String, TableInfo.Column> _columnsCATEGORIAPRODUTOS = new HashMap<String, TableInfo.Column>(2);
        _columnsCATEGORIAPRODUTOS.put("ID_PRODUTO", new TableInfo.Column("ID_PRODUTO", "INTEGER", true, 1));
        _columnsCATEGORIAPRODUTOS.put("ID_CATEGORIA", new TableInfo.Column("ID_CATEGORIA", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCATEGORIAPRODUTOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCATEGORIAPRODUTOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCATEGORIAPRODUTOS = new TableInfo("CATEGORIA_PRODUTOS", _columnsCATEGORIAPRODUTOS, _foreignKeysCATEGORIAPRODUTOS, _indicesCATEGORIAPRODUTOS);
        final TableInfo _existingCATEGORIAPRODUTOS = TableInfo.read(_db, "CATEGORIA_PRODUTOS");
        if (! _infoCATEGORIAPRODUTOS.equals(_existingCATEGORIAPRODUTOS)) {
          throw new IllegalStateException("Migration didn't properly handle CATEGORIA_PRODUTOS(br.com.mellero.pontodevenda.bean.CategoriaProduto).\n"
                  + " Expected:\n" + _infoCATEGORIAPRODUTOS + "\n"
                  + " Found:\n" + _existingCATEGORIAPRODUTOS);
        }
        // CST_ICMS: a TEXT key marked notNull at position 1, plus a nullable description.
        final HashMap<String, TableInfo.Column> _columnsCSTICMS = new HashMap<String, TableInfo.Column>(2);
        _columnsCSTICMS.put("CST", new TableInfo.Column("CST", "TEXT", true, 1));
        _columnsCSTICMS.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCSTICMS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCSTICMS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCSTICMS = new TableInfo("CST_ICMS", _columnsCSTICMS, _foreignKeysCSTICMS, _indicesCSTICMS);
        final TableInfo _existingCSTICMS = TableInfo.read(_db, "CST_ICMS");
        if (! _infoCSTICMS.equals(_existingCSTICMS)) {
          throw new IllegalStateException("Migration didn't properly handle CST_ICMS(br.com.mellero.pontodevenda.bean.CST).\n"
                  + " Expected:\n" + _infoCSTICMS + "\n"
                  + " Found:\n" + _existingCSTICMS);
        }
        // ORIGEM_ICMS: CODIGO is expected as INTEGER, notNull, key position 1, matching its DDL.
        final HashMap<String, TableInfo.Column> _columnsORIGEMICMS = new HashMap<String, TableInfo.Column>(2);
        _columnsORIGEMICMS.put("CODIGO", new TableInfo.Column("CODIGO", "INTEGER", true, 1));
        _columnsORIGEMICMS.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysORIGEMICMS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesORIGEMICMS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoORIGEMICMS = new TableInfo("ORIGEM_ICMS", _columnsORIGEMICMS, _foreignKeysORIGEMICMS, _indicesORIGEMICMS);
        final TableInfo _existingORIGEMICMS = TableInfo.read(_db, "ORIGEM_ICMS");
        if (! _infoORIGEMICMS.equals(_existingORIGEMICMS)) {
          throw new IllegalStateException("Migration didn't properly handle ORIGEM_ICMS(br.com.mellero.pontodevenda.bean.OrigemIcms).\n"
                  + " Expected:\n" + _infoORIGEMICMS + "\n"
                  + " Found:\n" + _existingORIGEMICMS);
        }
        // CSOSN_ICMS: same pattern as CST_ICMS, with a TEXT notNull key.
        final HashMap<String, TableInfo.Column> _columnsCSOSNICMS = new HashMap<String, TableInfo.Column>(2);
        _columnsCSOSNICMS.put("CSOSN", new TableInfo.Column("CSOSN", "TEXT", true, 1));
        _columnsCSOSNICMS.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCSOSNICMS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCSOSNICMS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCSOSNICMS = new TableInfo("CSOSN_ICMS", _columnsCSOSNICMS, _foreignKeysCSOSNICMS, _indicesCSOSNICMS);
        final TableInfo _existingCSOSNICMS = TableInfo.read(_db, "CSOSN_ICMS");
        if (! _infoCSOSNICMS.equals(_existingCSOSNICMS)) {
          throw new IllegalStateException("Migration didn't properly handle CSOSN_ICMS(br.com.mellero.pontodevenda.bean.CSOSN).\n"
                  + " Expected:\n" + _infoCSOSNICMS + "\n"
                  + " Found:\n" + _existingCSOSNICMS);
        }
        // TBL_PIS: six entries. CODIGO is the notNull TEXT key, and the REAL and INTEGER columns
        // are nullable.
        final HashMap<String, TableInfo.Column> _columnsTBLPIS = new HashMap<String, TableInfo.Column>(6);
        _columnsTBLPIS.put("CODIGO", new TableInfo.Column("CODIGO", "TEXT", true, 1));
        _columnsTBLPIS.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        _columnsTBLPIS.put("PERC_RED_BASE", new TableInfo.Column("PERC_RED_BASE", "REAL", false, 0));
        _columnsTBLPIS.put("ALIQ_LUCRO_REAL", new TableInfo.Column("ALIQ_LUCRO_REAL", "REAL", false, 0));
        _columnsTBLPIS.put("ALIQ_PRESUMIDO", new TableInfo.Column("ALIQ_PRESUMIDO", "REAL", false, 0));
        _columnsTBLPIS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBLPIS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBLPIS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBLPIS = new TableInfo("TBL_PIS", _columnsTBLPIS, _foreignKeysTBLPIS, _indicesTBLPIS);
        final TableInfo _existingTBLPIS = TableInfo.read(_db, "TBL_PIS");
        if (! _infoTBLPIS.equals(_existingTBLPIS)) {
          throw new IllegalStateException("Migration didn't properly handle TBL_PIS(br.com.mellero.pontodevenda.bean.Pis).\n"
                  + " Expected:\n" + _infoTBLPIS + "\n"
                  + " Found:\n" + _existingTBLPIS);
        }
        // TBL_COFINS: expected description identical in shape to TBL_PIS but checked on its own,
        // so a drift in either table is reported by name.
        final HashMap<String, TableInfo.Column> _columnsTBLCOFINS = new HashMap<String, TableInfo.Column>(6);
        _columnsTBLCOFINS.put("CODIGO", new TableInfo.Column("CODIGO", "TEXT", true, 1));
        _columnsTBLCOFINS.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        _columnsTBLCOFINS.put("PERC_RED_BASE", new TableInfo.Column("PERC_RED_BASE", "REAL", false, 0));
        _columnsTBLCOFINS.put("ALIQ_LUCRO_REAL", new TableInfo.Column("ALIQ_LUCRO_REAL", "REAL", false, 0));
        _columnsTBLCOFINS.put("ALIQ_PRESUMIDO", new TableInfo.Column("ALIQ_PRESUMIDO", "REAL", false, 0));
        _columnsTBLCOFINS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBLCOFINS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBLCOFINS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBLCOFINS = new TableInfo("TBL_COFINS", _columnsTBLCOFINS, _foreignKeysTBLCOFINS, _indicesTBLCOFINS);
        final TableInfo _existingTBLCOFINS = TableInfo.read(_db, "TBL_COFINS");
        if (! _infoTBLCOFINS.equals(_existingTBLCOFINS)) {
          throw new IllegalStateException("Migration didn't properly handle TBL_COFINS(br.com.mellero.pontodevenda.bean.Cofins).\n"
                  + " Expected:\n" + _infoTBLCOFINS + "\n"
                  + " Found:\n" + _existingTBLCOFINS);
        }
        // REGRAS_TRIBUTARIAS: positions 1, 2 and 3 encode the key order CFOP, CST, CSOSN, and all
        // three are notNull. The four remaining columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsREGRASTRIBUTARIAS = new HashMap<String, TableInfo.Column>(7);
        _columnsREGRASTRIBUTARIAS.put("CFOP", new TableInfo.Column("CFOP", "TEXT", true, 1));
        _columnsREGRASTRIBUTARIAS.put("CST", new TableInfo.Column("CST", "TEXT", true, 2));
        _columnsREGRASTRIBUTARIAS.put("CSOSN", new TableInfo.Column("CSOSN", "TEXT", true, 3));
        _columnsREGRASTRIBUTARIAS.put("CALC_ICMS", new TableInfo.Column("CALC_ICMS", "INTEGER", false, 0));
        _columnsREGRASTRIBUTARIAS.put("CALC_ICMS_EFETIVO", new TableInfo.Column("CALC_ICMS_EFETIVO", "INTEGER", false, 0));
        _columnsREGRASTRIBUTARIAS.put("CEST", new TableInfo.Column("CEST", "INTEGER", false, 0));
        _columnsREGRASTRIBUTARIAS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysREGRASTRIBUTARIAS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesREGRASTRIBUTARIAS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoREGRASTRIBUTARIAS = new TableInfo("REGRAS_TRIBUTARIAS", _columnsREGRASTRIBUTARIAS, _foreignKeysREGRASTRIBUTARIAS, _indicesREGRASTRIBUTARIAS);
        final TableInfo _existingREGRASTRIBUTARIAS = TableInfo.read(_db, "REGRAS_TRIBUTARIAS");
        if (! _infoREGRASTRIBUTARIAS.equals(_existingREGRASTRIBUTARIAS)) {
          throw new IllegalStateException("Migration didn't properly handle REGRAS_TRIBUTARIAS(br.com.mellero.pontodevenda.bean.RegrasTributarias).\n"
                  + " Expected:\n" + _infoREGRASTRIBUTARIAS + "\n"
                  + " Found:\n" + _existingREGRASTRIBUTARIAS);
        }
        // TBL_ICMS: ID is the nullable key at position 1, and UF is a nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsTBLICMS = new HashMap<String, TableInfo.Column>(5);
        _columnsTBLICMS.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsTBLICMS.put("ALIQUOTA", new TableInfo.Column("ALIQUOTA", "REAL", false, 0));
        _columnsTBLICMS.put("PERC_RED_BASE", new TableInfo.Column("PERC_RED_BASE", "REAL", false, 0));
        _columnsTBLICMS.put("UF", new TableInfo.Column("UF", "TEXT", false, 0));
        _columnsTBLICMS.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBLICMS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBLICMS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBLICMS = new TableInfo("TBL_ICMS", _columnsTBLICMS, _foreignKeysTBLICMS, _indicesTBLICMS);
        final TableInfo _existingTBLICMS = TableInfo.read(_db, "TBL_ICMS");
        if (! _infoTBLICMS.equals(_existingTBLICMS)) {
          throw new IllegalStateException("Migration didn't properly handle TBL_ICMS(br.com.mellero.pontodevenda.bean.Icms).\n"
                  + " Expected:\n" + _infoTBLICMS + "\n"
                  + " Found:\n" + _existingTBLICMS);
        }
        // NCM: a single entry, so any extra column added to the table fails validation.
        final HashMap<String, TableInfo.Column> _columnsNCM = new HashMap<String, TableInfo.Column>(1);
        _columnsNCM.put("NCM", new TableInfo.Column("NCM", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNCM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNCM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNCM = new TableInfo("NCM", _columnsNCM, _foreignKeysNCM, _indicesNCM);
        final TableInfo _existingNCM = TableInfo.read(_db, "NCM");
        if (! _infoNCM.equals(_existingNCM)) {
          throw new IllegalStateException("Migration didn't properly handle NCM(br.com.mellero.pontodevenda.bean.Ncm).\n"
                  + " Expected:\n" + _infoNCM + "\n"
                  + " Found:\n" + _existingNCM);
        }
        // NFCE: ID is (true, 1), and ID_ORCA and SINCRONIZADO are nullable.
        final HashMap<String, TableInfo.Column> _columnsNFCE = new HashMap<String, TableInfo.Column>(3);
        _columnsNFCE.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsNFCE.put("ID_ORCA", new TableInfo.Column("ID_ORCA", "INTEGER", false, 0));
        _columnsNFCE.put("SINCRONIZADO", new TableInfo.Column("SINCRONIZADO", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNFCE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNFCE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNFCE = new TableInfo("NFCE", _columnsNFCE, _foreignKeysNFCE, _indicesNFCE);
        final TableInfo _existingNFCE = TableInfo.read(_db, "NFCE");
        if (! _infoNFCE.equals(_existingNFCE)) {
          throw new IllegalStateException("Migration didn't properly handle NFCE(br.com.mellero.pontodevenda.bean.NFCE).\n"
                  + " Expected:\n" + _infoNFCE + "\n"
                  + " Found:\n" + _existingNFCE);
        }
        // NFCE_PROCESSOS: 23 entries with only ID notNull. Every date column is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsNFCEPROCESSOS = new HashMap<String, TableInfo.Column>(23);
        _columnsNFCEPROCESSOS.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsNFCEPROCESSOS.put("DT_EMISSAO", new TableInfo.Column("DT_EMISSAO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DT_ENVIO", new TableInfo.Column("DT_ENVIO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DT_REENVIO", new TableInfo.Column("DT_REENVIO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DT_RETORNO", new TableInfo.Column("DT_RETORNO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DT_CANCELADO", new TableInfo.Column("DT_CANCELADO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("NR_TRANSACAO", new TableInfo.Column("NR_TRANSACAO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("ID_METODO", new TableInfo.Column("ID_METODO", "INTEGER", false, 0));
        _columnsNFCEPROCESSOS.put("ARQ_XML_NOTA", new TableInfo.Column("ARQ_XML_NOTA", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("ARQ_XML_PED_CANCEL", new TableInfo.Column("ARQ_XML_PED_CANCEL", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("ID_NFCE", new TableInfo.Column("ID_NFCE", "INTEGER", false, 0));
        _columnsNFCEPROCESSOS.put("CHNFE", new TableInfo.Column("CHNFE", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DHRETORNO", new TableInfo.Column("DHRETORNO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("NPROT", new TableInfo.Column("NPROT", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("CSTAT", new TableInfo.Column("CSTAT", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("TP_AMB", new TableInfo.Column("TP_AMB", "INTEGER", false, 0));
        _columnsNFCEPROCESSOS.put("XMOTIVO", new TableInfo.Column("XMOTIVO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("XURLDANFE", new TableInfo.Column("XURLDANFE", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DANFE", new TableInfo.Column("DANFE", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("XML_RETORNO", new TableInfo.Column("XML_RETORNO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("COD_ERRO_SEFAZ", new TableInfo.Column("COD_ERRO_SEFAZ", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("COD_ERRO_REJEICAO", new TableInfo.Column("COD_ERRO_REJEICAO", "TEXT", false, 0));
        _columnsNFCEPROCESSOS.put("DANFEHTML", new TableInfo.Column("DANFEHTML", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNFCEPROCESSOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNFCEPROCESSOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNFCEPROCESSOS = new TableInfo("NFCE_PROCESSOS", _columnsNFCEPROCESSOS, _foreignKeysNFCEPROCESSOS, _indicesNFCEPROCESSOS);
        final TableInfo _existingNFCEPROCESSOS = TableInfo.read(_db, "NFCE_PROCESSOS");
        if (! _infoNFCEPROCESSOS.equals(_existingNFCEPROCESSOS)) {
          throw new IllegalStateException("Migration didn't properly handle NFCE_PROCESSOS(br.com.mellero.pontodevenda.bean.NfceProcessos).\n"
                  + " Expected:\n" + _infoNFCEPROCESSOS + "\n"
                  + " Found:\n" + _existingNFCEPROCESSOS);
        }
        // PAGAMENTO: STATUS is expected as TEXT, so changing it to INTEGER in a migration would
        // fail here.
        final HashMap<String, TableInfo.Column> _columnsPAGAMENTO = new HashMap<String, TableInfo.Column>(15);
        _columnsPAGAMENTO.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsPAGAMENTO.put("ID_ORCA", new TableInfo.Column("ID_ORCA", "INTEGER", false, 0));
        _columnsPAGAMENTO.put("ID_FORMA_PAGAMENTO", new TableInfo.Column("ID_FORMA_PAGAMENTO", "INTEGER", false, 0));
        _columnsPAGAMENTO.put("VALOR", new TableInfo.Column("VALOR", "REAL", false, 0));
        _columnsPAGAMENTO.put("AUTORIZACAO", new TableInfo.Column("AUTORIZACAO", "TEXT", false, 0));
        _columnsPAGAMENTO.put("BANDEIRA", new TableInfo.Column("BANDEIRA", "TEXT", false, 0));
        _columnsPAGAMENTO.put("COMPROVANTE", new TableInfo.Column("COMPROVANTE", "TEXT", false, 0));
        _columnsPAGAMENTO.put("ADQUIRENTE", new TableInfo.Column("ADQUIRENTE", "TEXT", false, 0));
        _columnsPAGAMENTO.put("PARCELAS", new TableInfo.Column("PARCELAS", "INTEGER", false, 0));
        _columnsPAGAMENTO.put("STATUS", new TableInfo.Column("STATUS", "TEXT", false, 0));
        _columnsPAGAMENTO.put("INFORMACOES_CANCELAMENTO", new TableInfo.Column("INFORMACOES_CANCELAMENTO", "TEXT", false, 0));
        _columnsPAGAMENTO.put("BAND_CNPJ", new TableInfo.Column("BAND_CNPJ", "TEXT", false, 0));
        _columnsPAGAMENTO.put("DATA", new TableInfo.Column("DATA", "TEXT", false, 0));
        _columnsPAGAMENTO.put("HORA", new TableInfo.Column("HORA", "TEXT", false, 0));
        _columnsPAGAMENTO.put("NRO_DOC", new TableInfo.Column("NRO_DOC", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPAGAMENTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPAGAMENTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPAGAMENTO = new TableInfo("PAGAMENTO", _columnsPAGAMENTO, _foreignKeysPAGAMENTO, _indicesPAGAMENTO);
        final TableInfo _existingPAGAMENTO = TableInfo.read(_db, "PAGAMENTO");
        if (! _infoPAGAMENTO.equals(_existingPAGAMENTO)) {
          throw new IllegalStateException("Migration didn't properly handle PAGAMENTO(br.com.mellero.pontodevenda.bean.Pagamento).\n"
                  + " Expected:\n" + _infoPAGAMENTO + "\n"
                  + " Found:\n" + _existingPAGAMENTO);
        }
        // NFCE_DADOS: ID is the nullable key, and IDE_DHEMI is expected as INTEGER while
        // IDE_DHCONT is TEXT.
        final HashMap<String, TableInfo.Column> _columnsNFCEDADOS = new HashMap<String, TableInfo.Column>(28);
        _columnsNFCEDADOS.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsNFCEDADOS.put("ID_CLIENTE", new TableInfo.Column("ID_CLIENTE", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("INFNFE_VERSAO", new TableInfo.Column("INFNFE_VERSAO", "TEXT", false, 0));
        _columnsNFCEDADOS.put("IDE_CNF", new TableInfo.Column("IDE_CNF", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_CUF", new TableInfo.Column("IDE_CUF", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_INDPAG", new TableInfo.Column("IDE_INDPAG", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_SERIE", new TableInfo.Column("IDE_SERIE", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_NNF", new TableInfo.Column("IDE_NNF", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_DHEMI", new TableInfo.Column("IDE_DHEMI", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_TPIMP", new TableInfo.Column("IDE_TPIMP", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_TPEMIS", new TableInfo.Column("IDE_TPEMIS", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_TPDV", new TableInfo.Column("IDE_TPDV", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_INDPRES", new TableInfo.Column("IDE_INDPRES", "INTEGER", false, 0));
        _columnsNFCEDADOS.put("IDE_VERPROC", new TableInfo.Column("IDE_VERPROC", "TEXT", false, 0));
        _columnsNFCEDADOS.put("IDE_DHCONT", new TableInfo.Column("IDE_DHCONT", "TEXT", false, 0));
        _columnsNFCEDADOS.put("IDE_XJUST", new TableInfo.Column("IDE_XJUST", "TEXT", false, 0));
        _columnsNFCEDADOS.put("DEST_CPFCNPJ", new TableInfo.Column("DEST_CPFCNPJ", "TEXT", false, 0));
        _columnsNFCEDADOS.put("DEST_XNOME", new TableInfo.Column("DEST_XNOME", "TEXT", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VBC", new TableInfo.Column("TOTAL_VBC", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VICMS", new TableInfo.Column("TOTAL_VICMS", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VBCST", new TableInfo.Column("TOTAL_VBCST", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VST", new TableInfo.Column("TOTAL_VST", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VPROD", new TableInfo.Column("TOTAL_VPROD", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VDESC", new TableInfo.Column("TOTAL_VDESC", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VOUTRO", new TableInfo.Column("TOTAL_VOUTRO", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VNF", new TableInfo.Column("TOTAL_VNF", "REAL", false, 0));
        _columnsNFCEDADOS.put("TOTAL_VTOTTRIB", new TableInfo.Column("TOTAL_VTOTTRIB", "REAL", false, 0));
        _columnsNFCEDADOS.put("QR_CODE", new TableInfo.Column("QR_CODE", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNFCEDADOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNFCEDADOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNFCEDADOS = new TableInfo("NFCE_DADOS", _columnsNFCEDADOS, _foreignKeysNFCEDADOS, _indicesNFCEDADOS);
        final TableInfo _existingNFCEDADOS = TableInfo.read(_db, "NFCE_DADOS");
        if (! _infoNFCEDADOS.equals(_existingNFCEDADOS)) {
          throw new IllegalStateException("Migration didn't properly handle NFCE_DADOS(br.com.mellero.pontodevenda.bean.NfceDados).\n"
                  + " Expected:\n" + _infoNFCEDADOS + "\n"
                  + " Found:\n" + _existingNFCEDADOS);
        }
        // FORNECEDORES: COMENTARIO must read back as BLOB, and only ID is notNull.
        final HashMap<String, TableInfo.Column> _columnsFORNECEDORES = new HashMap<String, TableInfo.Column>(22);
        _columnsFORNECEDORES.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsFORNECEDORES.put("NOME_CLI", new TableInfo.Column("NOME_CLI", "TEXT", false, 0));
        _columnsFORNECEDORES.put("NOME_FANTASIA", new TableInfo.Column("NOME_FANTASIA", "TEXT", false, 0));
        _columnsFORNECEDORES.put("FISICA_OU_JURIDICA", new TableInfo.Column("FISICA_OU_JURIDICA", "TEXT", false, 0));
        _columnsFORNECEDORES.put("CNPJ_CPF_CLI", new TableInfo.Column("CNPJ_CPF_CLI", "TEXT", false, 0));
        _columnsFORNECEDORES.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0));
        _columnsFORNECEDORES.put("TELEFONE", new TableInfo.Column("TELEFONE", "TEXT", false, 0));
        _columnsFORNECEDORES.put("TELEFONE2", new TableInfo.Column("TELEFONE2", "TEXT", false, 0));
        _columnsFORNECEDORES.put("CELULAR", new TableInfo.Column("CELULAR", "TEXT", false, 0));
        _columnsFORNECEDORES.put("CONTATO", new TableInfo.Column("CONTATO", "TEXT", false, 0));
        _columnsFORNECEDORES.put("ENDERECO", new TableInfo.Column("ENDERECO", "TEXT", false, 0));
        _columnsFORNECEDORES.put("BAIRRO", new TableInfo.Column("BAIRRO", "TEXT", false, 0));
        _columnsFORNECEDORES.put("CIDADE", new TableInfo.Column("CIDADE", "TEXT", false, 0));
        _columnsFORNECEDORES.put("UF", new TableInfo.Column("UF", "TEXT", false, 0));
        _columnsFORNECEDORES.put("CEP", new TableInfo.Column("CEP", "TEXT", false, 0));
        _columnsFORNECEDORES.put("DATA_CADASTRO", new TableInfo.Column("DATA_CADASTRO", "TEXT", false, 0));
        _columnsFORNECEDORES.put("DATA_ULT_COMP", new TableInfo.Column("DATA_ULT_COMP", "TEXT", false, 0));
        _columnsFORNECEDORES.put("SITUACAO", new TableInfo.Column("SITUACAO", "TEXT", false, 0));
        _columnsFORNECEDORES.put("COMENTARIO", new TableInfo.Column("COMENTARIO", "BLOB", false, 0));
        _columnsFORNECEDORES.put("IBGE", new TableInfo.Column("IBGE", "TEXT", false, 0));
        _columnsFORNECEDORES.put("NRO_ENDERECO", new TableInfo.Column("NRO_ENDERECO", "TEXT", false, 0));
        _columnsFORNECEDORES.put("COMPLEMENTO_ENDERECO", new TableInfo.Column("COMPLEMENTO_ENDERECO", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFORNECEDORES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFORNECEDORES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFORNECEDORES = new TableInfo("FORNECEDORES", _columnsFORNECEDORES, _foreignKeysFORNECEDORES, _indicesFORNECEDORES);
        final TableInfo _existingFORNECEDORES = TableInfo.read(_db, "FORNECEDORES");
        if (! _infoFORNECEDORES.equals(_existingFORNECEDORES)) {
          throw new IllegalStateException("Migration didn't properly handle FORNECEDORES(br.com.mellero.pontodevenda.bean.Fornecedor).\n"
                  + " Expected:\n" + _infoFORNECEDORES + "\n"
                  + " Found:\n" + _existingFORNECEDORES);
        }
        // MOVIMENTO_ITENS_ESTOQUE: eight entries, with ID notNull at key position 1.
        final HashMap<String, TableInfo.Column> _columnsMOVIMENTOITENSESTOQUE = new HashMap<String, TableInfo.Column>(8);
        _columnsMOVIMENTOITENSESTOQUE.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsMOVIMENTOITENSESTOQUE.put("ID_MOVIMENTO_ESTOQUE", new TableInfo.Column("ID_MOVIMENTO_ESTOQUE", "INTEGER", false, 0));
        _columnsMOVIMENTOITENSESTOQUE.put("ID_PRODUTOS", new TableInfo.Column("ID_PRODUTOS", "INTEGER", false, 0));
        _columnsMOVIMENTOITENSESTOQUE.put("QUANTIDADE", new TableInfo.Column("QUANTIDADE", "REAL", false, 0));
        _columnsMOVIMENTOITENSESTOQUE.put("CUSTO", new TableInfo.Column("CUSTO", "REAL", false, 0));
        _columnsMOVIMENTOITENSESTOQUE.put("PRECO", new TableInfo.Column("PRECO", "REAL", false, 0));
        _columnsMOVIMENTOITENSESTOQUE.put("TOTAL_CUSTO", new TableInfo.Column("TOTAL_CUSTO", "REAL", false, 0));
        _columnsMOVIMENTOITENSESTOQUE.put("TOTAL_PRECO", new TableInfo.Column("TOTAL_PRECO", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMOVIMENTOITENSESTOQUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMOVIMENTOITENSESTOQUE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMOVIMENTOITENSESTOQUE = new TableInfo("MOVIMENTO_ITENS_ESTOQUE", _columnsMOVIMENTOITENSESTOQUE, _foreignKeysMOVIMENTOITENSESTOQUE, _indicesMOVIMENTOITENSESTOQUE);
        final TableInfo _existingMOVIMENTOITENSESTOQUE = TableInfo.read(_db, "MOVIMENTO_ITENS_ESTOQUE");
        if (! _infoMOVIMENTOITENSESTOQUE.equals(_existingMOVIMENTOITENSESTOQUE)) {
          throw new IllegalStateException("Migration didn't properly handle MOVIMENTO_ITENS_ESTOQUE(br.com.mellero.pontodevenda.bean.MovimentoEstoqueItem).\n"
                  + " Expected:\n" + _infoMOVIMENTOITENSESTOQUE + "\n"
                  + " Found:\n" + _existingMOVIMENTOITENSESTOQUE);
        }
        // MOVIMENTO_ESTOQUE: ten entries, with only ID notNull.
        final HashMap<String, TableInfo.Column> _columnsMOVIMENTOESTOQUE = new HashMap<String, TableInfo.Column>(10);
        _columnsMOVIMENTOESTOQUE.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsMOVIMENTOESTOQUE.put("CLIENTE", new TableInfo.Column("CLIENTE", "INTEGER", false, 0));
        _columnsMOVIMENTOESTOQUE.put("FORNECEDOR", new TableInfo.Column("FORNECEDOR", "INTEGER", false, 0));
        _columnsMOVIMENTOESTOQUE.put("VENDEDOR", new TableInfo.Column("VENDEDOR", "INTEGER", false, 0));
        _columnsMOVIMENTOESTOQUE.put("ENTRADA_OU_SAIDA", new TableInfo.Column("ENTRADA_OU_SAIDA", "INTEGER", false, 0));
        _columnsMOVIMENTOESTOQUE.put("TIPO", new TableInfo.Column("TIPO", "INTEGER", false, 0));
        _columnsMOVIMENTOESTOQUE.put("OBSERVACAO", new TableInfo.Column("OBSERVACAO", "TEXT", false, 0));
        _columnsMOVIMENTOESTOQUE.put("DATAHORA", new TableInfo.Column("DATAHORA", "TEXT", false, 0));
        _columnsMOVIMENTOESTOQUE.put("TOTAL_CUSTO", new TableInfo.Column("TOTAL_CUSTO", "REAL", false, 0));
        _columnsMOVIMENTOESTOQUE.put("TOTAL_PRECO", new TableInfo.Column("TOTAL_PRECO", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMOVIMENTOESTOQUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMOVIMENTOESTOQUE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMOVIMENTOESTOQUE = new TableInfo("MOVIMENTO_ESTOQUE", _columnsMOVIMENTOESTOQUE, _foreignKeysMOVIMENTOESTOQUE, _indicesMOVIMENTOESTOQUE);
        final TableInfo _existingMOVIMENTOESTOQUE = TableInfo.read(_db, "MOVIMENTO_ESTOQUE");
        if (! _infoMOVIMENTOESTOQUE.equals(_existingMOVIMENTOESTOQUE)) {
          throw new IllegalStateException("Migration didn't properly handle MOVIMENTO_ESTOQUE(br.com.mellero.pontodevenda.bean.MovimentoEstoque).\n"
                  + " Expected:\n" + _infoMOVIMENTOESTOQUE + "\n"
                  + " Found:\n" + _existingMOVIMENTOESTOQUE);
        }
        // INGREDIENTE: ID is notNull, and HABILITADO and VALOR_ADICIONAL are nullable.
        final HashMap<String, TableInfo.Column> _columnsINGREDIENTE = new HashMap<String, TableInfo.Column>(4);
        _columnsINGREDIENTE.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsINGREDIENTE.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        _columnsINGREDIENTE.put("HABILITADO", new TableInfo.Column("HABILITADO", "INTEGER", false, 0));
        _columnsINGREDIENTE.put("VALOR_ADICIONAL", new TableInfo.Column("VALOR_ADICIONAL", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINGREDIENTE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINGREDIENTE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINGREDIENTE = new TableInfo("INGREDIENTE", _columnsINGREDIENTE, _foreignKeysINGREDIENTE, _indicesINGREDIENTE);
        final TableInfo _existingINGREDIENTE = TableInfo.read(_db, "INGREDIENTE");
        if (! _infoINGREDIENTE.equals(_existingINGREDIENTE)) {
          throw new IllegalStateException("Migration didn't properly handle INGREDIENTE(br.com.mellero.pontodevenda.bean.Ingrediente).\n"
                  + " Expected:\n" + _infoINGREDIENTE + "\n"
                  + " Found:\n" + _existingINGREDIENTE);
        }
        // INGREDIENTE_PRODUTO: the two link columns are notNull but at key position 0, which is
        // how a NOT NULL column outside the key is described.
        final HashMap<String, TableInfo.Column> _columnsINGREDIENTEPRODUTO = new HashMap<String, TableInfo.Column>(3);
        _columnsINGREDIENTEPRODUTO.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsINGREDIENTEPRODUTO.put("ID_INGREDIENTE", new TableInfo.Column("ID_INGREDIENTE", "INTEGER", true, 0));
        _columnsINGREDIENTEPRODUTO.put("ID_PRODUTO", new TableInfo.Column("ID_PRODUTO", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINGREDIENTEPRODUTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINGREDIENTEPRODUTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINGREDIENTEPRODUTO = new TableInfo("INGREDIENTE_PRODUTO", _columnsINGREDIENTEPRODUTO, _foreignKeysINGREDIENTEPRODUTO, _indicesINGREDIENTEPRODUTO);
        final TableInfo _existingINGREDIENTEPRODUTO = TableInfo.read(_db, "INGREDIENTE_PRODUTO");
        if (! _infoINGREDIENTEPRODUTO.equals(_existingINGREDIENTEPRODUTO)) {
          throw new IllegalStateException("Migration didn't properly handle INGREDIENTE_PRODUTO(br.com.mellero.pontodevenda.bean.IngredienteProduto).\n"
                  + " Expected:\n" + _infoINGREDIENTEPRODUTO + "\n"
                  + " Found:\n" + _existingINGREDIENTEPRODUTO);
        }
        // INGREDIENTE_PRODUTO_ORCAMENTO: same notNull/non-key pattern for both link columns as in
        // INGREDIENTE_PRODUTO.
        final HashMap<String, TableInfo.Column> _columnsINGREDIENTEPRODUTOORCAMENTO = new HashMap<String, TableInfo.Column>(3);
        _columnsINGREDIENTEPRODUTOORCAMENTO.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsINGREDIENTEPRODUTOORCAMENTO.put("ID_INGREDIENTE", new TableInfo.Column("ID_INGREDIENTE", "INTEGER", true, 0));
        _columnsINGREDIENTEPRODUTOORCAMENTO.put("ID_PRODUTO_ORCAMENTO", new TableInfo.Column("ID_PRODUTO_ORCAMENTO", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysINGREDIENTEPRODUTOORCAMENTO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesINGREDIENTEPRODUTOORCAMENTO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoINGREDIENTEPRODUTOORCAMENTO = new TableInfo("INGREDIENTE_PRODUTO_ORCAMENTO", _columnsINGREDIENTEPRODUTOORCAMENTO, _foreignKeysINGREDIENTEPRODUTOORCAMENTO, _indicesINGREDIENTEPRODUTOORCAMENTO);
        final TableInfo _existingINGREDIENTEPRODUTOORCAMENTO = TableInfo.read(_db, "INGREDIENTE_PRODUTO_ORCAMENTO");
        if (! _infoINGREDIENTEPRODUTOORCAMENTO.equals(_existingINGREDIENTEPRODUTOORCAMENTO)) {
          throw new IllegalStateException("Migration didn't properly handle INGREDIENTE_PRODUTO_ORCAMENTO(br.com.mellero.pontodevenda.bean.IngredienteProdutoOrcamento).\n"
                  + " Expected:\n" + _infoINGREDIENTEPRODUTOORCAMENTO + "\n"
                  + " Found:\n" + _existingINGREDIENTEPRODUTOORCAMENTO);
        }
        // CONFIGURACOES: 34 entries. ID is the only notNull column and LOGO_WHITE_LABEL the only
        // BLOB.
        final HashMap<String, TableInfo.Column> _columnsCONFIGURACOES = new HashMap<String, TableInfo.Column>(34);
        _columnsCONFIGURACOES.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsCONFIGURACOES.put("LOGO_WHITE_LABEL", new TableInfo.Column("LOGO_WHITE_LABEL", "BLOB", false, 0));
        _columnsCONFIGURACOES.put("NOME_WHITE_LABEL", new TableInfo.Column("NOME_WHITE_LABEL", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("TAMANHO_IMPRESSAO", new TableInfo.Column("TAMANHO_IMPRESSAO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("MAC_IMPRESSORA", new TableInfo.Column("MAC_IMPRESSORA", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("TIPO_IMPRESSORA", new TableInfo.Column("TIPO_IMPRESSORA", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("IP_IMPRESSORA", new TableInfo.Column("IP_IMPRESSORA", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("NOME_IMPRESSORA", new TableInfo.Column("NOME_IMPRESSORA", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("POSSUI_GUILHOTINA", new TableInfo.Column("POSSUI_GUILHOTINA", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("DIAS_AVISO_VALIDADE_CERTIFICADO", new TableInfo.Column("DIAS_AVISO_VALIDADE_CERTIFICADO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("VALIDADE_CERTIFICADO_DIGITAL", new TableInfo.Column("VALIDADE_CERTIFICADO_DIGITAL", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("ULTIMO_BACKUP", new TableInfo.Column("ULTIMO_BACKUP", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("NUMERO_NFCE", new TableInfo.Column("NUMERO_NFCE", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("SERIE_NFCE", new TableInfo.Column("SERIE_NFCE", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("AMBIENTE_NFCE", new TableInfo.Column("AMBIENTE_NFCE", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("CHAVE_LICENCA", new TableInfo.Column("CHAVE_LICENCA", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("VALIDADE_LICENCA", new TableInfo.Column("VALIDADE_LICENCA", "TEXT", false, 0));
        _columnsCONFIGURACOES.put("NFCE_HABILITADA", new TableInfo.Column("NFCE_HABILITADA", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("COMPROVANTE_HABILITADO", new TableInfo.Column("COMPROVANTE_HABILITADO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("MOSTRAR_NOME_COMPROVANTE", new TableInfo.Column("MOSTRAR_NOME_COMPROVANTE", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("MOSTRAR_NUMERO_COMPROVANTE", new TableInfo.Column("MOSTRAR_NUMERO_COMPROVANTE", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("IMPRIMIR_RECIBO_INTERNO", new TableInfo.Column("IMPRIMIR_RECIBO_INTERNO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("HABILITAR_OBSERVACOES_PRODUTOS", new TableInfo.Column("HABILITAR_OBSERVACOES_PRODUTOS", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("HABILITAR_IMPRESSAO_DEMONSTRACAO", new TableInfo.Column("HABILITAR_IMPRESSAO_DEMONSTRACAO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("ACUMULAR_PRODUTOS_VENDA", new TableInfo.Column("ACUMULAR_PRODUTOS_VENDA", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("AGRUPAR_CATEGORIAS_VERTICALMENTE", new TableInfo.Column("AGRUPAR_CATEGORIAS_VERTICALMENTE", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("UTILIZAR_INGREDIENTES", new TableInfo.Column("UTILIZAR_INGREDIENTES", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("UTILIZAR_ATALHO_PRECO", new TableInfo.Column("UTILIZAR_ATALHO_PRECO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("HABILITAR_BACKUP_AUTOMATICO", new TableInfo.Column("HABILITAR_BACKUP_AUTOMATICO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("USA_SINCRONIA", new TableInfo.Column("USA_SINCRONIA", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("MOSTRAR_PRODUTOS_IMPRESSAO_RELATORIO", new TableInfo.Column("MOSTRAR_PRODUTOS_IMPRESSAO_RELATORIO", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("MOSTRAR_PRODUTOS_RELATORIO_A4", new TableInfo.Column("MOSTRAR_PRODUTOS_RELATORIO_A4", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("UTILIZAR_VENDA_RAPIDA", new TableInfo.Column("UTILIZAR_VENDA_RAPIDA", "INTEGER", false, 0));
        _columnsCONFIGURACOES.put("ESPACAMENTO_LINHAS_FINAL_CUPOM", new TableInfo.Column("ESPACAMENTO_LINHAS_FINAL_CUPOM", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONFIGURACOES = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONFIGURACOES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCONFIGURACOES = new TableInfo("CONFIGURACOES", _columnsCONFIGURACOES, _foreignKeysCONFIGURACOES, _indicesCONFIGURACOES);
        final TableInfo _existingCONFIGURACOES = TableInfo.read(_db, "CONFIGURACOES");
        if (! _infoCONFIGURACOES.equals(_existingCONFIGURACOES)) {
          throw new IllegalStateException("Migration didn't properly handle CONFIGURACOES(br.com.mellero.pontodevenda.bean.Configuracoes).\n"
                  + " Expected:\n" + _infoCONFIGURACOES + "\n"
                  + " Found:\n" + _existingCONFIGURACOES);
        }
        // CONFIGURACOES_PAGAMENTOS: 14 entries, with ID notNull at key position 1.
        final HashMap<String, TableInfo.Column> _columnsCONFIGURACOESPAGAMENTOS = new HashMap<String, TableInfo.Column>(14);
        _columnsCONFIGURACOESPAGAMENTOS.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsCONFIGURACOESPAGAMENTOS.put("UTILIZA_TEF", new TableInfo.Column("UTILIZA_TEF", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("UTILIZA_TEF_SITEF", new TableInfo.Column("UTILIZA_TEF_SITEF", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("UTILIZA_TEF_VERO", new TableInfo.Column("UTILIZA_TEF_VERO", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("UTILIZA_TEF_REDE", new TableInfo.Column("UTILIZA_TEF_REDE", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("ENDERECO_SITEF", new TableInfo.Column("ENDERECO_SITEF", "TEXT", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("MAC_PINPAD", new TableInfo.Column("MAC_PINPAD", "TEXT", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("CODIGO_LOJA", new TableInfo.Column("CODIGO_LOJA", "TEXT", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("CODIGO_TERMINAL", new TableInfo.Column("CODIGO_TERMINAL", "TEXT", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("TIPO_PINPAD", new TableInfo.Column("TIPO_PINPAD", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("IMPRIMIR_COMPROVANTE_ESTABELECIMENTO", new TableInfo.Column("IMPRIMIR_COMPROVANTE_ESTABELECIMENTO", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("IMPRIMIR_COMPROVANTE_CLIENTE", new TableInfo.Column("IMPRIMIR_COMPROVANTE_CLIENTE", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("HOMOLOGACAO_SITEF_HABILITADA", new TableInfo.Column("HOMOLOGACAO_SITEF_HABILITADA", "INTEGER", false, 0));
        _columnsCONFIGURACOESPAGAMENTOS.put("TIPO_COMUNICACAO_EXTERNA", new TableInfo.Column("TIPO_COMUNICACAO_EXTERNA", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONFIGURACOESPAGAMENTOS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONFIGURACOESPAGAMENTOS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCONFIGURACOESPAGAMENTOS = new TableInfo("CONFIGURACOES_PAGAMENTOS", _columnsCONFIGURACOESPAGAMENTOS, _foreignKeysCONFIGURACOESPAGAMENTOS, _indicesCONFIGURACOESPAGAMENTOS);
        final TableInfo _existingCONFIGURACOESPAGAMENTOS = TableInfo.read(_db, "CONFIGURACOES_PAGAMENTOS");
        if (! _infoCONFIGURACOESPAGAMENTOS.equals(_existingCONFIGURACOESPAGAMENTOS)) {
          throw new IllegalStateException("Migration didn't properly handle CONFIGURACOES_PAGAMENTOS(br.com.mellero.pontodevenda.bean.ConfiguracoesPagamentos).\n"
                  + " Expected:\n" + _infoCONFIGURACOESPAGAMENTOS + "\n"
                  + " Found:\n" + _existingCONFIGURACOESPAGAMENTOS);
        }
        // SUBTIPO_MOVIMENTO_ESTOQUE: the error message names a class in an enumerador package
        // rather than bean. The check itself is the same kind of column comparison.
        final HashMap<String, TableInfo.Column> _columnsSUBTIPOMOVIMENTOESTOQUE = new HashMap<String, TableInfo.Column>(4);
        _columnsSUBTIPOMOVIMENTOESTOQUE.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsSUBTIPOMOVIMENTOESTOQUE.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        _columnsSUBTIPOMOVIMENTOESTOQUE.put("EDITAVEL", new TableInfo.Column("EDITAVEL", "INTEGER", false, 0));
        _columnsSUBTIPOMOVIMENTOESTOQUE.put("TIPO_MOVIMENTO_ESTOQUE", new TableInfo.Column("TIPO_MOVIMENTO_ESTOQUE", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSUBTIPOMOVIMENTOESTOQUE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSUBTIPOMOVIMENTOESTOQUE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSUBTIPOMOVIMENTOESTOQUE = new TableInfo("SUBTIPO_MOVIMENTO_ESTOQUE", _columnsSUBTIPOMOVIMENTOESTOQUE, _foreignKeysSUBTIPOMOVIMENTOESTOQUE, _indicesSUBTIPOMOVIMENTOESTOQUE);
        final TableInfo _existingSUBTIPOMOVIMENTOESTOQUE = TableInfo.read(_db, "SUBTIPO_MOVIMENTO_ESTOQUE");
        if (! _infoSUBTIPOMOVIMENTOESTOQUE.equals(_existingSUBTIPOMOVIMENTOESTOQUE)) {
          throw new IllegalStateException("Migration didn't properly handle SUBTIPO_MOVIMENTO_ESTOQUE(br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque).\n"
                  + " Expected:\n" + _infoSUBTIPOMOVIMENTOESTOQUE + "\n"
                  + " Found:\n" + _existingSUBTIPOMOVIMENTOESTOQUE);
        }
        // LOG_SEFAZ: five entries, ID notNull and the four TEXT columns nullable.
        final HashMap<String, TableInfo.Column> _columnsLOGSEFAZ = new HashMap<String, TableInfo.Column>(5);
        _columnsLOGSEFAZ.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsLOGSEFAZ.put("DATA_HORA", new TableInfo.Column("DATA_HORA", "TEXT", false, 0));
        _columnsLOGSEFAZ.put("REQUISICAO", new TableInfo.Column("REQUISICAO", "TEXT", false, 0));
        _columnsLOGSEFAZ.put("RESPOSTA", new TableInfo.Column("RESPOSTA", "TEXT", false, 0));
        _columnsLOGSEFAZ.put("ENDPOINT", new TableInfo.Column("ENDPOINT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOGSEFAZ = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOGSEFAZ = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOGSEFAZ = new TableInfo("LOG_SEFAZ", _columnsLOGSEFAZ, _foreignKeysLOGSEFAZ, _indicesLOGSEFAZ);
        final TableInfo _existingLOGSEFAZ = TableInfo.read(_db, "LOG_SEFAZ");
        if (! _infoLOGSEFAZ.equals(_existingLOGSEFAZ)) {
          throw new IllegalStateException("Migration didn't properly handle LOG_SEFAZ(br.com.mellero.pontodevenda.bean.LogSefaz).\n"
                  + " Expected:\n" + _infoLOGSEFAZ + "\n"
                  + " Found:\n" + _existingLOGSEFAZ);
        }
        // CONFIG_CONEX: ID is the nullable key. The message names a class under the base package
        // rather than the pontodevenda one.
        final HashMap<String, TableInfo.Column> _columnsCONFIGCONEX = new HashMap<String, TableInfo.Column>(9);
        _columnsCONFIGCONEX.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsCONFIGCONEX.put("N_CONEX_INT", new TableInfo.Column("N_CONEX_INT", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("HOSTNAME_IP_CONEX_INT", new TableInfo.Column("HOSTNAME_IP_CONEX_INT", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("N_CONEX_EXT", new TableInfo.Column("N_CONEX_EXT", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("HOSTNAME_IP_CONEX_EXT", new TableInfo.Column("HOSTNAME_IP_CONEX_EXT", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("PORTA", new TableInfo.Column("PORTA", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("USUARIO_CONEX", new TableInfo.Column("USUARIO_CONEX", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("SENHA", new TableInfo.Column("SENHA", "TEXT", false, 0));
        _columnsCONFIGCONEX.put("MAC_IMPRESSORA", new TableInfo.Column("MAC_IMPRESSORA", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONFIGCONEX = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONFIGCONEX = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCONFIGCONEX = new TableInfo("CONFIG_CONEX", _columnsCONFIGCONEX, _foreignKeysCONFIGCONEX, _indicesCONFIGCONEX);
        final TableInfo _existingCONFIGCONEX = TableInfo.read(_db, "CONFIG_CONEX");
        if (! _infoCONFIGCONEX.equals(_existingCONFIGCONEX)) {
          throw new IllegalStateException("Migration didn't properly handle CONFIG_CONEX(br.com.mellero.base.bean.ConfiguracaoConexao).\n"
                  + " Expected:\n" + _infoCONFIGCONEX + "\n"
                  + " Found:\n" + _existingCONFIGCONEX);
        }
        // REGISTRADOR_SINCRONIA: two entries, ID notNull at position 1.
        final HashMap<String, TableInfo.Column> _columnsREGISTRADORSINCRONIA = new HashMap<String, TableInfo.Column>(2);
        _columnsREGISTRADORSINCRONIA.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsREGISTRADORSINCRONIA.put("DATAHR_SINC", new TableInfo.Column("DATAHR_SINC", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysREGISTRADORSINCRONIA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesREGISTRADORSINCRONIA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoREGISTRADORSINCRONIA = new TableInfo("REGISTRADOR_SINCRONIA", _columnsREGISTRADORSINCRONIA, _foreignKeysREGISTRADORSINCRONIA, _indicesREGISTRADORSINCRONIA);
        final TableInfo _existingREGISTRADORSINCRONIA = TableInfo.read(_db, "REGISTRADOR_SINCRONIA");
        if (! _infoREGISTRADORSINCRONIA.equals(_existingREGISTRADORSINCRONIA)) {
          throw new IllegalStateException("Migration didn't properly handle REGISTRADOR_SINCRONIA(br.com.mellero.pontodevenda.bean.RegistradorSincronia).\n"
                  + " Expected:\n" + _infoREGISTRADORSINCRONIA + "\n"
                  + " Found:\n" + _existingREGISTRADORSINCRONIA);
        }
        // LOG_LOGIDOC: ID is nullable at position 1, and the message likewise names a class in the
        // base package.
        final HashMap<String, TableInfo.Column> _columnsLOGLOGIDOC = new HashMap<String, TableInfo.Column>(4);
        _columnsLOGLOGIDOC.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1));
        _columnsLOGLOGIDOC.put("STACK_TRACE", new TableInfo.Column("STACK_TRACE", "TEXT", false, 0));
        _columnsLOGLOGIDOC.put("HORA", new TableInfo.Column("HORA", "TEXT", false, 0));
        _columnsLOGLOGIDOC.put("VERSAO_APP", new TableInfo.Column("VERSAO_APP", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOGLOGIDOC = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOGLOGIDOC = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOGLOGIDOC = new TableInfo("LOG_LOGIDOC", _columnsLOGLOGIDOC, _foreignKeysLOGLOGIDOC, _indicesLOGLOGIDOC);
        final TableInfo _existingLOGLOGIDOC = TableInfo.read(_db, "LOG_LOGIDOC");
        if (! _infoLOGLOGIDOC.equals(_existingLOGLOGIDOC)) {
          throw new IllegalStateException("Migration didn't properly handle LOG_LOGIDOC(br.com.mellero.base.bean.LogLogidoc).\n"
                  + " Expected:\n" + _infoLOGLOGIDOC + "\n"
                  + " Found:\n" + _existingLOGLOGIDOC);
        }
        // CFOP: the last table checked. Its key column shares the table's name and is expected as
        // TEXT notNull.
        final HashMap<String, TableInfo.Column> _columnsCFOP = new HashMap<String, TableInfo.Column>(3);
        _columnsCFOP.put("CFOP", new TableInfo.Column("CFOP", "TEXT", true, 1));
        _columnsCFOP.put("DESCRICAO", new TableInfo.Column("DESCRICAO", "TEXT", false, 0));
        _columnsCFOP.put("STATUS_ATIVO", new TableInfo.Column("STATUS_ATIVO", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCFOP = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCFOP = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCFOP = new TableInfo("CFOP", _columnsCFOP, _foreignKeysCFOP, _indicesCFOP);
        final TableInfo _existingCFOP = TableInfo.read(_db, "CFOP");
        if (! _infoCFOP.equals(_existingCFOP)) {
          throw new IllegalStateException("Migration didn't properly handle CFOP(br.com.mellero.pontodevenda.bean.CFOP).\n"
                  + " Expected:\n" + _infoCFOP + "\n"
                  + " Found:\n" + _existingCFOP);
        }
      }
    }, "2984941dbc95c2ff91981fea1ab6d207", "d662e8464df895096728693348666878");
    // A null configuration name gives an in-memory database. The RoomOpenHelper callback is
    // attached here so that the create, upgrade and open hooks run when the file is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    // Creating the helper does not open the file; that happens on the first request for a readable
    // or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the table names whose changes observers can watch. A table left out here would never
   * notify observers, so the list must name the same tables as createAllTables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "DADOS_EMP","FORMAS_PGTO","ORCA","PRODORCA","PRODUTOS","USUARIOS","CATEGORIA","CATEGORIA_PRODUTOS","CST_ICMS","ORIGEM_ICMS","CSOSN_ICMS","TBL_PIS","TBL_COFINS","REGRAS_TRIBUTARIAS","TBL_ICMS","NCM","NFCE","NFCE_PROCESSOS","PAGAMENTO","NFCE_DADOS","FORNECEDORES","MOVIMENTO_ITENS_ESTOQUE","MOVIMENTO_ESTOQUE","INGREDIENTE","INGREDIENTE_PRODUTO","INGREDIENTE_PRODUTO_ORCAMENTO","CONFIGURACOES","CONFIGURACOES_PAGAMENTOS","SUBTIPO_MOVIMENTO_ESTOQUE","LOG_SEFAZ","CONFIG_CONEX","REGISTRADOR_SINCRONIA","LOG_LOGIDOC","CFOP");
  }

  /**
   * Deletes every row of every entity table while keeping the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM all block
    // on disk I/O.
    super.assertNotMainThread();
    // Opens the file if needed. All statements below go through this connection, inside the
    // transaction begun on the database object.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all deletes: either every table is emptied or, if a statement throws,
      // none are.
      super.beginTransaction();
      // DELETE without WHERE removes all rows. The AUTOINCREMENT counters of ORCA and PRODORCA are
      // not reset, so if ORCA's last id was 120, the next inserted row gets 121. Tables keyed by a
      // plain INTEGER key restart at 1.
      _db.execSQL("DELETE FROM `DADOS_EMP`");
      _db.execSQL("DELETE FROM `FORMAS_PGTO`");
      _db.execSQL("DELETE FROM `ORCA`");
      _db.execSQL("DELETE FROM `PRODORCA`");
      _db.execSQL("DELETE FROM `PRODUTOS`");
      _db.execSQL("DELETE FROM `USUARIOS`");
      _db.execSQL("DELETE FROM `CATEGORIA`");
      _db.execSQL("DELETE FROM `CATEGORIA_PRODUTOS`");
      _db.execSQL("DELETE FROM `CST_ICMS`");
      _db.execSQL("DELETE FROM `ORIGEM_ICMS`");
      _db.execSQL("DELETE FROM `CSOSN_ICMS`");
      _db.execSQL("DELETE FROM `TBL_PIS`");
      _db.execSQL("DELETE FROM `TBL_COFINS`");
      _db.execSQL("DELETE FROM `REGRAS_TRIBUTARIAS`");
      _db.execSQL("DELETE FROM `TBL_ICMS`");
      _db.execSQL("DELETE FROM `NCM`");
      _db.execSQL("DELETE FROM `NFCE`");
      _db.execSQL("DELETE FROM `NFCE_PROCESSOS`");
      _db.execSQL("DELETE FROM `PAGAMENTO`");
      _db.execSQL("DELETE FROM `NFCE_DADOS`");
      _db.execSQL("DELETE FROM `FORNECEDORES`");
      _db.execSQL("DELETE FROM `MOVIMENTO_ITENS_ESTOQUE`");
      _db.execSQL("DELETE FROM `MOVIMENTO_ESTOQUE`");
      _db.execSQL("DELETE FROM `INGREDIENTE`");
      _db.execSQL("DELETE FROM `INGREDIENTE_PRODUTO`");
      _db.execSQL("DELETE FROM `INGREDIENTE_PRODUTO_ORCAMENTO`");
      _db.execSQL("DELETE FROM `CONFIGURACOES`");
      _db.execSQL("DELETE FROM `CONFIGURACOES_PAGAMENTOS`");
      _db.execSQL("DELETE FROM `SUBTIPO_MOVIMENTO_ESTOQUE`");
      _db.execSQL("DELETE FROM `LOG_SEFAZ`");
      _db.execSQL("DELETE FROM `CONFIG_CONEX`");
      _db.execSQL("DELETE FROM `REGISTRADOR_SINCRONIA`");
      _db.execSQL("DELETE FROM `LOG_LOGIDOC`");
      _db.execSQL("DELETE FROM `CFOP`");
      // Reached only if all the deletes succeeded; an exception skips it, and endTransaction then
      // rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // Forces a full WAL checkpoint so that the deletions are copied into the main database file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an enclosing transaction
      // open, the connection is still in one here, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the pages freed by the deletes are returned and the file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The first read needs no lock; if it finds null, the method locks
   * this database object, checks again, and builds ProdutoDAO_Impl bound to this database.
   * Example: two threads call at once with the field null. One builds the instance, the other
   * waits, finds it non-null inside the lock, and returns the same object.
   */
  @Override
  public ProdutoDAO produtoDao() {
    if (_produtoDAO != null) {
      return _produtoDAO;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have set the field between the
        // unlocked read and acquiring the monitor. Without this check, two instances could be
        // built and callers would hold different objects.
        if(_produtoDAO == null) {
          _produtoDAO = new ProdutoDAO_Impl(this);
        }
        return _produtoDAO;
      }
    }
  }

  /**
   * Returns one shared UsuarioDAO_Impl per database object, creating it under the monitor on first
   * use; later calls skip the lock.
   */
  @Override
  public UsuarioDAO usuarioDao() {
    if (_usuarioDAO != null) {
      return _usuarioDAO;
    } else {
      synchronized(this) {
        if(_usuarioDAO == null) {
          _usuarioDAO = new UsuarioDAO_Impl(this);
        }
        return _usuarioDAO;
      }
    }
  }

  /**
   * Builds OrcamentoDAO_Impl once using the same unlocked-read, locked-recheck steps. All
   * accessors lock the same object, so first-time creations of different DAOs run one after
   * another.
   */
  @Override
  public OrcamentoDAO orcamentoDao() {
    if (_orcamentoDAO != null) {
      return _orcamentoDAO;
    } else {
      synchronized(this) {
        if(_orcamentoDAO == null) {
          _orcamentoDAO = new OrcamentoDAO_Impl(this);
        }
        return _orcamentoDAO;
      }
    }
  }

  /**
   * Lazily creates the FormaPagamentoDAO implementation and caches it in _formaPagamentoDAO for
   * every later call.
   */
  @Override
  public FormaPagamentoDAO formaPagamentoDao() {
    if (_formaPagamentoDAO != null) {
      return _formaPagamentoDAO;
    } else {
      synchronized(this) {
        if(_formaPagamentoDAO == null) {
          _formaPagamentoDAO = new FormaPagamentoDAO_Impl(this);
        }
        return _formaPagamentoDAO;
      }
    }
  }

  /**
   * Returns the single ProdutoOrcamentoDAO_Impl, constructing it under the lock only when the
   * field is still null.
   */
  @Override
  public ProdutoOrcamentoDAO produtoOrcamentoDAO() {
    if (_produtoOrcamentoDAO != null) {
      return _produtoOrcamentoDAO;
    } else {
      synchronized(this) {
        if(_produtoOrcamentoDAO == null) {
          _produtoOrcamentoDAO = new ProdutoOrcamentoDAO_Impl(this);
        }
        return _produtoOrcamentoDAO;
      }
    }
  }

  /**
   * Creates EmpresaDAO_Impl on first call; the volatile write makes the finished object visible to
   * other threads' unlocked reads.
   */
  @Override
  public EmpresaDAO empresaDAO() {
    if (_empresaDAO != null) {
      return _empresaDAO;
    } else {
      synchronized(this) {
        if(_empresaDAO == null) {
          _empresaDAO = new EmpresaDAO_Impl(this);
        }
        return _empresaDAO;
      }
    }
  }

  /**
   * Returns the cached CategoriaDAO, creating it once under this database's monitor.
   */
  @Override
  public CategoriaDAO categoriaDAO() {
    if (_categoriaDAO != null) {
      return _categoriaDAO;
    } else {
      synchronized(this) {
        if(_categoriaDAO == null) {
          _categoriaDAO = new CategoriaDAO_Impl(this);
        }
        return _categoriaDAO;
      }
    }
  }

  /**
   * Lazily builds CategoriaProdutoDAO_Impl, rechecking the field inside the lock so that only one
   * instance is ever stored.
   */
  @Override
  public CategoriaProdutoDAO categoriaProdutoDAO() {
    if (_categoriaProdutoDAO != null) {
      return _categoriaProdutoDAO;
    } else {
      synchronized(this) {
        if(_categoriaProdutoDAO == null) {
          _categoriaProdutoDAO = new CategoriaProdutoDAO_Impl(this);
        }
        return _categoriaProdutoDAO;
      }
    }
  }

  /**
   * Returns the one CfopDAO bound to this database, built on the first call.
   */
  @Override
  public CfopDAO cfopDAO() {
    if (_cfopDAO != null) {
      return _cfopDAO;
    } else {
      synchronized(this) {
        if(_cfopDAO == null) {
          _cfopDAO = new CfopDAO_Impl(this);
        }
        return _cfopDAO;
      }
    }
  }

  /**
   * Creates CstDAO_Impl once; calls after that return the field without synchronising.
   */
  @Override
  public CstDAO cstDAO() {
    if (_cstDAO != null) {
      return _cstDAO;
    } else {
      synchronized(this) {
        if(_cstDAO == null) {
          _cstDAO = new CstDAO_Impl(this);
        }
        return _cstDAO;
      }
    }
  }

  /**
   * Returns the shared OrigemIcmsDAO, built lazily under the common monitor.
   */
  @Override
  public OrigemIcmsDAO origemIcmsDAO() {
    if (_origemIcmsDAO != null) {
      return _origemIcmsDAO;
    } else {
      synchronized(this) {
        if(_origemIcmsDAO == null) {
          _origemIcmsDAO = new OrigemIcmsDAO_Impl(this);
        }
        return _origemIcmsDAO;
      }
    }
  }

  /**
   * Builds CsosnDAO_Impl the first time it is asked for and returns the cached instance
   * afterwards.
   */
  @Override
  public CsosnDAO csosnDAO() {
    if (_csosnDAO != null) {
      return _csosnDAO;
    } else {
      synchronized(this) {
        if(_csosnDAO == null) {
          _csosnDAO = new CsosnDAO_Impl(this);
        }
        return _csosnDAO;
      }
    }
  }

  /**
   * Returns the single PisDAO_Impl, created under the lock when _pisDAO is still null.
   */
  @Override
  public PisDAO pisDAO() {
    if (_pisDAO != null) {
      return _pisDAO;
    } else {
      synchronized(this) {
        if(_pisDAO == null) {
          _pisDAO = new PisDAO_Impl(this);
        }
        return _pisDAO;
      }
    }
  }

  /**
   * Lazily creates the CofinsDAO implementation and keeps it in _cofinsDAO.
   */
  @Override
  public CofinsDAO cofinsDAO() {
    if (_cofinsDAO != null) {
      return _cofinsDAO;
    } else {
      synchronized(this) {
        if(_cofinsDAO == null) {
          _cofinsDAO = new CofinsDAO_Impl(this);
        }
        return _cofinsDAO;
      }
    }
  }

  /**
   * Returns the one RegrasTributariasDAO for this database, constructed on first use.
   */
  @Override
  public RegrasTributariasDAO regrasTributariasDAO() {
    if (_regrasTributariasDAO != null) {
      return _regrasTributariasDAO;
    } else {
      synchronized(this) {
        if(_regrasTributariasDAO == null) {
          _regrasTributariasDAO = new RegrasTributariasDAO_Impl(this);
        }
        return _regrasTributariasDAO;
      }
    }
  }

  /**
   * Creates IcmsDAO_Impl once, with the same recheck inside the synchronized block.
   */
  @Override
  public IcmsDAO icmsDAO() {
    if (_icmsDAO != null) {
      return _icmsDAO;
    } else {
      synchronized(this) {
        if(_icmsDAO == null) {
          _icmsDAO = new IcmsDAO_Impl(this);
        }
        return _icmsDAO;
      }
    }
  }

  /**
   * Returns the cached NcmDAO, built the first time under this object's monitor.
   */
  @Override
  public NcmDAO ncmDAO() {
    if (_ncmDAO != null) {
      return _ncmDAO;
    } else {
      synchronized(this) {
        if(_ncmDAO == null) {
          _ncmDAO = new NcmDAO_Impl(this);
        }
        return _ncmDAO;
      }
    }
  }

  /**
   * Lazily builds NfceDAO_Impl; once the field is set, the fast path returns it without locking.
   */
  @Override
  public NfceDAO nfceDAO() {
    if (_nfceDAO != null) {
      return _nfceDAO;
    } else {
      synchronized(this) {
        if(_nfceDAO == null) {
          _nfceDAO = new NfceDAO_Impl(this);
        }
        return _nfceDAO;
      }
    }
  }

  /**
   * Returns the single NfceProcessosDAO, created under the lock only when still missing.
   */
  @Override
  public NfceProcessosDAO nfceProcessosDAO() {
    if (_nfceProcessosDAO != null) {
      return _nfceProcessosDAO;
    } else {
      synchronized(this) {
        if(_nfceProcessosDAO == null) {
          _nfceProcessosDAO = new NfceProcessosDAO_Impl(this);
        }
        return _nfceProcessosDAO;
      }
    }
  }

  /**
   * Creates PagamentoDAO_Impl on first call and returns the same instance thereafter.
   */
  @Override
  public PagamentoDAO pagamentoDAO() {
    if (_pagamentoDAO != null) {
      return _pagamentoDAO;
    } else {
      synchronized(this) {
        if(_pagamentoDAO == null) {
          _pagamentoDAO = new PagamentoDAO_Impl(this);
        }
        return _pagamentoDAO;
      }
    }
  }

  /**
   * Returns the shared NfceDadosDAO, built lazily and published through the volatile field.
   */
  @Override
  public NfceDadosDAO nfceDadosDAO() {
    if (_nfceDadosDAO != null) {
      return _nfceDadosDAO;
    } else {
      synchronized(this) {
        if(_nfceDadosDAO == null) {
          _nfceDadosDAO = new NfceDadosDAO_Impl(this);
        }
        return _nfceDadosDAO;
      }
    }
  }

  /**
   * Builds FornecedorDAO_Impl once; later calls read _fornecedorDAO directly.
   */
  @Override
  public FornecedorDAO fornecedorDAO() {
    if (_fornecedorDAO != null) {
      return _fornecedorDAO;
    } else {
      synchronized(this) {
        if(_fornecedorDAO == null) {
          _fornecedorDAO = new FornecedorDAO_Impl(this);
        }
        return _fornecedorDAO;
      }
    }
  }

  /**
   * Returns the one MovimentoEstoqueDAO bound to this database, created under the common lock.
   */
  @Override
  public MovimentoEstoqueDAO movimentoEstoqueDAO() {
    if (_movimentoEstoqueDAO != null) {
      return _movimentoEstoqueDAO;
    } else {
      synchronized(this) {
        if(_movimentoEstoqueDAO == null) {
          _movimentoEstoqueDAO = new MovimentoEstoqueDAO_Impl(this);
        }
        return _movimentoEstoqueDAO;
      }
    }
  }

  /**
   * Lazily creates MovimentoEstoqueItemDAO_Impl, rechecking the field after acquiring the monitor.
   */
  @Override
  public MovimentoEstoqueItemDAO movimentoEstoqueItemDAO() {
    if (_movimentoEstoqueItemDAO != null) {
      return _movimentoEstoqueItemDAO;
    } else {
      synchronized(this) {
        if(_movimentoEstoqueItemDAO == null) {
          _movimentoEstoqueItemDAO = new MovimentoEstoqueItemDAO_Impl(this);
        }
        return _movimentoEstoqueItemDAO;
      }
    }
  }

  /**
   * Returns the cached IngredienteDAO, constructed on first request.
   */
  @Override
  public IngredienteDAO ingredienteDAO() {
    if (_ingredienteDAO != null) {
      return _ingredienteDAO;
    } else {
      synchronized(this) {
        if(_ingredienteDAO == null) {
          _ingredienteDAO = new IngredienteDAO_Impl(this);
        }
        return _ingredienteDAO;
      }
    }
  }

  /**
   * Creates IngredienteProdutoDAO_Impl once and returns it on every later call.
   */
  @Override
  public IngredienteProdutoDAO ingredienteProdutoDAO() {
    if (_ingredienteProdutoDAO != null) {
      return _ingredienteProdutoDAO;
    } else {
      synchronized(this) {
        if(_ingredienteProdutoDAO == null) {
          _ingredienteProdutoDAO = new IngredienteProdutoDAO_Impl(this);
        }
        return _ingredienteProdutoDAO;
      }
    }
  }

  /**
   * Returns the single IngredienteProdutoOrcamentoDAO, built under the lock when the field is
   * null.
   */
  @Override
  public IngredienteProdutoOrcamentoDAO ingredienteProdutoOrcamentoDAO() {
    if (_ingredienteProdutoOrcamentoDAO != null) {
      return _ingredienteProdutoOrcamentoDAO;
    } else {
      synchronized(this) {
        if(_ingredienteProdutoOrcamentoDAO == null) {
          _ingredienteProdutoOrcamentoDAO = new IngredienteProdutoOrcamentoDAO_Impl(this);
        }
        return _ingredienteProdutoOrcamentoDAO;
      }
    }
  }

  /**
   * Lazily builds ConfiguracoesDAO_Impl and caches it for all later callers.
   */
  @Override
  public ConfiguracoesDAO configuracoesDAO() {
    if (_configuracoesDAO != null) {
      return _configuracoesDAO;
    } else {
      synchronized(this) {
        if(_configuracoesDAO == null) {
          _configuracoesDAO = new ConfiguracoesDAO_Impl(this);
        }
        return _configuracoesDAO;
      }
    }
  }

  /**
   * Returns the shared ConfiguracoesPagamentoDAO, created once under this database's monitor.
   */
  @Override
  public ConfiguracoesPagamentoDAO configuracoesPagamentoDAO() {
    if (_configuracoesPagamentoDAO != null) {
      return _configuracoesPagamentoDAO;
    } else {
      synchronized(this) {
        if(_configuracoesPagamentoDAO == null) {
          _configuracoesPagamentoDAO = new ConfiguracoesPagamentoDAO_Impl(this);
        }
        return _configuracoesPagamentoDAO;
      }
    }
  }

  /**
   * Creates SubtipoMovimentoEstoqueDAO_Impl on first use; afterwards the unlocked read returns it.
   */
  @Override
  public SubtipoMovimentoEstoqueDAO subtipoMovimentoEstoqueDAO() {
    if (_subtipoMovimentoEstoqueDAO != null) {
      return _subtipoMovimentoEstoqueDAO;
    } else {
      synchronized(this) {
        if(_subtipoMovimentoEstoqueDAO == null) {
          _subtipoMovimentoEstoqueDAO = new SubtipoMovimentoEstoqueDAO_Impl(this);
        }
        return _subtipoMovimentoEstoqueDAO;
      }
    }
  }

  /**
   * Returns the one LogSefazDAO for this database, constructed lazily with the double check.
   */
  @Override
  public LogSefazDAO logSefazDAO() {
    if (_logSefazDAO != null) {
      return _logSefazDAO;
    } else {
      synchronized(this) {
        if(_logSefazDAO == null) {
          _logSefazDAO = new LogSefazDAO_Impl(this);
        }
        return _logSefazDAO;
      }
    }
  }

  /**
   * Builds ConfiguracaoConexaoDAO_Impl once and stores it in _configuracaoConexaoDAO.
   */
  @Override
  public ConfiguracaoConexaoDAO configuracaoConexaoDAO() {
    if (_configuracaoConexaoDAO != null) {
      return _configuracaoConexaoDAO;
    } else {
      synchronized(this) {
        if(_configuracaoConexaoDAO == null) {
          _configuracaoConexaoDAO = new ConfiguracaoConexaoDAO_Impl(this);
        }
        return _configuracaoConexaoDAO;
      }
    }
  }

  /**
   * Returns the cached RegistradorSincroniaDAO, created under the lock when first requested.
   */
  @Override
  public RegistradorSincroniaDAO registradorSincroniaDAO() {
    if (_registradorSincroniaDAO != null) {
      return _registradorSincroniaDAO;
    } else {
      synchronized(this) {
        if(_registradorSincroniaDAO == null) {
          _registradorSincroniaDAO = new RegistradorSincroniaDAO_Impl(this);
        }
        return _registradorSincroniaDAO;
      }
    }
  }

  /**
   * Returns a LogDAO built from LogDAO_Impl and cached in _logDAO, using the same lazy
   * double-checked steps as the other accessors.
   */
  @Override
  public LogDAO logLogidocDAO() {
    if (_logDAO != null) {
      return _logDAO;
    } else {
      synchronized(this) {
        if(_logDAO == null) {
          _logDAO = new LogDAO_Impl(this);
        }
        return _logDAO;
      }
    }
  }
}
