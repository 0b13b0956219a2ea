/*
 * Declares Room access to the NFCE table: insert and update of NFCE rows, lookups by ID_ORCA or by
 * ID, and one more than the highest ID.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.NFCE;

import java.util.List;

@Dao
public interface NfceDAO {

    @Insert
    public void insert(NFCE nfce);

    @Update
    public void update(NFCE nfce);

    @Query("SELECT * FROM NFCE")
    public List<NFCE> getAll();

    @Query("SELECT * FROM NFCE WHERE ID_ORCA = :idOrcamento")
    public NFCE get(Integer idOrcamento);

    @Query("SELECT * FROM NFCE WHERE ID = :idNfce")
    public NFCE getByIdNfce(Integer idNfce);

    /**
     * On an empty table MAX(ID) is NULL and NULL+1 stays NULL, so callers get null rather than 1.
     */
    @Query("SELECT MAX(ID)+1 FROM nfce")
    public Integer getProximoId();
}
