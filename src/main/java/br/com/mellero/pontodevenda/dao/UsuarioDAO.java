/*
 * Declares the Room queries on the USUARIO table: listing, fetching the first or a named row, bulk
 * and single inserts with different conflict rules, updates, deletes, the highest CODIGO, a row
 * count and a login lookup.
 */
package br.com.mellero.pontodevenda.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import br.com.mellero.pontodevenda.bean.Usuario;

import java.util.List;

@Dao
public interface UsuarioDAO {

    @Query("select * from USUARIO")
    List<Usuario> getAll();

    @Query("SELECT * FROM USUARIO LIMIT 1")
    Usuario get();

    @Query("SELECT * FROM USUARIO WHERE USUARIO = :codigo")
    Usuario buscaPorCodigo(String codigo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<Usuario> usuarios);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    int updateAll(List<Usuario> usuarios);

    @Delete
    void delete(Usuario usuario);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Usuario usuario);

    @Query("DELETE FROM USUARIO")
    void deleteAll();

    @Query("SELECT MAX(CODIGO) FROM USUARIO")
    int getUltimoNumero();

    @Query("SELECT COUNT(*) FROM USUARIO")
    int getQuantidadeUsuarios();

    /**
     * Returns a row only when USUARIO and SENHA both equal the arguments exactly and SITUACAO is
     * 1; with no match the result is null.
     */
    @Query("SELECT * FROM USUARIO WHERE USUARIO = :usuario AND SENHA = :senha AND SITUACAO = 1")
    Usuario tentaLogin(String usuario, String senha);

}
