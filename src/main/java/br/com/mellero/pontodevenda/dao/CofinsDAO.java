package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Cofins;

import java.util.List;

@Dao
public interface CofinsDAO {

    @Query("SELECT * FROM COFINS")
    List<Cofins> getAll();

    /**
     * Looks up by cst_pis; returns null when no row matches.
     */
    @Query("SELECT * FROM COFINS WHERE cst_pis = :codigo")
    Cofins get(String codigo);

    @Update
    int updateAll(List<Cofins> objetos);
}
