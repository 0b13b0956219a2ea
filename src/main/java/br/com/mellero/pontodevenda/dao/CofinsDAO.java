package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Cofins;

import java.util.List;

@Dao
public interface CofinsDAO {

    @Query("SELECT * FROM TBL_COFINS")
    List<Cofins> getAll();

    /**
     * Looks up by CODIGO; returns null when no row matches.
     */
    @Query("SELECT * FROM TBL_COFINS WHERE CODIGO = :codigo")
    Cofins get(String codigo);

    @Update
    int updateAll(List<Cofins> objetos);
}
