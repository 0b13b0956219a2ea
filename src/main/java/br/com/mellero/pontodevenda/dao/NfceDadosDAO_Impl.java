/*
 * Maps NfceDados objects to and from rows of the NFCE_DADOS table through Room, with one write
 * (insert) and three reads (getAll, get, getProximoId). The constructor takes the shared
 * RoomDatabase and builds an insertion adapter that turns one NfceDados into one INSERT, which
 * insert runs inside a transaction. Each read acquires a RoomSQLiteQuery, runs it on the same
 * database and copies each row into a new NfceDados through its setters, finding every column by
 * name. A finally block closes the cursor and releases the statement even if mapping throws, and
 * SQL NULL comes back as a Java null.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.pontodevenda.bean.NfceDados;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NfceDadosDAO by hand-written JDBC-style cursor mapping on top of Room's helpers; it
 * keeps no cached rows, so every read goes to the database and sees whatever was committed before
 * the query ran.
 */
public final class NfceDadosDAO_Impl implements NfceDadosDAO {
  /**
   * The one database every method talks to; insert opens its transaction on it and each read runs
   * its query on it, so all calls share its connection handling and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the INSERT text and its bind
   * logic are set up a single time per DAO instance.
   */
  private final EntityInsertionAdapter<NfceDados> __insertionAdapterOfNfceDados;

