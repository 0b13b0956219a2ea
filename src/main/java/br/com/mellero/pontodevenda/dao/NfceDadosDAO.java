/*
 * Declares Room access to the NFCE_DADOS table: inserting and listing rows, fetching one by
 * ID_ORCA, and one more than the highest ID_ORCA.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import br.com.mellero.pontodevenda.bean.NfceDados;

import java.util.List;

@Dao
public interface NfceDadosDAO {

    @Insert
    public void insert(NfceDados nfceDados);

    @Query("SELECT * FROM NFCE_DADOS")
    public List<NfceDados> getAll();

    @Query("SELECT * FROM NFCE_DADOS WHERE ID_ORCA = :idOrcamento")
    public NfceDados get(Integer idOrcamento);

    @Query("SELECT MAX(ID_ORCA)+1 FROM NFCE_DADOS")
    public Integer getProximoId();
}
