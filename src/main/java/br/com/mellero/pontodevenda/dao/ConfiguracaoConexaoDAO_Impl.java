/*
 * Inserts, updates and reads the CONFIG_CONEX table as a ConfiguracaoConexao object. Two adapters
 * are built once in the constructor; they hold the insert and update SQL and bind the object's
 * nine fields in column order. insert and update each run inside their own transaction. get reads
 * at most one row through LIMIT 1 and returns null when the table is empty, and update matches by
 * ID, so an empty table must first be filled with insert before update has a row to change.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.mellero.base.bean.ConfiguracaoConexao;

public final class ConfiguracaoConexaoDAO_Impl implements ConfiguracaoConexaoDAO {
  private final RoomDatabase __db;

  /**
   * Insert adapter. INSERT OR ABORT throws on a constraint conflict, and the transaction in insert
   * then rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConfiguracaoConexao;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConfiguracaoConexao;

  public ConfiguracaoConexaoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfiguracaoConexao = new EntityInsertionAdapter<ConfiguracaoConexao>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, filled by bind in the same column order, one to nine.
        return "INSERT OR ABORT INTO `CONFIG_CONEX`(`ID`,`N_CONEX_INT`,`HOSTNAME_IP_CONEX_INT`,`N_CONEX_EXT`,`HOSTNAME_IP_CONEX_EXT`,`PORTA`,`USUARIO_CONEX`,`SENHA`,`MAC_IMPRESSORA`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfiguracaoConexao value) {
        // Null fields bind NULL. ID is bound as a long, and every other field, PORTA included, is
        // bound as text exactly as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNomeConexaoInterna() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNomeConexaoInterna());
        }
        if (value.getHostnameInterno() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostnameInterno());
        }
        if (value.getNomeConexaoExterna() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomeConexaoExterna());
        }
        if (value.getHostnameExterno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHostnameExterno());
        }
        if (value.getPorta() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPorta());
        }
        if (value.getUsuario() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsuario());
        }
        if (value.getSenha() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenha());
        }
        if (value.getMacImpressora() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacImpressora());
        }
      }
    };
    this.__updateAdapterOfConfiguracaoConexao = new EntityDeletionOrUpdateAdapter<ConfiguracaoConexao>(__db) {
      @Override
      public String createQuery() {
        // Sets all nine columns and matches the row by ID. The tenth placeholder carries the same
        // ID, so the key itself does not change.
        return "UPDATE OR ABORT `CONFIG_CONEX` SET `ID` = ?,`N_CONEX_INT` = ?,`HOSTNAME_IP_CONEX_INT` = ?,`N_CONEX_EXT` = ?,`HOSTNAME_IP_CONEX_EXT` = ?,`PORTA` = ?,`USUARIO_CONEX` = ?,`SENHA` = ?,`MAC_IMPRESSORA` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfiguracaoConexao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNomeConexaoInterna() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNomeConexaoInterna());
        }
        if (value.getHostnameInterno() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostnameInterno());
        }
        if (value.getNomeConexaoExterna() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomeConexaoExterna());
        }
        if (value.getHostnameExterno() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHostnameExterno());
        }
        if (value.getPorta() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPorta());
        }
        if (value.getUsuario() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsuario());
        }
        if (value.getSenha() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenha());
        }
        if (value.getMacImpressora() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacImpressora());
        }
        // With a null ID, the clause ID = NULL matches nothing, so the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(ConfiguracaoConexao configuracaoConexao) {
    // The insert runs in its own transaction; an exception skips setTransactionSuccessful, and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfiguracaoConexao.insert(configuracaoConexao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ConfiguracaoConexao configuracaoConexao) {
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is dropped because update returns void, so a caller
      // cannot tell whether any row matched the ID.
      __updateAdapterOfConfiguracaoConexao.handle(configuracaoConexao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConfiguracaoConexao get() {
    // LIMIT 1 reads a single row; with no ORDER BY, which row comes first when the table holds
    // several is not fixed.
    final String _sql = "SELECT * FROM CONFIG_CONEX LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a renamed or missing column throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfNomeConexaoInterna = _cursor.getColumnIndexOrThrow("N_CONEX_INT");
      final int _cursorIndexOfHostnameInterno = _cursor.getColumnIndexOrThrow("HOSTNAME_IP_CONEX_INT");
      final int _cursorIndexOfNomeConexaoExterna = _cursor.getColumnIndexOrThrow("N_CONEX_EXT");
      final int _cursorIndexOfHostnameExterno = _cursor.getColumnIndexOrThrow("HOSTNAME_IP_CONEX_EXT");
      final int _cursorIndexOfPorta = _cursor.getColumnIndexOrThrow("PORTA");
      final int _cursorIndexOfUsuario = _cursor.getColumnIndexOrThrow("USUARIO_CONEX");
      final int _cursorIndexOfSenha = _cursor.getColumnIndexOrThrow("SENHA");
      final int _cursorIndexOfMacImpressora = _cursor.getColumnIndexOrThrow("MAC_IMPRESSORA");
      final ConfiguracaoConexao _result;
      if(_cursor.moveToFirst()) {
        _result = new ConfiguracaoConexao();
        final Integer _tmpId;
        // ID is a nullable Integer; the isNull guard keeps NULL from being read as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNomeConexaoInterna;
        // Text columns map straight through getString, with NULL becoming null.
        _tmpNomeConexaoInterna = _cursor.getString(_cursorIndexOfNomeConexaoInterna);
        _result.setNomeConexaoInterna(_tmpNomeConexaoInterna);
        final String _tmpHostnameInterno;
        _tmpHostnameInterno = _cursor.getString(_cursorIndexOfHostnameInterno);
        _result.setHostnameInterno(_tmpHostnameInterno);
        final String _tmpNomeConexaoExterna;
        _tmpNomeConexaoExterna = _cursor.getString(_cursorIndexOfNomeConexaoExterna);
        _result.setNomeConexaoExterna(_tmpNomeConexaoExterna);
        final String _tmpHostnameExterno;
        _tmpHostnameExterno = _cursor.getString(_cursorIndexOfHostnameExterno);
        _result.setHostnameExterno(_tmpHostnameExterno);
        final String _tmpPorta;
        _tmpPorta = _cursor.getString(_cursorIndexOfPorta);
        _result.setPorta(_tmpPorta);
        final String _tmpUsuario;
        _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        _result.setUsuario(_tmpUsuario);
        final String _tmpSenha;
        _tmpSenha = _cursor.getString(_cursorIndexOfSenha);
        _result.setSenha(_tmpSenha);
        final String _tmpMacImpressora;
        _tmpMacImpressora = _cursor.getString(_cursorIndexOfMacImpressora);
        _result.setMacImpressora(_tmpMacImpressora);
      } else {
        // An empty table gives null rather than an object with blank fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
