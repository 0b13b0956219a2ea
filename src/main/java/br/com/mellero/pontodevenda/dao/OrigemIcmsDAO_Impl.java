/*
 * Implements OrigemIcmsDAO by running one query over ORIGEM_ICMS and copying each row's CODIGO and
 * DESCRICAO into a new OrigemIcms, in cursor order. The cursor is closed and the pooled statement
 * released in finally, even if mapping throws.
 */
package br.com.mellero.pontodevenda.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import br.com.mellero.pontodevenda.bean.OrigemIcms;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrigemIcmsDAO_Impl implements OrigemIcmsDAO {
  private final RoomDatabase __db;

  public OrigemIcmsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<OrigemIcms> getAll() {
    final String _sql = "SELECT * FROM ORIGEM_ICMS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("CODIGO");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("DESCRICAO");
      final List<OrigemIcms> _result = new ArrayList<OrigemIcms>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrigemIcms _item;
        _item = new OrigemIcms();
        final Integer _tmpCodigo;
        // CODIGO is tested with isNull first so a NULL code maps to a null Integer. DESCRICAO is a
        // String and is passed through from getString without a test.
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
