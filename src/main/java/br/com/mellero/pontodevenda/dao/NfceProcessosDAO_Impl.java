/*
 * Stores and reads NfceProcessos records in the NFCE_PROCESSOS table through a Room database. The
 * constructor builds two statement adapters that hold the INSERT and UPDATE text and copy the 23
 * bean properties into numbered placeholders; insert and update run them inside a transaction on
 * the shared database. Each read method acquires a pooled query, binds its arguments and walks the
 * cursor, copying every column into a new bean. It then closes the cursor and releases the query
 * in a finally block. Two reads join NFCE and choose records by its SINCRONIZADO flag, and one
 * joins ORCA and NFCE to list keys within a date range.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.NfceProcessos;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NfceProcessosDAO against one RoomDatabase. Its only state is the database and the two
 * adapters, all final and set once in the constructor, so each call stands alone apart from what
 * the database holds.
 */
public final class NfceProcessosDAO_Impl implements NfceProcessosDAO {
  /**
   * Database handle used by every method: insert and update open transactions on it, and each read
   * method runs its query through it.
   */
  private final RoomDatabase db;

  /**
   * Holds the INSERT statement text and the binder that maps one bean onto its 23 placeholders;
   * insert passes each bean to it.
   */
  private final EntityInsertionAdapter<NfceProcessos> __insertionAdapterOfNfceProcessos;

  /**
   * Holds the UPDATE statement text and its binder; update hands beans to its handle method, which
   * binds each one and runs the statement.
   */
  private final EntityDeletionOrUpdateAdapter<NfceProcessos> __updateAdapterOfNfceProcessos;

