/*
 * Declares Room access to the ORCAMENTO table. It covers single and batch insert, update and
 * delete, lookups by ID or client code, sync-status queries, and paged searches by date range or
 * text. One query reads FORMA_PAGAMENTO instead.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.FormaPagamento;
import br.com.mellero.pontodevenda.bean.Orcamento;

import java.util.List;

@Dao
public interface OrcamentoDAO {

    /**
     * Returns the new row's rowid; the List overload returns one rowid per element, in list order.
     */
    @Insert
    public long insert(Orcamento orcamento);

    @Insert
    public void insertAll(Orcamento... orcamento);

    @Insert
    public long[] insertAll(List<Orcamento> orcamento);

    @Delete
    public void delete(Orcamento orcamento);

    /**
     * Returns how many rows matched the entity's primary key, so 0 means nothing was updated.
     */
    @Update
    public int update(Orcamento orcamento);

    @Update
    public int updateAll(List<Orcamento> orcamentos);

    @Query("DELETE FROM ORCAMENTO")
    public void deleteAll();

    @Query("SELECT * FROM ORCAMENTO")
    public List<Orcamento> getAll();

    @Query("SELECT * FROM ORCAMENTO WHERE COD_CLIENTE = :clienteId LIMIT 5")
    public List<Orcamento> getOrcamentosCliente(String clienteId);

    @Query("SELECT * FROM ORCAMENTO WHERE ID = :orcamentoId")
    public Orcamento get(Integer orcamentoId);

    @Query("SELECT * FROM ORCAMENTO WHERE ID = :orcamentoId AND SINCRONIZADO = 1")
    public Orcamento getSincronizado(Integer orcamentoId);

    @Query("SELECT * FROM ORCAMENTO WHERE SINCRONIZADO = 0")
    public List<Orcamento> getOrcamentosSincroniaPendente();

    @Query("SELECT MAX(ID)+1 FROM ORCAMENTO")
    public Integer getProximoId();

    /**
     * The parentheses keep the date range applying to both alternatives: a row in range counts if
     * ORCAMENTO matches termo or FINALIZADO is 1. With no matching rows, SUM yields NULL, so the
     * result is null rather than 0.
     */
    @Query("SELECT SUM(TOTAL) FROM ORCAMENTO" +
            " WHERE DATA_VENDA BETWEEN :dataInicial AND :dataFinal  AND ((ORCAMENTO LIKE :termo) OR FINALIZADO = 1)")
    public Double pesquisaTotalOrcamentosPorData(String dataInicial, String dataFinal, String termo);

    @Query("SELECT * FROM ORCAMENTO" +
            " WHERE DATA_VENDA BETWEEN :dataInicial AND :dataFinal  AND ((ORCAMENTO LIKE :termo) OR FINALIZADO = 1) LIMIT 50")
    public List<Orcamento> pesquisaOrcamentosPorData(String dataInicial, String dataFinal, String termo);

    /**
     * Same filter as above, paged 50 at a time. aPartir is the number of rows skipped, so 50 gives
     * the second page.
     */
    @Query("SELECT * FROM ORCAMENTO" +
            " WHERE DATA_VENDA BETWEEN :dataInicial AND :dataFinal  AND ((ORCAMENTO LIKE :termo) OR FINALIZADO = 1) LIMIT :aPartir, 50")
    public List<Orcamento> pesquisaOrcamentosPorData(String dataInicial, String dataFinal, String termo, Integer aPartir);

    /**
     * termo fills both placeholders. The newest IDs come first, 100 per page from offset aPartir.
     */
    @Query("SELECT * FROM ORCAMENTO" +
            " WHERE NOME_CLIENTE LIKE :termo OR CODIGO_ORCAMENTO LIKE :termo ORDER BY ID DESC LIMIT :aPartir, 100")
    public List<Orcamento> pesquisaOrcamentos(String termo, Integer aPartir);

    @Query("SELECT COUNT(*) FROM ORCAMENTO WHERE SINCRONIZADO = 0")
    public Integer getQuantidadeOrcamentosPendentes();

    /**
     * Unlike getProximoId, this returns the highest ID itself, or null on an empty table.
     */
    @Query("SELECT MAX(ID) FROM ORCAMENTO")
    public Integer getUltimoId();

    @Query("SELECT * FROM FORMA_PAGAMENTO WHERE ID = :id")
    public FormaPagamento getFormaPagamento(Integer id);
}
