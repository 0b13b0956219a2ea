/*
 * Declares Room access to the FORNECEDORES table. Batch inserts replace rows on conflict, while a
 * single insert or any update aborts. Lookups go by ID, by CNPJ or by a name pattern.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Fornecedor;

import java.util.List;

@Dao
public interface FornecedorDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Fornecedor... fornecedores);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<Fornecedor> fornecedores);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Fornecedor form);

    @Delete
    void delete(Fornecedor fornecedor);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int updateAll(List<Fornecedor> objetos);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(Fornecedor objeto);

    /**
     * Yields the highest ID plus one; for example, a highest ID of 7 gives 8. On an empty table
     * MAX is NULL, so null is returned.
     */
    @Query("SELECT MAX(ID) + 1 as 'codigo' FROM FORNECEDORES")
    Integer getProximoId();

    @Query("SELECT * FROM FORNECEDORES WHERE ID = :id LIMIT 1")
    Fornecedor get(Integer id);

    @Query("Select * FROM FORNECEDORES WHERE CNPJ = :cnpj LIMIT 1")
    Fornecedor buscaPorCnpj(String cnpj);

    /**
     * The argument is used directly as a LIKE pattern, so callers must add % wildcards themselves,
     * as in "%abc%".
     */
    @Query("SELECT * FROM FORNECEDORES where NOME_RAZ_SOCIAL like :pesquisa")
    List<Fornecedor> pesquisaClientes(String pesquisa);
}