  /**
   * Builds both adapters over the given database. The adapters and this DAO share that database,
   * so the statements the adapters run take part in the transactions that insert and update open
   * on it.
   */
  public NfceProcessosDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    // Builds the insertion adapter; the text from createQuery becomes the statement that bind
    // fills for each bean passed to insert.
    this.__insertionAdapterOfNfceProcessos = new EntityInsertionAdapter<NfceProcessos>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a constraint conflict, such as a repeated value in a unique
        // column, stops this statement and raises an exception instead of replacing or skipping
        // the row. The 23 column names listed here fix the order of the placeholders that bind
        // must fill.
        return "INSERT OR ABORT INTO `NFCE_PROCESSOS`(`ID`,`DT_EMISSAO`,`DT_ENVIO`,`DT_REENVIO`,`DT_RETORNO`,`DT_CANCELADO`,`NR_TRANSACAO`,`ID_METODO`,`ARQ_XML_NOTA`,`ARQ_XML_PED_CANCEL`,`ID_NFCE`,`CHNFE`,`DHRETORNO`,`NPROT`,`CSTAT`,`TP_AMB`,`XMOTIVO`,`XURLDANFE`,`DANFE`,`XML_RETORNO`,`COD_ERRO_SEFAZ`,`COD_ERRO_REJEICAO`,`DANFEHTML`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholder n with the property for the n-th column named in createQuery; reordering
      // one side without the other would store values in the wrong columns. Every property is
      // tested for null first, because unboxing a null Integer for bindLong throws and bindString
      // does not accept null, so a missing value is stored as SQL NULL through bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, NfceProcessos value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is unboxed and widened to long for bindLong; an id of 42, for example,
          // is bound as 42L in slot 1.
          stmt.bindLong(1, value.getId());
        }
        if (value.getDtEmissao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDtEmissao());
        }
        if (value.getDtEnvio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDtEnvio());
        }
        if (value.getDtReenvio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDtReenvio());
        }
        if (value.getDtRetorno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtRetorno());
        }
        if (value.getDtCancelado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDtCancelado());
        }
        if (value.getNrTransacao() == null) {
          stmt.bindNull(7);
        } else {
          // NR_TRANSACAO is a String property and is bound as text, so any digits in it are stored
          // as text rather than as a number.
          stmt.bindString(7, value.getNrTransacao());
        }
        if (value.getIdMetodo() == null) {
          stmt.bindNull(8);
        } else {
          // ID_METODO is one of the four Integer properties; the others are ID in slot 1, ID_NFCE
          // in slot 11 and TP_AMB in slot 16. All go through bindLong, and every other slot is
          // bound as a string.
          stmt.bindLong(8, value.getIdMetodo());
        }
        if (value.getArqXmlNota() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArqXmlNota());
        }
        if (value.getArqXmlPedCancel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArqXmlPedCancel());
        }
        if (value.getIdNfce() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdNfce());
        }
        if (value.getChNfe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChNfe());
        }
        if (value.getDhRetorno() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDhRetorno());
        }
        if (value.getNProt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNProt());
        }
        if (value.getCStat() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCStat());
        }
        if (value.getTpAmb() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTpAmb());
        }
        if (value.getXMotivo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getXMotivo());
        }
        if (value.getXUrlDanfe() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getXUrlDanfe());
        }
        if (value.getDanfe() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDanfe());
        }
        if (value.getXmlRetorno() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getXmlRetorno());
        }
        if (value.getCodErroSefaz() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCodErroSefaz());
        }
        if (value.getCodErroRejeicao() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCodErroRejeicao());
        }
        if (value.getDanfeHtml() == null) {
          stmt.bindNull(23);
        } else {
          // Slot 23 is the last one in the INSERT list; adding a column to the table means
          // extending both the column list in createQuery and this chain of binds in the same
          // position.
          stmt.bindString(23, value.getDanfeHtml());
        }
      }
    };
    // Builds the update adapter. Its statement names every column, so an update always rewrites
    // all 23 fields, and a property left null on the bean is written as NULL over whatever the row
    // held.
    this.__updateAdapterOfNfceProcessos = new EntityDeletionOrUpdateAdapter<NfceProcessos>(__db) {
      @Override
      public String createQuery() {
        // Sets all 23 columns, ID included, and picks the row through WHERE ID = ? in the 24th
        // placeholder. With a null id the clause becomes ID = NULL, which SQL never treats as
        // true, so no row changes. Because ID is also written, the bean's id both selects the row
        // and is written back into it unchanged.
        return "UPDATE OR ABORT `NFCE_PROCESSOS` SET `ID` = ?,`DT_EMISSAO` = ?,`DT_ENVIO` = ?,`DT_REENVIO` = ?,`DT_RETORNO` = ?,`DT_CANCELADO` = ?,`NR_TRANSACAO` = ?,`ID_METODO` = ?,`ARQ_XML_NOTA` = ?,`ARQ_XML_PED_CANCEL` = ?,`ID_NFCE` = ?,`CHNFE` = ?,`DHRETORNO` = ?,`NPROT` = ?,`CSTAT` = ?,`TP_AMB` = ?,`XMOTIVO` = ?,`XURLDANFE` = ?,`DANFE` = ?,`XML_RETORNO` = ?,`COD_ERRO_SEFAZ` = ?,`COD_ERRO_REJEICAO` = ?,`DANFEHTML` = ? WHERE `ID` = ?";
      }

      // Binds slots 1 to 23 exactly as the insert binder does, then binds the id once more in slot
      // 24 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, NfceProcessos value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDtEmissao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDtEmissao());
        }
        if (value.getDtEnvio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDtEnvio());
        }
        if (value.getDtReenvio() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDtReenvio());
        }
        if (value.getDtRetorno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtRetorno());
        }
        if (value.getDtCancelado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDtCancelado());
        }
        if (value.getNrTransacao() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNrTransacao());
        }
        if (value.getIdMetodo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIdMetodo());
        }
        if (value.getArqXmlNota() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArqXmlNota());
        }
        if (value.getArqXmlPedCancel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArqXmlPedCancel());
        }
        if (value.getIdNfce() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdNfce());
        }
        if (value.getChNfe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChNfe());
        }
        if (value.getDhRetorno() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDhRetorno());
        }
        if (value.getNProt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNProt());
        }
        if (value.getCStat() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCStat());
        }
        if (value.getTpAmb() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTpAmb());
        }
        if (value.getXMotivo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getXMotivo());
        }
        if (value.getXUrlDanfe() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getXUrlDanfe());
        }
        if (value.getDanfe() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDanfe());
        }
        if (value.getXmlRetorno() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getXmlRetorno());
        }
        if (value.getCodErroSefaz() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCodErroSefaz());
        }
        if (value.getCodErroRejeicao() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCodErroRejeicao());
        }
        if (value.getDanfeHtml() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDanfeHtml());
        }
        // Slot 24 reads getId a second time; since slots 1 and 24 come from the same getter, the
        // matched row keeps the id it was found by.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getId());
        }
      }
    };
  }

  /**
   * Runs the insert inside its own transaction. setTransactionSuccessful is reached only if the
   * adapter returns normally. If the adapter throws, endTransaction in the finally block ends the
   * transaction without marking it successful, so the write is rolled back and the exception
   * reaches the caller.
   */
  @Override
  public void insert(NfceProcessos nfce) {
    db.beginTransaction();
    try {
      // Binds the bean through the insertion adapter's bind and executes the INSERT OR ABORT
      // statement once.
      __insertionAdapterOfNfceProcessos.insert(nfce);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Follows the same transaction pattern as insert. A bean whose id matches no row changes
   * nothing, and handle does not treat that as an error.
   */
  @Override
  public void update(NfceProcessos nfce) {
    db.beginTransaction();
    try {
      // handle binds the bean with the update binder, including the id in slot 24, and executes
      // the UPDATE.
      __updateAdapterOfNfceProcessos.handle(nfce);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns every row of NFCE_PROCESSOS, each as a new bean. The order is whatever SQLite yields,
   * since the query has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<NfceProcessos> getAll() {
    final String _sql = "SELECT * FROM NFCE_PROCESSOS";
    // acquire takes a pooled query object sized for 0 arguments; it must be handed back with
    // release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is absent, so a renamed column fails loudly here
      // instead of filling the wrong fields.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDtEmissao = _cursor.getColumnIndexOrThrow("DT_EMISSAO");
      final int _cursorIndexOfDtEnvio = _cursor.getColumnIndexOrThrow("DT_ENVIO");
      final int _cursorIndexOfDtReenvio = _cursor.getColumnIndexOrThrow("DT_REENVIO");
      final int _cursorIndexOfDtRetorno = _cursor.getColumnIndexOrThrow("DT_RETORNO");
      final int _cursorIndexOfDtCancelado = _cursor.getColumnIndexOrThrow("DT_CANCELADO");
      final int _cursorIndexOfNrTransacao = _cursor.getColumnIndexOrThrow("NR_TRANSACAO");
      final int _cursorIndexOfIdMetodo = _cursor.getColumnIndexOrThrow("ID_METODO");
      final int _cursorIndexOfArqXmlNota = _cursor.getColumnIndexOrThrow("ARQ_XML_NOTA");
      final int _cursorIndexOfArqXmlPedCancel = _cursor.getColumnIndexOrThrow("ARQ_XML_PED_CANCEL");
      final int _cursorIndexOfIdNfce = _cursor.getColumnIndexOrThrow("ID_NFCE");
      final int _cursorIndexOfChNfe = _cursor.getColumnIndexOrThrow("CHNFE");
      final int _cursorIndexOfDhRetorno = _cursor.getColumnIndexOrThrow("DHRETORNO");
      final int _cursorIndexOfNProt = _cursor.getColumnIndexOrThrow("NPROT");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("CSTAT");
      final int _cursorIndexOfTpAmb = _cursor.getColumnIndexOrThrow("TP_AMB");
      final int _cursorIndexOfXMotivo = _cursor.getColumnIndexOrThrow("XMOTIVO");
      final int _cursorIndexOfXUrlDanfe = _cursor.getColumnIndexOrThrow("XURLDANFE");
      final int _cursorIndexOfDanfe = _cursor.getColumnIndexOrThrow("DANFE");
      final int _cursorIndexOfXmlRetorno = _cursor.getColumnIndexOrThrow("XML_RETORNO");
      final int _cursorIndexOfCodErroSefaz = _cursor.getColumnIndexOrThrow("COD_ERRO_SEFAZ");
      final int _cursorIndexOfCodErroRejeicao = _cursor.getColumnIndexOrThrow("COD_ERRO_REJEICAO");
      final int _cursorIndexOfDanfeHtml = _cursor.getColumnIndexOrThrow("DANFEHTML");
      // getCount sizes the list to the number of rows up front, so adding the beans needs no
      // regrowth of the backing array.
      final List<NfceProcessos> _result = new ArrayList<NfceProcessos>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // ends the loop at once on an empty result.
      while(_cursor.moveToNext()) {
        final NfceProcessos _item;
        _item = new NfceProcessos();
        final Integer _tmpId;
        // Integer columns are tested with isNull first because getInt turns a SQL NULL into 0; the
        // test keeps a missing id as null, so it cannot be mistaken for a real id of 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDtEmissao;
        // String columns are read with getString alone, with no isNull test; for SQLite cursors a
        // NULL column comes back as null and is passed straight to the setter.
        _tmpDtEmissao = _cursor.getString(_cursorIndexOfDtEmissao);
        _item.setDtEmissao(_tmpDtEmissao);
        final String _tmpDtEnvio;
        _tmpDtEnvio = _cursor.getString(_cursorIndexOfDtEnvio);
        _item.setDtEnvio(_tmpDtEnvio);
        final String _tmpDtReenvio;
        _tmpDtReenvio = _cursor.getString(_cursorIndexOfDtReenvio);
        _item.setDtReenvio(_tmpDtReenvio);
        final String _tmpDtRetorno;
        _tmpDtRetorno = _cursor.getString(_cursorIndexOfDtRetorno);
        _item.setDtRetorno(_tmpDtRetorno);
        final String _tmpDtCancelado;
        _tmpDtCancelado = _cursor.getString(_cursorIndexOfDtCancelado);
        _item.setDtCancelado(_tmpDtCancelado);
        final String _tmpNrTransacao;
        _tmpNrTransacao = _cursor.getString(_cursorIndexOfNrTransacao);
        _item.setNrTransacao(_tmpNrTransacao);
        final Integer _tmpIdMetodo;
        if (_cursor.isNull(_cursorIndexOfIdMetodo)) {
          _tmpIdMetodo = null;
        } else {
          _tmpIdMetodo = _cursor.getInt(_cursorIndexOfIdMetodo);
        }
        _item.setIdMetodo(_tmpIdMetodo);
        final String _tmpArqXmlNota;
        _tmpArqXmlNota = _cursor.getString(_cursorIndexOfArqXmlNota);
        _item.setArqXmlNota(_tmpArqXmlNota);
        final String _tmpArqXmlPedCancel;
        _tmpArqXmlPedCancel = _cursor.getString(_cursorIndexOfArqXmlPedCancel);
        _item.setArqXmlPedCancel(_tmpArqXmlPedCancel);
        final Integer _tmpIdNfce;
        if (_cursor.isNull(_cursorIndexOfIdNfce)) {
          _tmpIdNfce = null;
        } else {
          _tmpIdNfce = _cursor.getInt(_cursorIndexOfIdNfce);
        }
        _item.setIdNfce(_tmpIdNfce);
        final String _tmpChNfe;
        _tmpChNfe = _cursor.getString(_cursorIndexOfChNfe);
        _item.setChNfe(_tmpChNfe);
        final String _tmpDhRetorno;
        _tmpDhRetorno = _cursor.getString(_cursorIndexOfDhRetorno);
        _item.setDhRetorno(_tmpDhRetorno);
        final String _tmpNProt;
        _tmpNProt = _cursor.getString(_cursorIndexOfNProt);
        _item.setNProt(_tmpNProt);
        final String _tmpCStat;
        _tmpCStat = _cursor.getString(_cursorIndexOfCStat);
        _item.setCStat(_tmpCStat);
        final Integer _tmpTpAmb;
        if (_cursor.isNull(_cursorIndexOfTpAmb)) {
          _tmpTpAmb = null;
        } else {
          _tmpTpAmb = _cursor.getInt(_cursorIndexOfTpAmb);
        }
        _item.setTpAmb(_tmpTpAmb);
        final String _tmpXMotivo;
        _tmpXMotivo = _cursor.getString(_cursorIndexOfXMotivo);
        _item.setXMotivo(_tmpXMotivo);
        final String _tmpXUrlDanfe;
        _tmpXUrlDanfe = _cursor.getString(_cursorIndexOfXUrlDanfe);
        _item.setXUrlDanfe(_tmpXUrlDanfe);
        final String _tmpDanfe;
        _tmpDanfe = _cursor.getString(_cursorIndexOfDanfe);
        _item.setDanfe(_tmpDanfe);
        final String _tmpXmlRetorno;
        _tmpXmlRetorno = _cursor.getString(_cursorIndexOfXmlRetorno);
        _item.setXmlRetorno(_tmpXmlRetorno);
        final String _tmpCodErroSefaz;
        _tmpCodErroSefaz = _cursor.getString(_cursorIndexOfCodErroSefaz);
        _item.setCodErroSefaz(_tmpCodErroSefaz);
        final String _tmpCodErroRejeicao;
        _tmpCodErroRejeicao = _cursor.getString(_cursorIndexOfCodErroRejeicao);
        _item.setCodErroRejeicao(_tmpCodErroRejeicao);
        final String _tmpDanfeHtml;
        _tmpDanfeHtml = _cursor.getString(_cursorIndexOfDanfeHtml);
        _item.setDanfeHtml(_tmpDanfeHtml);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the result set before the query
      // object returns to the pool. Both steps run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the process record whose ID_NFCE equals the argument and returns only the first
   * matching row, or null when none match. The query has no ORDER BY, so when several rows share
   * an ID_NFCE, which one comes first is left to SQLite.
   */
  @Override
  public NfceProcessos get(Integer idNfce) {
    final String _sql = "SELECT * FROM NFCE_PROCESSOS WHERE ID_NFCE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idNfce is bound as NULL, and ID_NFCE = NULL is never true in SQL, so a null argument
    // always yields a null result.
    if (idNfce == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNfce);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDtEmissao = _cursor.getColumnIndexOrThrow("DT_EMISSAO");
      final int _cursorIndexOfDtEnvio = _cursor.getColumnIndexOrThrow("DT_ENVIO");
      final int _cursorIndexOfDtReenvio = _cursor.getColumnIndexOrThrow("DT_REENVIO");
      final int _cursorIndexOfDtRetorno = _cursor.getColumnIndexOrThrow("DT_RETORNO");
      final int _cursorIndexOfDtCancelado = _cursor.getColumnIndexOrThrow("DT_CANCELADO");
      final int _cursorIndexOfNrTransacao = _cursor.getColumnIndexOrThrow("NR_TRANSACAO");
      final int _cursorIndexOfIdMetodo = _cursor.getColumnIndexOrThrow("ID_METODO");
      final int _cursorIndexOfArqXmlNota = _cursor.getColumnIndexOrThrow("ARQ_XML_NOTA");
      final int _cursorIndexOfArqXmlPedCancel = _cursor.getColumnIndexOrThrow("ARQ_XML_PED_CANCEL");
      final int _cursorIndexOfIdNfce = _cursor.getColumnIndexOrThrow("ID_NFCE");
      final int _cursorIndexOfChNfe = _cursor.getColumnIndexOrThrow("CHNFE");
      final int _cursorIndexOfDhRetorno = _cursor.getColumnIndexOrThrow("DHRETORNO");
      final int _cursorIndexOfNProt = _cursor.getColumnIndexOrThrow("NPROT");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("CSTAT");
      final int _cursorIndexOfTpAmb = _cursor.getColumnIndexOrThrow("TP_AMB");
      final int _cursorIndexOfXMotivo = _cursor.getColumnIndexOrThrow("XMOTIVO");
      final int _cursorIndexOfXUrlDanfe = _cursor.getColumnIndexOrThrow("XURLDANFE");
      final int _cursorIndexOfDanfe = _cursor.getColumnIndexOrThrow("DANFE");
      final int _cursorIndexOfXmlRetorno = _cursor.getColumnIndexOrThrow("XML_RETORNO");
      final int _cursorIndexOfCodErroSefaz = _cursor.getColumnIndexOrThrow("COD_ERRO_SEFAZ");
      final int _cursorIndexOfCodErroRejeicao = _cursor.getColumnIndexOrThrow("COD_ERRO_REJEICAO");
      final int _cursorIndexOfDanfeHtml = _cursor.getColumnIndexOrThrow("DANFEHTML");
      final NfceProcessos _result;
      // moveToFirst returns false on an empty result, which selects the null branch below. When it
      // returns true, only that first row is copied and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new NfceProcessos();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDtEmissao;
        _tmpDtEmissao = _cursor.getString(_cursorIndexOfDtEmissao);
        _result.setDtEmissao(_tmpDtEmissao);
        final String _tmpDtEnvio;
        _tmpDtEnvio = _cursor.getString(_cursorIndexOfDtEnvio);
        _result.setDtEnvio(_tmpDtEnvio);
        final String _tmpDtReenvio;
        _tmpDtReenvio = _cursor.getString(_cursorIndexOfDtReenvio);
        _result.setDtReenvio(_tmpDtReenvio);
        final String _tmpDtRetorno;
        _tmpDtRetorno = _cursor.getString(_cursorIndexOfDtRetorno);
        _result.setDtRetorno(_tmpDtRetorno);
        final String _tmpDtCancelado;
        _tmpDtCancelado = _cursor.getString(_cursorIndexOfDtCancelado);
        _result.setDtCancelado(_tmpDtCancelado);
        final String _tmpNrTransacao;
        _tmpNrTransacao = _cursor.getString(_cursorIndexOfNrTransacao);
        _result.setNrTransacao(_tmpNrTransacao);
        final Integer _tmpIdMetodo;
        if (_cursor.isNull(_cursorIndexOfIdMetodo)) {
          _tmpIdMetodo = null;
        } else {
          _tmpIdMetodo = _cursor.getInt(_cursorIndexOfIdMetodo);
        }
        _result.setIdMetodo(_tmpIdMetodo);
        final String _tmpArqXmlNota;
        _tmpArqXmlNota = _cursor.getString(_cursorIndexOfArqXmlNota);
        _result.setArqXmlNota(_tmpArqXmlNota);
        final String _tmpArqXmlPedCancel;
        _tmpArqXmlPedCancel = _cursor.getString(_cursorIndexOfArqXmlPedCancel);
        _result.setArqXmlPedCancel(_tmpArqXmlPedCancel);
        final Integer _tmpIdNfce;
        // Any row found here matched ID_NFCE = ? with a non-null value, so the ID_NFCE copied into
        // the bean equals the argument.
        if (_cursor.isNull(_cursorIndexOfIdNfce)) {
          _tmpIdNfce = null;
        } else {
          _tmpIdNfce = _cursor.getInt(_cursorIndexOfIdNfce);
        }
        _result.setIdNfce(_tmpIdNfce);
        final String _tmpChNfe;
        _tmpChNfe = _cursor.getString(_cursorIndexOfChNfe);
        _result.setChNfe(_tmpChNfe);
        final String _tmpDhRetorno;
        _tmpDhRetorno = _cursor.getString(_cursorIndexOfDhRetorno);
        _result.setDhRetorno(_tmpDhRetorno);
        final String _tmpNProt;
        _tmpNProt = _cursor.getString(_cursorIndexOfNProt);
        _result.setNProt(_tmpNProt);
        final String _tmpCStat;
        _tmpCStat = _cursor.getString(_cursorIndexOfCStat);
        _result.setCStat(_tmpCStat);
        final Integer _tmpTpAmb;
        if (_cursor.isNull(_cursorIndexOfTpAmb)) {
          _tmpTpAmb = null;
        } else {
          _tmpTpAmb = _cursor.getInt(_cursorIndexOfTpAmb);
        }
        _result.setTpAmb(_tmpTpAmb);
        final String _tmpXMotivo;
        _tmpXMotivo = _cursor.getString(_cursorIndexOfXMotivo);
        _result.setXMotivo(_tmpXMotivo);
        final String _tmpXUrlDanfe;
        _tmpXUrlDanfe = _cursor.getString(_cursorIndexOfXUrlDanfe);
        _result.setXUrlDanfe(_tmpXUrlDanfe);
        final String _tmpDanfe;
        _tmpDanfe = _cursor.getString(_cursorIndexOfDanfe);
        _result.setDanfe(_tmpDanfe);
        final String _tmpXmlRetorno;
        _tmpXmlRetorno = _cursor.getString(_cursorIndexOfXmlRetorno);
        _result.setXmlRetorno(_tmpXmlRetorno);
        final String _tmpCodErroSefaz;
        _tmpCodErroSefaz = _cursor.getString(_cursorIndexOfCodErroSefaz);
        _result.setCodErroSefaz(_tmpCodErroSefaz);
        final String _tmpCodErroRejeicao;
        _tmpCodErroRejeicao = _cursor.getString(_cursorIndexOfCodErroRejeicao);
        _result.setCodErroRejeicao(_tmpCodErroRejeicao);
        final String _tmpDanfeHtml;
        _tmpDanfeHtml = _cursor.getString(_cursorIndexOfDanfeHtml);
        _result.setDanfeHtml(_tmpDanfeHtml);
      } else {
        // No row matched, so the caller receives null rather than an empty bean and must test for
        // it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Performs the same single-row lookup as get(Integer) but keyed on the CHNFE text column,
   * compared with SQL equality. It returns the first matching row, or null when none match.
   */
  @Override
  public NfceProcessos get(String chaveNfce) {
    final String _sql = "SELECT * FROM NFCE_PROCESSOS WHERE CHNFE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL; CHNFE = NULL is never true, so a null argument always returns
    // null.
    if (chaveNfce == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chaveNfce);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDtEmissao = _cursor.getColumnIndexOrThrow("DT_EMISSAO");
      final int _cursorIndexOfDtEnvio = _cursor.getColumnIndexOrThrow("DT_ENVIO");
      final int _cursorIndexOfDtReenvio = _cursor.getColumnIndexOrThrow("DT_REENVIO");
      final int _cursorIndexOfDtRetorno = _cursor.getColumnIndexOrThrow("DT_RETORNO");
      final int _cursorIndexOfDtCancelado = _cursor.getColumnIndexOrThrow("DT_CANCELADO");
      final int _cursorIndexOfNrTransacao = _cursor.getColumnIndexOrThrow("NR_TRANSACAO");
      final int _cursorIndexOfIdMetodo = _cursor.getColumnIndexOrThrow("ID_METODO");
      final int _cursorIndexOfArqXmlNota = _cursor.getColumnIndexOrThrow("ARQ_XML_NOTA");
      final int _cursorIndexOfArqXmlPedCancel = _cursor.getColumnIndexOrThrow("ARQ_XML_PED_CANCEL");
      final int _cursorIndexOfIdNfce = _cursor.getColumnIndexOrThrow("ID_NFCE");
      final int _cursorIndexOfChNfe = _cursor.getColumnIndexOrThrow("CHNFE");
      final int _cursorIndexOfDhRetorno = _cursor.getColumnIndexOrThrow("DHRETORNO");
      final int _cursorIndexOfNProt = _cursor.getColumnIndexOrThrow("NPROT");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("CSTAT");
      final int _cursorIndexOfTpAmb = _cursor.getColumnIndexOrThrow("TP_AMB");
      final int _cursorIndexOfXMotivo = _cursor.getColumnIndexOrThrow("XMOTIVO");
      final int _cursorIndexOfXUrlDanfe = _cursor.getColumnIndexOrThrow("XURLDANFE");
      final int _cursorIndexOfDanfe = _cursor.getColumnIndexOrThrow("DANFE");
      final int _cursorIndexOfXmlRetorno = _cursor.getColumnIndexOrThrow("XML_RETORNO");
      final int _cursorIndexOfCodErroSefaz = _cursor.getColumnIndexOrThrow("COD_ERRO_SEFAZ");
      final int _cursorIndexOfCodErroRejeicao = _cursor.getColumnIndexOrThrow("COD_ERRO_REJEICAO");
      final int _cursorIndexOfDanfeHtml = _cursor.getColumnIndexOrThrow("DANFEHTML");
      final NfceProcessos _result;
      // Only the first row is copied here. When several process records share a CHNFE, the rest
      // are ignored and the one chosen depends on SQLite's row order.
      if (_cursor.moveToFirst()) {
        _result = new NfceProcessos();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDtEmissao;
        _tmpDtEmissao = _cursor.getString(_cursorIndexOfDtEmissao);
        _result.setDtEmissao(_tmpDtEmissao);
        final String _tmpDtEnvio;
        _tmpDtEnvio = _cursor.getString(_cursorIndexOfDtEnvio);
        _result.setDtEnvio(_tmpDtEnvio);
        final String _tmpDtReenvio;
        _tmpDtReenvio = _cursor.getString(_cursorIndexOfDtReenvio);
        _result.setDtReenvio(_tmpDtReenvio);
        final String _tmpDtRetorno;
        _tmpDtRetorno = _cursor.getString(_cursorIndexOfDtRetorno);
        _result.setDtRetorno(_tmpDtRetorno);
        final String _tmpDtCancelado;
        _tmpDtCancelado = _cursor.getString(_cursorIndexOfDtCancelado);
        _result.setDtCancelado(_tmpDtCancelado);
        final String _tmpNrTransacao;
        _tmpNrTransacao = _cursor.getString(_cursorIndexOfNrTransacao);
        _result.setNrTransacao(_tmpNrTransacao);
        final Integer _tmpIdMetodo;
        if (_cursor.isNull(_cursorIndexOfIdMetodo)) {
          _tmpIdMetodo = null;
        } else {
          _tmpIdMetodo = _cursor.getInt(_cursorIndexOfIdMetodo);
        }
        _result.setIdMetodo(_tmpIdMetodo);
        final String _tmpArqXmlNota;
        _tmpArqXmlNota = _cursor.getString(_cursorIndexOfArqXmlNota);
        _result.setArqXmlNota(_tmpArqXmlNota);
        final String _tmpArqXmlPedCancel;
        _tmpArqXmlPedCancel = _cursor.getString(_cursorIndexOfArqXmlPedCancel);
        _result.setArqXmlPedCancel(_tmpArqXmlPedCancel);
        final Integer _tmpIdNfce;
        if (_cursor.isNull(_cursorIndexOfIdNfce)) {
          _tmpIdNfce = null;
        } else {
          _tmpIdNfce = _cursor.getInt(_cursorIndexOfIdNfce);
        }
        _result.setIdNfce(_tmpIdNfce);
        final String _tmpChNfe;
        _tmpChNfe = _cursor.getString(_cursorIndexOfChNfe);
        // The CHNFE copied here always equals the argument, since only rows where CHNFE = ? held
        // were returned.
        _result.setChNfe(_tmpChNfe);
        final String _tmpDhRetorno;
        _tmpDhRetorno = _cursor.getString(_cursorIndexOfDhRetorno);
        _result.setDhRetorno(_tmpDhRetorno);
        final String _tmpNProt;
        _tmpNProt = _cursor.getString(_cursorIndexOfNProt);
        _result.setNProt(_tmpNProt);
        final String _tmpCStat;
        _tmpCStat = _cursor.getString(_cursorIndexOfCStat);
        _result.setCStat(_tmpCStat);
        final Integer _tmpTpAmb;
        if (_cursor.isNull(_cursorIndexOfTpAmb)) {
          _tmpTpAmb = null;
        } else {
          _tmpTpAmb = _cursor.getInt(_cursorIndexOfTpAmb);
        }
        _result.setTpAmb(_tmpTpAmb);
        final String _tmpXMotivo;
        _tmpXMotivo = _cursor.getString(_cursorIndexOfXMotivo);
        _result.setXMotivo(_tmpXMotivo);
        final String _tmpXUrlDanfe;
        _tmpXUrlDanfe = _cursor.getString(_cursorIndexOfXUrlDanfe);
        _result.setXUrlDanfe(_tmpXUrlDanfe);
        final String _tmpDanfe;
        _tmpDanfe = _cursor.getString(_cursorIndexOfDanfe);
        _result.setDanfe(_tmpDanfe);
        final String _tmpXmlRetorno;
        _tmpXmlRetorno = _cursor.getString(_cursorIndexOfXmlRetorno);
        _result.setXmlRetorno(_tmpXmlRetorno);
        final String _tmpCodErroSefaz;
        _tmpCodErroSefaz = _cursor.getString(_cursorIndexOfCodErroSefaz);
        _result.setCodErroSefaz(_tmpCodErroSefaz);
        final String _tmpCodErroRejeicao;
        _tmpCodErroRejeicao = _cursor.getString(_cursorIndexOfCodErroRejeicao);
        _result.setCodErroRejeicao(_tmpCodErroRejeicao);
        final String _tmpDanfeHtml;
        _tmpDanfeHtml = _cursor.getString(_cursorIndexOfDanfeHtml);
        _result.setDanfeHtml(_tmpDanfeHtml);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the CHNFE of each process record whose NFCE row links to an ORCA row with a DATA_ORCA
   * inside the given range, sorted in descending text order of the key. The chain runs from ORCA
   * to NFCE by n.ID_ORCA = o.ID_INTERNO and from NFCE to NFCE_PROCESSOS by p.ID_NFCE = n.ID, so
   * any process row lacking a matching NFCE or ORCA row is left out.
   */
  @Override
  public List<String> getListaChavesNfce(String dataInicial, String dataFinal) {
    // DATA_ORCA is read as day/month/year text and rebuilt as year-month-day. substr(…,7,4) takes
    // characters 7 to 10, substr(…,4,2) characters 4 and 5, and substr(…,1,2) characters 1 and 2,
    // so a value shaped DD/MM/YYYY becomes YYYY-MM-DD. That form compares correctly as text
    // against DATE(?), and both bounds are inclusive under BETWEEN. The aliases O and o name the
    // same table because SQLite identifiers ignore case.
    final String _sql = "SELECT p.CHNFE FROM ORCA O INNER JOIN NFCE n ON n.ID_ORCA = o.ID_INTERNO INNER JOIN NFCE_PROCESSOS p ON p.ID_NFCE = n.ID WHERE (substr(DATA_ORCA, 7, 4) || '-' || substr(DATA_ORCA, 4, 2) || '-' || substr(DATA_ORCA, 1, 2)) BETWEEN DATE(?) AND DATE(?) ORDER BY p.CHNFE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as NULL. DATE(NULL) is NULL, as is DATE of text SQLite cannot parse as
    // a date, and BETWEEN against a NULL bound is never true, so the list then comes back empty.
    if (dataInicial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataInicial);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL, so the upper bound of
    // BETWEEN takes index 2.
    _argIndex = 2;
    if (dataFinal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataFinal);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so it is read by position 0; a NULL CHNFE enters the
        // list as null.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one more than the largest ID in the table, for example 8 when the largest ID is 7. On
   * an empty table MAX(ID) is NULL and NULL+1 stays NULL, so the method returns null and the
   * caller must choose a first id itself.
   */
  @Override
  public Integer getProximoId() {
    final String _sql = "SELECT MAX(ID)+1 FROM NFCE_PROCESSOS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final Integer _result;
      // An aggregate query without GROUP BY yields exactly one row, so moveToFirst succeeds here
      // and the else branch covers only a cursor that returns no rows.
      if (_cursor.moveToFirst()) {
        // isNull is tested because getInt would turn the NULL of an empty table into 0, which the
        // caller could not tell apart from a real value.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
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

  /**
   * Returns process records that have ARQ_XML_NOTA filled in and whose linked NFCE row has
   * SINCRONIZADO equal to 0 or NULL. Both values need their own test, since NULL = 0 is not true
   * in SQL. The inner join drops any record whose ID_NFCE matches no NFCE row.
   */
  @Override
  public List<NfceProcessos> getAtorizacoesPendentes() {
    // Selecting only P.* limits the result to the columns of NFCE_PROCESSOS, so names such as ID
    // below resolve to the process table and not to the NFCE column of the same name.
    final String _sql = "SELECT P.* FROM NFCE_PROCESSOS P INNER JOIN NFCE N ON P.ID_NFCE = N.ID WHERE P.ARQ_XML_NOTA IS NOT NULL AND (N.SINCRONIZADO = 0 OR N.SINCRONIZADO IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDtEmissao = _cursor.getColumnIndexOrThrow("DT_EMISSAO");
      final int _cursorIndexOfDtEnvio = _cursor.getColumnIndexOrThrow("DT_ENVIO");
      final int _cursorIndexOfDtReenvio = _cursor.getColumnIndexOrThrow("DT_REENVIO");
      final int _cursorIndexOfDtRetorno = _cursor.getColumnIndexOrThrow("DT_RETORNO");
      final int _cursorIndexOfDtCancelado = _cursor.getColumnIndexOrThrow("DT_CANCELADO");
      final int _cursorIndexOfNrTransacao = _cursor.getColumnIndexOrThrow("NR_TRANSACAO");
      final int _cursorIndexOfIdMetodo = _cursor.getColumnIndexOrThrow("ID_METODO");
      final int _cursorIndexOfArqXmlNota = _cursor.getColumnIndexOrThrow("ARQ_XML_NOTA");
      final int _cursorIndexOfArqXmlPedCancel = _cursor.getColumnIndexOrThrow("ARQ_XML_PED_CANCEL");
      final int _cursorIndexOfIdNfce = _cursor.getColumnIndexOrThrow("ID_NFCE");
      final int _cursorIndexOfChNfe = _cursor.getColumnIndexOrThrow("CHNFE");
      final int _cursorIndexOfDhRetorno = _cursor.getColumnIndexOrThrow("DHRETORNO");
      final int _cursorIndexOfNProt = _cursor.getColumnIndexOrThrow("NPROT");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("CSTAT");
      final int _cursorIndexOfTpAmb = _cursor.getColumnIndexOrThrow("TP_AMB");
      final int _cursorIndexOfXMotivo = _cursor.getColumnIndexOrThrow("XMOTIVO");
      final int _cursorIndexOfXUrlDanfe = _cursor.getColumnIndexOrThrow("XURLDANFE");
      final int _cursorIndexOfDanfe = _cursor.getColumnIndexOrThrow("DANFE");
      final int _cursorIndexOfXmlRetorno = _cursor.getColumnIndexOrThrow("XML_RETORNO");
      final int _cursorIndexOfCodErroSefaz = _cursor.getColumnIndexOrThrow("COD_ERRO_SEFAZ");
      final int _cursorIndexOfCodErroRejeicao = _cursor.getColumnIndexOrThrow("COD_ERRO_REJEICAO");
      final int _cursorIndexOfDanfeHtml = _cursor.getColumnIndexOrThrow("DANFEHTML");
      // The list is sized from the row count. If more than one NFCE row matches a record's
      // ID_NFCE, the join returns that record once per match, and each copy becomes its own bean.
      final List<NfceProcessos> _result = new ArrayList<NfceProcessos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NfceProcessos _item;
        _item = new NfceProcessos();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDtEmissao;
        _tmpDtEmissao = _cursor.getString(_cursorIndexOfDtEmissao);
        _item.setDtEmissao(_tmpDtEmissao);
        final String _tmpDtEnvio;
        _tmpDtEnvio = _cursor.getString(_cursorIndexOfDtEnvio);
        _item.setDtEnvio(_tmpDtEnvio);
        final String _tmpDtReenvio;
        _tmpDtReenvio = _cursor.getString(_cursorIndexOfDtReenvio);
        _item.setDtReenvio(_tmpDtReenvio);
        final String _tmpDtRetorno;
        _tmpDtRetorno = _cursor.getString(_cursorIndexOfDtRetorno);
        _item.setDtRetorno(_tmpDtRetorno);
        final String _tmpDtCancelado;
        _tmpDtCancelado = _cursor.getString(_cursorIndexOfDtCancelado);
        _item.setDtCancelado(_tmpDtCancelado);
        final String _tmpNrTransacao;
        _tmpNrTransacao = _cursor.getString(_cursorIndexOfNrTransacao);
        _item.setNrTransacao(_tmpNrTransacao);
        final Integer _tmpIdMetodo;
        if (_cursor.isNull(_cursorIndexOfIdMetodo)) {
          _tmpIdMetodo = null;
        } else {
          _tmpIdMetodo = _cursor.getInt(_cursorIndexOfIdMetodo);
        }
        _item.setIdMetodo(_tmpIdMetodo);
        final String _tmpArqXmlNota;
        // ARQ_XML_NOTA is non-null in every row this query returns, because the WHERE clause
        // requires it.
        _tmpArqXmlNota = _cursor.getString(_cursorIndexOfArqXmlNota);
        _item.setArqXmlNota(_tmpArqXmlNota);
        final String _tmpArqXmlPedCancel;
        _tmpArqXmlPedCancel = _cursor.getString(_cursorIndexOfArqXmlPedCancel);
        _item.setArqXmlPedCancel(_tmpArqXmlPedCancel);
        final Integer _tmpIdNfce;
        if (_cursor.isNull(_cursorIndexOfIdNfce)) {
          _tmpIdNfce = null;
        } else {
          _tmpIdNfce = _cursor.getInt(_cursorIndexOfIdNfce);
        }
        _item.setIdNfce(_tmpIdNfce);
        final String _tmpChNfe;
        _tmpChNfe = _cursor.getString(_cursorIndexOfChNfe);
        _item.setChNfe(_tmpChNfe);
        final String _tmpDhRetorno;
        _tmpDhRetorno = _cursor.getString(_cursorIndexOfDhRetorno);
        _item.setDhRetorno(_tmpDhRetorno);
        final String _tmpNProt;
        _tmpNProt = _cursor.getString(_cursorIndexOfNProt);
        _item.setNProt(_tmpNProt);
        final String _tmpCStat;
        _tmpCStat = _cursor.getString(_cursorIndexOfCStat);
        _item.setCStat(_tmpCStat);
        final Integer _tmpTpAmb;
        if (_cursor.isNull(_cursorIndexOfTpAmb)) {
          _tmpTpAmb = null;
        } else {
          _tmpTpAmb = _cursor.getInt(_cursorIndexOfTpAmb);
        }
        _item.setTpAmb(_tmpTpAmb);
        final String _tmpXMotivo;
        _tmpXMotivo = _cursor.getString(_cursorIndexOfXMotivo);
        _item.setXMotivo(_tmpXMotivo);
        final String _tmpXUrlDanfe;
        _tmpXUrlDanfe = _cursor.getString(_cursorIndexOfXUrlDanfe);
        _item.setXUrlDanfe(_tmpXUrlDanfe);
        final String _tmpDanfe;
        _tmpDanfe = _cursor.getString(_cursorIndexOfDanfe);
        _item.setDanfe(_tmpDanfe);
        final String _tmpXmlRetorno;
        _tmpXmlRetorno = _cursor.getString(_cursorIndexOfXmlRetorno);
        _item.setXmlRetorno(_tmpXmlRetorno);
        final String _tmpCodErroSefaz;
        _tmpCodErroSefaz = _cursor.getString(_cursorIndexOfCodErroSefaz);
        _item.setCodErroSefaz(_tmpCodErroSefaz);
        final String _tmpCodErroRejeicao;
        _tmpCodErroRejeicao = _cursor.getString(_cursorIndexOfCodErroRejeicao);
        _item.setCodErroRejeicao(_tmpCodErroRejeicao);
        final String _tmpDanfeHtml;
        _tmpDanfeHtml = _cursor.getString(_cursorIndexOfDanfeHtml);
        _item.setDanfeHtml(_tmpDanfeHtml);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns process records that have both ARQ_XML_NOTA and ARQ_XML_PED_CANCEL filled in and whose
   * linked NFCE row has SINCRONIZADO exactly 1. Unlike getAtorizacoesPendentes, a NULL
   * SINCRONIZADO is excluded here, because NULL = 1 is not true in SQL.
   */
  @Override
  public List<NfceProcessos> getCancelamentosPendnetes() {
    // Again only P.* is selected, so the column lookups below find the process table's columns,
    // even though NFCE also has an ID column in the join.
    final String _sql = "SELECT P.* FROM NFCE_PROCESSOS P INNER JOIN NFCE N ON P.ID_NFCE = N.ID WHERE P.ARQ_XML_NOTA IS NOT NULL AND (N.SINCRONIZADO = 1 AND P.ARQ_XML_PED_CANCEL IS NOT NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfDtEmissao = _cursor.getColumnIndexOrThrow("DT_EMISSAO");
      final int _cursorIndexOfDtEnvio = _cursor.getColumnIndexOrThrow("DT_ENVIO");
      final int _cursorIndexOfDtReenvio = _cursor.getColumnIndexOrThrow("DT_REENVIO");
      final int _cursorIndexOfDtRetorno = _cursor.getColumnIndexOrThrow("DT_RETORNO");
      final int _cursorIndexOfDtCancelado = _cursor.getColumnIndexOrThrow("DT_CANCELADO");
      final int _cursorIndexOfNrTransacao = _cursor.getColumnIndexOrThrow("NR_TRANSACAO");
      final int _cursorIndexOfIdMetodo = _cursor.getColumnIndexOrThrow("ID_METODO");
      final int _cursorIndexOfArqXmlNota = _cursor.getColumnIndexOrThrow("ARQ_XML_NOTA");
      final int _cursorIndexOfArqXmlPedCancel = _cursor.getColumnIndexOrThrow("ARQ_XML_PED_CANCEL");
      final int _cursorIndexOfIdNfce = _cursor.getColumnIndexOrThrow("ID_NFCE");
      final int _cursorIndexOfChNfe = _cursor.getColumnIndexOrThrow("CHNFE");
      final int _cursorIndexOfDhRetorno = _cursor.getColumnIndexOrThrow("DHRETORNO");
      final int _cursorIndexOfNProt = _cursor.getColumnIndexOrThrow("NPROT");
      final int _cursorIndexOfCStat = _cursor.getColumnIndexOrThrow("CSTAT");
      final int _cursorIndexOfTpAmb = _cursor.getColumnIndexOrThrow("TP_AMB");
      final int _cursorIndexOfXMotivo = _cursor.getColumnIndexOrThrow("XMOTIVO");
      final int _cursorIndexOfXUrlDanfe = _cursor.getColumnIndexOrThrow("XURLDANFE");
      final int _cursorIndexOfDanfe = _cursor.getColumnIndexOrThrow("DANFE");
      final int _cursorIndexOfXmlRetorno = _cursor.getColumnIndexOrThrow("XML_RETORNO");
      final int _cursorIndexOfCodErroSefaz = _cursor.getColumnIndexOrThrow("COD_ERRO_SEFAZ");
      final int _cursorIndexOfCodErroRejeicao = _cursor.getColumnIndexOrThrow("COD_ERRO_REJEICAO");
      final int _cursorIndexOfDanfeHtml = _cursor.getColumnIndexOrThrow("DANFEHTML");
      // An empty result gives an empty list, never null, so callers can iterate it without a null
      // check.
      final List<NfceProcessos> _result = new ArrayList<NfceProcessos>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NfceProcessos _item;
        _item = new NfceProcessos();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDtEmissao;
        _tmpDtEmissao = _cursor.getString(_cursorIndexOfDtEmissao);
        _item.setDtEmissao(_tmpDtEmissao);
        final String _tmpDtEnvio;
        _tmpDtEnvio = _cursor.getString(_cursorIndexOfDtEnvio);
        _item.setDtEnvio(_tmpDtEnvio);
        final String _tmpDtReenvio;
        _tmpDtReenvio = _cursor.getString(_cursorIndexOfDtReenvio);
        _item.setDtReenvio(_tmpDtReenvio);
        final String _tmpDtRetorno;
        _tmpDtRetorno = _cursor.getString(_cursorIndexOfDtRetorno);
        _item.setDtRetorno(_tmpDtRetorno);
        final String _tmpDtCancelado;
        _tmpDtCancelado = _cursor.getString(_cursorIndexOfDtCancelado);
        _item.setDtCancelado(_tmpDtCancelado);
        final String _tmpNrTransacao;
        _tmpNrTransacao = _cursor.getString(_cursorIndexOfNrTransacao);
        _item.setNrTransacao(_tmpNrTransacao);
        final Integer _tmpIdMetodo;
        if (_cursor.isNull(_cursorIndexOfIdMetodo)) {
          _tmpIdMetodo = null;
        } else {
          _tmpIdMetodo = _cursor.getInt(_cursorIndexOfIdMetodo);
        }
        _item.setIdMetodo(_tmpIdMetodo);
        final String _tmpArqXmlNota;
        _tmpArqXmlNota = _cursor.getString(_cursorIndexOfArqXmlNota);
        _item.setArqXmlNota(_tmpArqXmlNota);
        final String _tmpArqXmlPedCancel;
        // Both ARQ_XML_NOTA and ARQ_XML_PED_CANCEL are non-null in every bean built here, since
        // the WHERE clause requires both.
        _tmpArqXmlPedCancel = _cursor.getString(_cursorIndexOfArqXmlPedCancel);
        _item.setArqXmlPedCancel(_tmpArqXmlPedCancel);
        final Integer _tmpIdNfce;
        if (_cursor.isNull(_cursorIndexOfIdNfce)) {
          _tmpIdNfce = null;
        } else {
          _tmpIdNfce = _cursor.getInt(_cursorIndexOfIdNfce);
        }
        _item.setIdNfce(_tmpIdNfce);
        final String _tmpChNfe;
        _tmpChNfe = _cursor.getString(_cursorIndexOfChNfe);
        _item.setChNfe(_tmpChNfe);
        final String _tmpDhRetorno;
        _tmpDhRetorno = _cursor.getString(_cursorIndexOfDhRetorno);
        _item.setDhRetorno(_tmpDhRetorno);
        final String _tmpNProt;
        _tmpNProt = _cursor.getString(_cursorIndexOfNProt);
        _item.setNProt(_tmpNProt);
        final String _tmpCStat;
        _tmpCStat = _cursor.getString(_cursorIndexOfCStat);
        _item.setCStat(_tmpCStat);
        final Integer _tmpTpAmb;
        if (_cursor.isNull(_cursorIndexOfTpAmb)) {
          _tmpTpAmb = null;
        } else {
          _tmpTpAmb = _cursor.getInt(_cursorIndexOfTpAmb);
        }
        _item.setTpAmb(_tmpTpAmb);
        final String _tmpXMotivo;
        _tmpXMotivo = _cursor.getString(_cursorIndexOfXMotivo);
        _item.setXMotivo(_tmpXMotivo);
        final String _tmpXUrlDanfe;
        _tmpXUrlDanfe = _cursor.getString(_cursorIndexOfXUrlDanfe);
        _item.setXUrlDanfe(_tmpXUrlDanfe);
        final String _tmpDanfe;
        _tmpDanfe = _cursor.getString(_cursorIndexOfDanfe);
        _item.setDanfe(_tmpDanfe);
        final String _tmpXmlRetorno;
        _tmpXmlRetorno = _cursor.getString(_cursorIndexOfXmlRetorno);
        _item.setXmlRetorno(_tmpXmlRetorno);
        final String _tmpCodErroSefaz;
        _tmpCodErroSefaz = _cursor.getString(_cursorIndexOfCodErroSefaz);
        _item.setCodErroSefaz(_tmpCodErroSefaz);
        final String _tmpCodErroRejeicao;
        _tmpCodErroRejeicao = _cursor.getString(_cursorIndexOfCodErroRejeicao);
        _item.setCodErroRejeicao(_tmpCodErroRejeicao);
        final String _tmpDanfeHtml;
        _tmpDanfeHtml = _cursor.getString(_cursorIndexOfDanfeHtml);
        _item.setDanfeHtml(_tmpDanfeHtml);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when
      // building a bean throws.
      _cursor.close();
      _statement.release();
    }
  }
}
