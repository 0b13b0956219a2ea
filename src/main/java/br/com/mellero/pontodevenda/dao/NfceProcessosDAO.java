/*
 * Declares Room access to the NFCE_PROCESSOS table. It offers lookups by ID_ORCA or CHAVE_NFCE and
 * two queries that split pending rows by whether CHAVE_NFCE is empty.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.NfceProcessos;

import java.util.List;

@Dao
public interface NfceProcessosDAO {

    @Insert
    public void insert(NfceProcessos nfceProcessos);

    @Update
    public void update(NfceProcessos nfceProcessos);

    @Query("SELECT * FROM NFCE_PROCESSOS")
    public List<NfceProcessos> getAll();

    /**
     * BETWEEN includes both chaveInicial and chaveFinal; only the key column is returned.
     */
    @Query("SELECT CHAVE_NFCE FROM NFCE_PROCESSOS WHERE CHAVE_NFCE BETWEEN :chaveInicial AND :chaveFinal")
    public List<String> getListaChavesNfce(String chaveInicial, String chaveFinal);

    @Query("SELECT * FROM NFCE_PROCESSOS WHERE ID_ORCA = :idOrcamento")
    public NfceProcessos get(Integer idOrcamento);

    /**
     * Overloads get by parameter type: an Integer searches ID_ORCA, a String searches CHAVE_NFCE.
     */
    @Query("SELECT * FROM NFCE_PROCESSOS WHERE CHAVE_NFCE = :chave")
    public NfceProcessos get(String chave);

    /**
     * Both pending queries need a non-empty DOCUMENTO and ENVIO_AUTORIZACAO = 0. This one takes
     * rows whose CHAVE_NFCE is the empty string, and the next takes the non-empty ones. A row with
     * NULL CHAVE_NFCE is in neither list.
     */
    @Query("SELECT * FROM NFCE_PROCESSOS WHERE DOCUMENTO NOT NULL AND DOCUMENTO NOT LIKE '' AND ENVIO_AUTORIZACAO = 0 AND CHAVE_NFCE = ''")
    public List<NfceProcessos> getAtorizacoesPendentes();

    @Query("SELECT * FROM NFCE_PROCESSOS WHERE DOCUMENTO NOT NULL AND DOCUMENTO NOT LIKE '' AND ENVIO_AUTORIZACAO = 0 AND CHAVE_NFCE != ''")
    public List<NfceProcessos> getCancelamentosPendnetes();

    @Query("SELECT MAX(ID)+1 FROM NFCE_PROCESSOS")
    public Integer getProximoId();
}
