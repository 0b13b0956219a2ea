/*
 * Declares the Room queries and the update that are used for CFOP rows.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.CFOP;

import java.util.List;

@Dao
public interface CfopDAO {

    @Query("SELECT * FROM CFOP")
    List<CFOP> getAll();

    /**
     * Active CFOPs that have an active tax rule with CSOSN not "0"; GROUP BY returns each code
     * once even when several rules match.
     */
    @Query("SELECT CFOP.* FROM CFOP INNER JOIN REGRAS_TRIBUTARIAS R ON R.CFOP = CFOP.CFOP WHERE CFOP.STATUS_ATIVO = 1 AND R.STATUS = 1 AND CSOSN <> \"0\" GROUP BY CFOP.CFOP")
    List<CFOP> getCfopsAtivosSimples();

    /**
     * Same filter, testing CST instead.
     */
    @Query("SELECT CFOP.* FROM CFOP INNER JOIN REGRAS_TRIBUTARIAS R ON R.CFOP = CFOP.CFOP WHERE CFOP.STATUS_ATIVO = 1 AND R.STATUS = 1 AND CST <> \"0\" GROUP BY CFOP.CFOP")
    List<CFOP> getCfopsAtivosNormal();

    @Update
    int updateAll(List<CFOP> objetos);
}