  /**
   * Only stores the database and wires the insertion adapter; no SQL runs here, so building the
   * DAO is cheap and can happen before the table is touched.
   */
  public NfceDadosDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNfceDados = new EntityInsertionAdapter<NfceDados>(__db) {
      @Override
      public String createQuery() {
        // Lists 28 columns and 28 placeholders in the same order, so placeholder n takes column n;
        // OR ABORT means a constraint violation stops this one statement and throws, which insert
        // turns into a rollback.
        return "INSERT OR ABORT INTO `NFCE_DADOS`(`ID`,`ID_CLIENTE`,`INFNFE_VERSAO`,`IDE_CNF`,`IDE_CUF`,`IDE_INDPAG`,`IDE_SERIE`,`IDE_NNF`,`IDE_DHEMI`,`IDE_TPIMP`,`IDE_TPEMIS`,`IDE_TPDV`,`IDE_INDPRES`,`IDE_VERPROC`,`IDE_DHCONT`,`IDE_XJUST`,`DEST_CPFCNPJ`,`DEST_XNOME`,`TOTAL_VBC`,`TOTAL_VICMS`,`TOTAL_VBCST`,`TOTAL_VST`,`TOTAL_VPROD`,`TOTAL_VDESC`,`TOTAL_VOUTRO`,`TOTAL_VNF`,`TOTAL_VTOTTRIB`,`QR_CODE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 28 placeholders from the getters in column order, using 1-based indexes; each
      // field is checked for null first because the binders take primitives, and a null getter
      // value is written as SQL NULL instead of failing on unboxing.
      @Override
      public void bind(SupportSQLiteStatement stmt, NfceDados value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer is unboxed and widened to long because bindLong is the only integer binder
          // on SupportSQLiteStatement; for example an ID of 7 is bound as 7L.
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCliente() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCliente());
        }
        if (value.getInfNfeVersao() == null) {
          stmt.bindNull(3);
        } else {
          // Text fields use bindString; an empty string is stored as an empty string, not as NULL,
          // since only a null reference takes the bindNull branch.
          stmt.bindString(3, value.getInfNfeVersao());
        }
        if (value.getIdeCnf() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdeCnf());
        }
        if (value.getIdeCuf() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdeCuf());
        }
        if (value.getIdeIndPag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIdeIndPag());
        }
        if (value.getIdeSerie() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIdeSerie());
        }
        if (value.getIdeNnf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIdeNnf());
        }
        if (value.getIdeDhEmi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIdeDhEmi());
        }
        if (value.getIdeTpImp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getIdeTpImp());
        }
        if (value.getIdeTpEmis() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdeTpEmis());
        }
        if (value.getIdeTpDv() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIdeTpDv());
        }
        if (value.getIdeIndPres() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getIdeIndPres());
        }
        if (value.getIdeVerProc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdeVerProc());
        }
        if (value.getIdeDhCont() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIdeDhCont());
        }
        if (value.getIdeXJust() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIdeXJust());
        }
        if (value.getDestCPFCNPJ() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDestCPFCNPJ());
        }
        if (value.getDestNome() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDestNome());
        }
        if (value.getTotalVbc() == null) {
          stmt.bindNull(19);
        } else {
          // Decimal totals use bindDouble, so a value such as 12.5 is stored as a REAL; the same
          // null check applies so a missing total stays NULL rather than becoming 0.0.
          stmt.bindDouble(19, value.getTotalVbc());
        }
        if (value.getTotalVIcms() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getTotalVIcms());
        }
        if (value.getTotalVBcst() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getTotalVBcst());
        }
        if (value.getTotalVst() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getTotalVst());
        }
        if (value.getTotalVProd() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getTotalVProd());
        }
        if (value.getTotalVDesconto() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getTotalVDesconto());
        }
        if (value.getTotalVOutro() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getTotalVOutro());
        }
        if (value.getTotalVNf() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getTotalVNf());
        }
        if (value.getTotalVTotTrib() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getTotalVTotTrib());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(28);
        } else {
          // Index 28 is the last placeholder; adding or reordering a column means changing the
          // column list, the placeholder count and every index after the change together.
          stmt.bindString(28, value.getQrCode());
        }
      }
    };
  }

  /**
   * Inserts one row; any exception from the adapter, such as a constraint failure under OR ABORT,
   * leaves this method after endTransaction has rolled the row back.
   */
  @Override
  public void insert(final NfceDados nfce) {
    // Opening the transaction before the insert makes the write all-or-nothing and lets it join a
    // transaction the caller may already hold on the same database.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNfceDados.insert(nfce);
      // Reached only if the insert returned normally; without this call endTransaction would roll
      // the row back even on success.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed: committed if marked successful,
      // rolled back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table as a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<NfceDados> getAll() {
    final String _sql = "SELECT * FROM NFCE_DADOS";
    // Zero bound arguments because the SQL has no placeholders; the statement is released in the
    // finally block once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any transaction of its own, so rows inserted by a concurrent insert show up
    // only if that insert committed before this query.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once before the loop, so SELECT * column order does
      // not matter; getColumnIndexOrThrow throws if the table lacks any of the 28 names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdCliente = _cursor.getColumnIndexOrThrow("ID_CLIENTE");
      final int _cursorIndexOfInfNfeVersao = _cursor.getColumnIndexOrThrow("INFNFE_VERSAO");
      final int _cursorIndexOfIdeCnf = _cursor.getColumnIndexOrThrow("IDE_CNF");
      final int _cursorIndexOfIdeCuf = _cursor.getColumnIndexOrThrow("IDE_CUF");
      final int _cursorIndexOfIdeIndPag = _cursor.getColumnIndexOrThrow("IDE_INDPAG");
      final int _cursorIndexOfIdeSerie = _cursor.getColumnIndexOrThrow("IDE_SERIE");
      final int _cursorIndexOfIdeNnf = _cursor.getColumnIndexOrThrow("IDE_NNF");
      final int _cursorIndexOfIdeDhEmi = _cursor.getColumnIndexOrThrow("IDE_DHEMI");
      final int _cursorIndexOfIdeTpImp = _cursor.getColumnIndexOrThrow("IDE_TPIMP");
      final int _cursorIndexOfIdeTpEmis = _cursor.getColumnIndexOrThrow("IDE_TPEMIS");
      final int _cursorIndexOfIdeTpDv = _cursor.getColumnIndexOrThrow("IDE_TPDV");
      final int _cursorIndexOfIdeIndPres = _cursor.getColumnIndexOrThrow("IDE_INDPRES");
      final int _cursorIndexOfIdeVerProc = _cursor.getColumnIndexOrThrow("IDE_VERPROC");
      final int _cursorIndexOfIdeDhCont = _cursor.getColumnIndexOrThrow("IDE_DHCONT");
      final int _cursorIndexOfIdeXJust = _cursor.getColumnIndexOrThrow("IDE_XJUST");
      final int _cursorIndexOfDestCPFCNPJ = _cursor.getColumnIndexOrThrow("DEST_CPFCNPJ");
      final int _cursorIndexOfDestNome = _cursor.getColumnIndexOrThrow("DEST_XNOME");
      final int _cursorIndexOfTotalVbc = _cursor.getColumnIndexOrThrow("TOTAL_VBC");
      final int _cursorIndexOfTotalVIcms = _cursor.getColumnIndexOrThrow("TOTAL_VICMS");
      final int _cursorIndexOfTotalVBcst = _cursor.getColumnIndexOrThrow("TOTAL_VBCST");
      final int _cursorIndexOfTotalVst = _cursor.getColumnIndexOrThrow("TOTAL_VST");
      final int _cursorIndexOfTotalVProd = _cursor.getColumnIndexOrThrow("TOTAL_VPROD");
      final int _cursorIndexOfTotalVDesconto = _cursor.getColumnIndexOrThrow("TOTAL_VDESC");
      final int _cursorIndexOfTotalVOutro = _cursor.getColumnIndexOrThrow("TOTAL_VOUTRO");
      final int _cursorIndexOfTotalVNf = _cursor.getColumnIndexOrThrow("TOTAL_VNF");
      final int _cursorIndexOfTotalVTotTrib = _cursor.getColumnIndexOrThrow("TOTAL_VTOTTRIB");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("QR_CODE");
      // The list is sized to the row count up front so adding each mapped item does not force the
      // backing array to grow.
      final List<NfceDados> _result = new ArrayList<NfceDados>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; with zero rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final NfceDados _item;
        _item = new NfceDados();
        final Integer _tmpId;
        // Numeric columns are checked with isNull first, because getInt returns a primitive and a
        // NULL column could not otherwise come back as a null Integer.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdCliente;
        if (_cursor.isNull(_cursorIndexOfIdCliente)) {
          _tmpIdCliente = null;
        } else {
          _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
        }
        _item.setIdCliente(_tmpIdCliente);
        final String _tmpInfNfeVersao;
        // Text columns skip the isNull check and pass getString's result straight to the setter.
        _tmpInfNfeVersao = _cursor.getString(_cursorIndexOfInfNfeVersao);
        _item.setInfNfeVersao(_tmpInfNfeVersao);
        final Integer _tmpIdeCnf;
        if (_cursor.isNull(_cursorIndexOfIdeCnf)) {
          _tmpIdeCnf = null;
        } else {
          _tmpIdeCnf = _cursor.getInt(_cursorIndexOfIdeCnf);
        }
        _item.setIdeCnf(_tmpIdeCnf);
        final Integer _tmpIdeCuf;
        if (_cursor.isNull(_cursorIndexOfIdeCuf)) {
          _tmpIdeCuf = null;
        } else {
          _tmpIdeCuf = _cursor.getInt(_cursorIndexOfIdeCuf);
        }
        _item.setIdeCuf(_tmpIdeCuf);
        final Integer _tmpIdeIndPag;
        if (_cursor.isNull(_cursorIndexOfIdeIndPag)) {
          _tmpIdeIndPag = null;
        } else {
          _tmpIdeIndPag = _cursor.getInt(_cursorIndexOfIdeIndPag);
        }
        _item.setIdeIndPag(_tmpIdeIndPag);
        final Integer _tmpIdeSerie;
        if (_cursor.isNull(_cursorIndexOfIdeSerie)) {
          _tmpIdeSerie = null;
        } else {
          _tmpIdeSerie = _cursor.getInt(_cursorIndexOfIdeSerie);
        }
        _item.setIdeSerie(_tmpIdeSerie);
        final Integer _tmpIdeNnf;
        if (_cursor.isNull(_cursorIndexOfIdeNnf)) {
          _tmpIdeNnf = null;
        } else {
          _tmpIdeNnf = _cursor.getInt(_cursorIndexOfIdeNnf);
        }
        _item.setIdeNnf(_tmpIdeNnf);
        final Integer _tmpIdeDhEmi;
        if (_cursor.isNull(_cursorIndexOfIdeDhEmi)) {
          _tmpIdeDhEmi = null;
        } else {
          _tmpIdeDhEmi = _cursor.getInt(_cursorIndexOfIdeDhEmi);
        }
        _item.setIdeDhEmi(_tmpIdeDhEmi);
        final Integer _tmpIdeTpImp;
        if (_cursor.isNull(_cursorIndexOfIdeTpImp)) {
          _tmpIdeTpImp = null;
        } else {
          _tmpIdeTpImp = _cursor.getInt(_cursorIndexOfIdeTpImp);
        }
        _item.setIdeTpImp(_tmpIdeTpImp);
        final Integer _tmpIdeTpEmis;
        if (_cursor.isNull(_cursorIndexOfIdeTpEmis)) {
          _tmpIdeTpEmis = null;
        } else {
          _tmpIdeTpEmis = _cursor.getInt(_cursorIndexOfIdeTpEmis);
        }
        _item.setIdeTpEmis(_tmpIdeTpEmis);
        final Integer _tmpIdeTpDv;
        if (_cursor.isNull(_cursorIndexOfIdeTpDv)) {
          _tmpIdeTpDv = null;
        } else {
          _tmpIdeTpDv = _cursor.getInt(_cursorIndexOfIdeTpDv);
        }
        _item.setIdeTpDv(_tmpIdeTpDv);
        final Integer _tmpIdeIndPres;
        if (_cursor.isNull(_cursorIndexOfIdeIndPres)) {
          _tmpIdeIndPres = null;
        } else {
          _tmpIdeIndPres = _cursor.getInt(_cursorIndexOfIdeIndPres);
        }
        _item.setIdeIndPres(_tmpIdeIndPres);
        final String _tmpIdeVerProc;
        _tmpIdeVerProc = _cursor.getString(_cursorIndexOfIdeVerProc);
        _item.setIdeVerProc(_tmpIdeVerProc);
        final String _tmpIdeDhCont;
        _tmpIdeDhCont = _cursor.getString(_cursorIndexOfIdeDhCont);
        _item.setIdeDhCont(_tmpIdeDhCont);
        final String _tmpIdeXJust;
        _tmpIdeXJust = _cursor.getString(_cursorIndexOfIdeXJust);
        _item.setIdeXJust(_tmpIdeXJust);
        final String _tmpDestCPFCNPJ;
        _tmpDestCPFCNPJ = _cursor.getString(_cursorIndexOfDestCPFCNPJ);
        _item.setDestCPFCNPJ(_tmpDestCPFCNPJ);
        final String _tmpDestNome;
        _tmpDestNome = _cursor.getString(_cursorIndexOfDestNome);
        _item.setDestNome(_tmpDestNome);
        final Double _tmpTotalVbc;
        if (_cursor.isNull(_cursorIndexOfTotalVbc)) {
          _tmpTotalVbc = null;
        } else {
          // Decimal columns follow the same pattern with getDouble, so a stored 0.0 and a stored
          // NULL stay distinct as 0.0 and null.
          _tmpTotalVbc = _cursor.getDouble(_cursorIndexOfTotalVbc);
        }
        _item.setTotalVbc(_tmpTotalVbc);
        final Double _tmpTotalVIcms;
        if (_cursor.isNull(_cursorIndexOfTotalVIcms)) {
          _tmpTotalVIcms = null;
        } else {
          _tmpTotalVIcms = _cursor.getDouble(_cursorIndexOfTotalVIcms);
        }
        _item.setTotalVIcms(_tmpTotalVIcms);
        final Double _tmpTotalVBcst;
        if (_cursor.isNull(_cursorIndexOfTotalVBcst)) {
          _tmpTotalVBcst = null;
        } else {
          _tmpTotalVBcst = _cursor.getDouble(_cursorIndexOfTotalVBcst);
        }
        _item.setTotalVBcst(_tmpTotalVBcst);
        final Double _tmpTotalVst;
        if (_cursor.isNull(_cursorIndexOfTotalVst)) {
          _tmpTotalVst = null;
        } else {
          _tmpTotalVst = _cursor.getDouble(_cursorIndexOfTotalVst);
        }
        _item.setTotalVst(_tmpTotalVst);
        final Double _tmpTotalVProd;
        if (_cursor.isNull(_cursorIndexOfTotalVProd)) {
          _tmpTotalVProd = null;
        } else {
          _tmpTotalVProd = _cursor.getDouble(_cursorIndexOfTotalVProd);
        }
        _item.setTotalVProd(_tmpTotalVProd);
        final Double _tmpTotalVDesconto;
        if (_cursor.isNull(_cursorIndexOfTotalVDesconto)) {
          _tmpTotalVDesconto = null;
        } else {
          _tmpTotalVDesconto = _cursor.getDouble(_cursorIndexOfTotalVDesconto);
        }
        _item.setTotalVDesconto(_tmpTotalVDesconto);
        final Double _tmpTotalVOutro;
        if (_cursor.isNull(_cursorIndexOfTotalVOutro)) {
          _tmpTotalVOutro = null;
        } else {
          _tmpTotalVOutro = _cursor.getDouble(_cursorIndexOfTotalVOutro);
        }
        _item.setTotalVOutro(_tmpTotalVOutro);
        final Double _tmpTotalVNf;
        if (_cursor.isNull(_cursorIndexOfTotalVNf)) {
          _tmpTotalVNf = null;
        } else {
          _tmpTotalVNf = _cursor.getDouble(_cursorIndexOfTotalVNf);
        }
        _item.setTotalVNf(_tmpTotalVNf);
        final Double _tmpTotalVTotTrib;
        if (_cursor.isNull(_cursorIndexOfTotalVTotTrib)) {
          _tmpTotalVTotTrib = null;
        } else {
          _tmpTotalVTotTrib = _cursor.getDouble(_cursorIndexOfTotalVTotTrib);
        }
        _item.setTotalVTotTrib(_tmpTotalVTotTrib);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.setQrCode(_tmpQrCode);
        // Each row becomes its own NfceDados, so changing one returned item never touches another
        // or the database.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the query's resources; both run
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by ID and returns null when nothing matches; getColumnIndexOrThrow still runs
   * on an empty result, so missing columns throw even then.
   */
  @Override
  public NfceDados get(final Integer idNfce) {
    final String _sql = "SELECT * FROM NFCE_DADOS WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idNfce is bound as NULL, and in SQL the test ID = NULL is never true, so a null
    // argument always yields a null result.
    if (idNfce == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNfce);
    }
    // The one bound argument is fixed before the query runs; the statement is released in the
    // finally block after the cursor is closed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfIdCliente = _cursor.getColumnIndexOrThrow("ID_CLIENTE");
      final int _cursorIndexOfInfNfeVersao = _cursor.getColumnIndexOrThrow("INFNFE_VERSAO");
      final int _cursorIndexOfIdeCnf = _cursor.getColumnIndexOrThrow("IDE_CNF");
      final int _cursorIndexOfIdeCuf = _cursor.getColumnIndexOrThrow("IDE_CUF");
      final int _cursorIndexOfIdeIndPag = _cursor.getColumnIndexOrThrow("IDE_INDPAG");
      final int _cursorIndexOfIdeSerie = _cursor.getColumnIndexOrThrow("IDE_SERIE");
      final int _cursorIndexOfIdeNnf = _cursor.getColumnIndexOrThrow("IDE_NNF");
      final int _cursorIndexOfIdeDhEmi = _cursor.getColumnIndexOrThrow("IDE_DHEMI");
      final int _cursorIndexOfIdeTpImp = _cursor.getColumnIndexOrThrow("IDE_TPIMP");
      final int _cursorIndexOfIdeTpEmis = _cursor.getColumnIndexOrThrow("IDE_TPEMIS");
      final int _cursorIndexOfIdeTpDv = _cursor.getColumnIndexOrThrow("IDE_TPDV");
      final int _cursorIndexOfIdeIndPres = _cursor.getColumnIndexOrThrow("IDE_INDPRES");
      final int _cursorIndexOfIdeVerProc = _cursor.getColumnIndexOrThrow("IDE_VERPROC");
      final int _cursorIndexOfIdeDhCont = _cursor.getColumnIndexOrThrow("IDE_DHCONT");
      final int _cursorIndexOfIdeXJust = _cursor.getColumnIndexOrThrow("IDE_XJUST");
      final int _cursorIndexOfDestCPFCNPJ = _cursor.getColumnIndexOrThrow("DEST_CPFCNPJ");
      final int _cursorIndexOfDestNome = _cursor.getColumnIndexOrThrow("DEST_XNOME");
      final int _cursorIndexOfTotalVbc = _cursor.getColumnIndexOrThrow("TOTAL_VBC");
      final int _cursorIndexOfTotalVIcms = _cursor.getColumnIndexOrThrow("TOTAL_VICMS");
      final int _cursorIndexOfTotalVBcst = _cursor.getColumnIndexOrThrow("TOTAL_VBCST");
      final int _cursorIndexOfTotalVst = _cursor.getColumnIndexOrThrow("TOTAL_VST");
      final int _cursorIndexOfTotalVProd = _cursor.getColumnIndexOrThrow("TOTAL_VPROD");
      final int _cursorIndexOfTotalVDesconto = _cursor.getColumnIndexOrThrow("TOTAL_VDESC");
      final int _cursorIndexOfTotalVOutro = _cursor.getColumnIndexOrThrow("TOTAL_VOUTRO");
      final int _cursorIndexOfTotalVNf = _cursor.getColumnIndexOrThrow("TOTAL_VNF");
      final int _cursorIndexOfTotalVTotTrib = _cursor.getColumnIndexOrThrow("TOTAL_VTOTTRIB");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("QR_CODE");
      final NfceDados _result;
      // Only the first row is read; if more than one row shared the ID, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new NfceDados();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdCliente;
        if (_cursor.isNull(_cursorIndexOfIdCliente)) {
          _tmpIdCliente = null;
        } else {
          _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
        }
        _result.setIdCliente(_tmpIdCliente);
        final String _tmpInfNfeVersao;
        _tmpInfNfeVersao = _cursor.getString(_cursorIndexOfInfNfeVersao);
        _result.setInfNfeVersao(_tmpInfNfeVersao);
        final Integer _tmpIdeCnf;
        if (_cursor.isNull(_cursorIndexOfIdeCnf)) {
          _tmpIdeCnf = null;
        } else {
          _tmpIdeCnf = _cursor.getInt(_cursorIndexOfIdeCnf);
        }
        _result.setIdeCnf(_tmpIdeCnf);
        final Integer _tmpIdeCuf;
        if (_cursor.isNull(_cursorIndexOfIdeCuf)) {
          _tmpIdeCuf = null;
        } else {
          _tmpIdeCuf = _cursor.getInt(_cursorIndexOfIdeCuf);
        }
        _result.setIdeCuf(_tmpIdeCuf);
        final Integer _tmpIdeIndPag;
        if (_cursor.isNull(_cursorIndexOfIdeIndPag)) {
          _tmpIdeIndPag = null;
        } else {
          _tmpIdeIndPag = _cursor.getInt(_cursorIndexOfIdeIndPag);
        }
        _result.setIdeIndPag(_tmpIdeIndPag);
        final Integer _tmpIdeSerie;
        if (_cursor.isNull(_cursorIndexOfIdeSerie)) {
          _tmpIdeSerie = null;
        } else {
          _tmpIdeSerie = _cursor.getInt(_cursorIndexOfIdeSerie);
        }
        _result.setIdeSerie(_tmpIdeSerie);
        final Integer _tmpIdeNnf;
        if (_cursor.isNull(_cursorIndexOfIdeNnf)) {
          _tmpIdeNnf = null;
        } else {
          _tmpIdeNnf = _cursor.getInt(_cursorIndexOfIdeNnf);
        }
        _result.setIdeNnf(_tmpIdeNnf);
        final Integer _tmpIdeDhEmi;
        if (_cursor.isNull(_cursorIndexOfIdeDhEmi)) {
          _tmpIdeDhEmi = null;
        } else {
          _tmpIdeDhEmi = _cursor.getInt(_cursorIndexOfIdeDhEmi);
        }
        _result.setIdeDhEmi(_tmpIdeDhEmi);
        final Integer _tmpIdeTpImp;
        if (_cursor.isNull(_cursorIndexOfIdeTpImp)) {
          _tmpIdeTpImp = null;
        } else {
          _tmpIdeTpImp = _cursor.getInt(_cursorIndexOfIdeTpImp);
        }
        _result.setIdeTpImp(_tmpIdeTpImp);
        final Integer _tmpIdeTpEmis;
        if (_cursor.isNull(_cursorIndexOfIdeTpEmis)) {
          _tmpIdeTpEmis = null;
        } else {
          _tmpIdeTpEmis = _cursor.getInt(_cursorIndexOfIdeTpEmis);
        }
        _result.setIdeTpEmis(_tmpIdeTpEmis);
        final Integer _tmpIdeTpDv;
        if (_cursor.isNull(_cursorIndexOfIdeTpDv)) {
          _tmpIdeTpDv = null;
        } else {
          _tmpIdeTpDv = _cursor.getInt(_cursorIndexOfIdeTpDv);
        }
        _result.setIdeTpDv(_tmpIdeTpDv);
        final Integer _tmpIdeIndPres;
        if (_cursor.isNull(_cursorIndexOfIdeIndPres)) {
          _tmpIdeIndPres = null;
        } else {
          _tmpIdeIndPres = _cursor.getInt(_cursorIndexOfIdeIndPres);
        }
        _result.setIdeIndPres(_tmpIdeIndPres);
        final String _tmpIdeVerProc;
        _tmpIdeVerProc = _cursor.getString(_cursorIndexOfIdeVerProc);
        _result.setIdeVerProc(_tmpIdeVerProc);
        final String _tmpIdeDhCont;
        _tmpIdeDhCont = _cursor.getString(_cursorIndexOfIdeDhCont);
        _result.setIdeDhCont(_tmpIdeDhCont);
        final String _tmpIdeXJust;
        _tmpIdeXJust = _cursor.getString(_cursorIndexOfIdeXJust);
        _result.setIdeXJust(_tmpIdeXJust);
        final String _tmpDestCPFCNPJ;
        _tmpDestCPFCNPJ = _cursor.getString(_cursorIndexOfDestCPFCNPJ);
        _result.setDestCPFCNPJ(_tmpDestCPFCNPJ);
        final String _tmpDestNome;
        _tmpDestNome = _cursor.getString(_cursorIndexOfDestNome);
        _result.setDestNome(_tmpDestNome);
        final Double _tmpTotalVbc;
        if (_cursor.isNull(_cursorIndexOfTotalVbc)) {
          _tmpTotalVbc = null;
        } else {
          _tmpTotalVbc = _cursor.getDouble(_cursorIndexOfTotalVbc);
        }
        _result.setTotalVbc(_tmpTotalVbc);
        final Double _tmpTotalVIcms;
        if (_cursor.isNull(_cursorIndexOfTotalVIcms)) {
          _tmpTotalVIcms = null;
        } else {
          _tmpTotalVIcms = _cursor.getDouble(_cursorIndexOfTotalVIcms);
        }
        _result.setTotalVIcms(_tmpTotalVIcms);
        final Double _tmpTotalVBcst;
        if (_cursor.isNull(_cursorIndexOfTotalVBcst)) {
          _tmpTotalVBcst = null;
        } else {
          _tmpTotalVBcst = _cursor.getDouble(_cursorIndexOfTotalVBcst);
        }
        _result.setTotalVBcst(_tmpTotalVBcst);
        final Double _tmpTotalVst;
        if (_cursor.isNull(_cursorIndexOfTotalVst)) {
          _tmpTotalVst = null;
        } else {
          _tmpTotalVst = _cursor.getDouble(_cursorIndexOfTotalVst);
        }
        _result.setTotalVst(_tmpTotalVst);
        final Double _tmpTotalVProd;
        if (_cursor.isNull(_cursorIndexOfTotalVProd)) {
          _tmpTotalVProd = null;
        } else {
          _tmpTotalVProd = _cursor.getDouble(_cursorIndexOfTotalVProd);
        }
        _result.setTotalVProd(_tmpTotalVProd);
        final Double _tmpTotalVDesconto;
        if (_cursor.isNull(_cursorIndexOfTotalVDesconto)) {
          _tmpTotalVDesconto = null;
        } else {
          _tmpTotalVDesconto = _cursor.getDouble(_cursorIndexOfTotalVDesconto);
        }
        _result.setTotalVDesconto(_tmpTotalVDesconto);
        final Double _tmpTotalVOutro;
        if (_cursor.isNull(_cursorIndexOfTotalVOutro)) {
          _tmpTotalVOutro = null;
        } else {
          _tmpTotalVOutro = _cursor.getDouble(_cursorIndexOfTotalVOutro);
        }
        _result.setTotalVOutro(_tmpTotalVOutro);
        final Double _tmpTotalVNf;
        if (_cursor.isNull(_cursorIndexOfTotalVNf)) {
          _tmpTotalVNf = null;
        } else {
          _tmpTotalVNf = _cursor.getDouble(_cursorIndexOfTotalVNf);
        }
        _result.setTotalVNf(_tmpTotalVNf);
        final Double _tmpTotalVTotTrib;
        if (_cursor.isNull(_cursorIndexOfTotalVTotTrib)) {
          _tmpTotalVTotTrib = null;
        } else {
          _tmpTotalVTotTrib = _cursor.getDouble(_cursorIndexOfTotalVTotTrib);
        }
        _result.setTotalVTotTrib(_tmpTotalVTotTrib);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _result.setQrCode(_tmpQrCode);
      } else {
        // No matching row gives null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row was found, none was found or mapping threw, so no cursor stays open
      // after the call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one more than the largest stored ID, or null when the table holds no IDs.
   */
  @Override
  public Integer getProximoId() {
    // MAX ignores NULLs and adds 1 to the largest value, so IDs 1, 2 and 5 give 6 and the gap at 3
    // is not reused; on an empty table MAX is NULL and NULL + 1 stays NULL.
    final String _sql = "SELECT MAX(ID)+1 FROM NFCE_DADOS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // An aggregate query without GROUP BY returns exactly one row, so moveToFirst succeeds and
      // the empty-table case reaches the isNull branch instead.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Column 0 is the only column the query returns, so it is read by position rather than by
        // name.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Read as a primitive int and boxed into the Integer result; IDs 9 and 10 stored give 11
          // here.
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and hands the statement back on every path, including when the read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
