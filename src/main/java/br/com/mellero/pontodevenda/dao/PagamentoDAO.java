/*
 * Declares Room access to the PAGAMENTO table: inserts, deletes, updates, all payments of one
 * ORCAMENTO ID, and a join that picks payments of unsynchronized budgets.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Pagamento;

import java.util.List;

@Dao
public interface PagamentoDAO {

    @Insert
    public void insert(Pagamento pagamento);

    @Insert
    public void insert(List<Pagamento> pagamento);

    @Delete
    public void delete(Pagamento pagamento);

    @Query("DELETE FROM PAGAMENTO")
    public void deleteAll();

    @Query("SELECT * FROM PAGAMENTO")
    public List<Pagamento> getAll();

    /**
     * COD_ORCAMENTO links each payment to an ORCAMENTO.ID, the same key the join below uses.
     * Several payments may share it, hence the list.
     */
    @Query("SELECT * FROM PAGAMENTO WHERE COD_ORCAMENTO = :orcamentoId")
    public List<Pagamento> get(Integer orcamentoId);

    /**
     * Only type-8 payments whose budget is still unsynchronized; only the PAGAMENTO columns
     * of the join are selected.
     */
    @Query("SELECT PAGAMENTO.* FROM PAGAMENTO" +
            " INNER JOIN ORCAMENTO ON PAGAMENTO.COD_ORCAMENTO = ORCAMENTO.ID WHERE ORCAMENTO.SINCRONIZADO = 0" +
            " AND PAGAMENTO.COD_TIPO_PAGAMENTO = 8")
    public List<Pagamento> getPagamentosCartao();

    @Update
    public int update(Pagamento pagamento);

    @Update
    public int updateAll(List<Pagamento> pagamento);

    /**
     * One more than the highest payment ID, returned as a primitive int, unlike the Integer
     * returned by the other DAOs' getProximoId.
     */
    @Query(("SELECT MAX(ID) + 1 FROM PAGAMENTO"))
    public int getProximoId();
}
