/*
 * Declares Room access to CST_ICMS: batch update by code, full read, lookup by a list of codes,
 * and the codes used by active rules (STATUS = 1) for one CFOP, each listed once.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.CST;

import java.util.List;

@Dao
public interface CstDAO {
    @Update
    int updateAll(List<CST> objetos);
    @Query("SELECT * FROM CST_ICMS")
    List<CST> getAll();
    @Query("SELECT * FROM CST_ICMS WHERE CST IN(:codigos)")
    List<CST> getPorCodigos(List<String> codigos);
    @Query("SELECT CST_ICMS.* FROM REGRAS_TRIBUTARIAS R INNER JOIN CST_ICMS ON R.CST = CST_ICMS.CST WHERE R.STATUS = 1 AND R.CFOP = :cfop GROUP BY CST_ICMS.CST")
    List<CST> getAtivos(String cfop);
}
