/*
 * Holds the app's one Room database. getDatabase builds it on first use into the inherited
 * INSTANCE and allows queries on the main thread. When Room first creates the database file, it
 * runs the tax-table script. Callers then reach each table set through the abstract accessors,
 * which Room implements with classes such as UsuarioDAO_Impl.
 */
package br.com.mellero.pontodevenda.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import br.com.mellero.base.dao.LogDAO;
import br.com.mellero.base.database.AbstractDatabaseRoom;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.dao.CategoriaDAO;
import br.com.mellero.pontodevenda.dao.CategoriaProdutoDAO;
import br.com.mellero.pontodevenda.dao.CfopDAO;
import br.com.mellero.pontodevenda.dao.CofinsDAO;
import br.com.mellero.pontodevenda.dao.ConfiguracaoConexaoDAO;
import br.com.mellero.pontodevenda.dao.ConfiguracoesDAO;
import br.com.mellero.pontodevenda.dao.ConfiguracoesPagamentoDAO;
import br.com.mellero.pontodevenda.dao.CsosnDAO;
import br.com.mellero.pontodevenda.dao.CstDAO;
import br.com.mellero.pontodevenda.dao.EmpresaDAO;
import br.com.mellero.pontodevenda.dao.FormaPagamentoDAO;
import br.com.mellero.pontodevenda.dao.FornecedorDAO;
import br.com.mellero.pontodevenda.dao.IcmsDAO;
import br.com.mellero.pontodevenda.dao.IngredienteDAO;
import br.com.mellero.pontodevenda.dao.IngredienteProdutoDAO;
import br.com.mellero.pontodevenda.dao.IngredienteProdutoOrcamentoDAO;
import br.com.mellero.pontodevenda.dao.LogSefazDAO;
import br.com.mellero.pontodevenda.dao.MovimentoEstoqueDAO;
import br.com.mellero.pontodevenda.dao.MovimentoEstoqueItemDAO;
import br.com.mellero.pontodevenda.dao.NcmDAO;
import br.com.mellero.pontodevenda.dao.NfceDAO;
import br.com.mellero.pontodevenda.dao.NfceDadosDAO;
import br.com.mellero.pontodevenda.dao.NfceProcessosDAO;
import br.com.mellero.pontodevenda.dao.OrcamentoDAO;
import br.com.mellero.pontodevenda.dao.OrigemIcmsDAO;
import br.com.mellero.pontodevenda.dao.PagamentoDAO;
import br.com.mellero.pontodevenda.dao.PisDAO;
import br.com.mellero.pontodevenda.dao.ProdutoDAO;
import br.com.mellero.pontodevenda.dao.ProdutoOrcamentoDAO;
import br.com.mellero.pontodevenda.dao.RegistradorSincroniaDAO;
import br.com.mellero.pontodevenda.dao.RegrasTributariasDAO;
import br.com.mellero.pontodevenda.dao.SubtipoMovimentoEstoqueDAO;
import br.com.mellero.pontodevenda.dao.UsuarioDAO;

/**
 * Banco do aplicativo (LOGIDOCMOBILE.s3db), aberto uma vez e compartilhado; reset() força reabrir
 * depois de uma restauração. As telas consultam na thread principal.
 */
public abstract class DatabaseRoom extends AbstractDatabaseRoom {

    /**
     * Room opens this file name; a different name means a different, empty database, which would
     * run onCreate and the tax script again.
     */
    public static final String NOME_BANCO = "LOGIDOCMOBILE.s3db";

    /**
     * Double-checked locking: the outer test skips the lock once the database exists, and the
     * inner test stops two threads that both saw null from building it twice.
     */
    public static DatabaseRoom getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (DatabaseRoom.class) {
                if (INSTANCE == null) {
                    // The database is built on the application context; the creation callback
                    // below, however, reads the resource through the context passed to this first
                    // call.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DatabaseRoom.class, NOME_BANCO)
                            .allowMainThreadQueries()
                            .addCallback(new RoomDatabase.Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase banco) {
                                    // Room calls onCreate only when it creates the database file,
                                    // not on later opens, so the tax tables are loaded once per
                                    // new database.
                                    carregaTabelasTributarias(context, banco);
                                }
                            })
                            .build();
                }
            }
        }
        // INSTANCE is declared in the base class with a wider type, hence the cast.
        return (DatabaseRoom) INSTANCE;
    }

    /**
     * Banco novo: as tabelas tributárias que as telas oferecem (CFOP, CSOSN, CST, origem, PIS e as regras
     * que os combinam), uma instrução por linha de res/raw/tabelas_tributarias.sql.
     */
    private static void carregaTabelasTributarias(Context context, SupportSQLiteDatabase banco) {
        // try-with-resources closes the reader and the raw resource stream even when a line fails;
        // UTF-8 keeps accented text in the script intact.
        try (BufferedReader leitor = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.tabelas_tributarias), StandardCharsets.UTF_8))) {
            String linha;
            // execSQL receives each line alone, so a statement split over several lines would be
            // sent in pieces.
            while ((linha = leitor.readLine()) != null) {
                // Blank and whitespace-only lines are skipped rather than executed.
                if (!linha.trim().isEmpty()) {
                    banco.execSQL(linha);
                }
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked, because onCreate cannot declare it; a failed
            // read then surfaces from the database creation instead of being ignored.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each accessor returns the DAO for one set of tables; callers go through getDatabase first,
     * as in getDatabase(context).usuarioDao().
     */
    public abstract ProdutoDAO produtoDao();

    public abstract UsuarioDAO usuarioDao();

    public abstract OrcamentoDAO orcamentoDao();

    public abstract FormaPagamentoDAO formaPagamentoDao();

    public abstract ProdutoOrcamentoDAO produtoOrcamentoDAO();

    public abstract EmpresaDAO empresaDAO();

    public abstract CategoriaDAO categoriaDAO();

    public abstract CategoriaProdutoDAO categoriaProdutoDAO();

    public abstract CfopDAO cfopDAO();

    public abstract CstDAO cstDAO();

    public abstract OrigemIcmsDAO origemIcmsDAO();

    public abstract CsosnDAO csosnDAO();

    public abstract PisDAO pisDAO();

    public abstract CofinsDAO cofinsDAO();

    public abstract RegrasTributariasDAO regrasTributariasDAO();

    public abstract IcmsDAO icmsDAO();

    public abstract NcmDAO ncmDAO();

    public abstract NfceDAO nfceDAO();

    public abstract NfceProcessosDAO nfceProcessosDAO();

    public abstract PagamentoDAO pagamentoDAO();

    public abstract NfceDadosDAO nfceDadosDAO();

    public abstract FornecedorDAO fornecedorDAO();

    public abstract MovimentoEstoqueDAO movimentoEstoqueDAO();

    public abstract MovimentoEstoqueItemDAO movimentoEstoqueItemDAO();

    public abstract IngredienteDAO ingredienteDAO();

    public abstract IngredienteProdutoDAO ingredienteProdutoDAO();

    public abstract IngredienteProdutoOrcamentoDAO ingredienteProdutoOrcamentoDAO();

    public abstract ConfiguracoesDAO configuracoesDAO();

    public abstract ConfiguracoesPagamentoDAO configuracoesPagamentoDAO();

    public abstract SubtipoMovimentoEstoqueDAO subtipoMovimentoEstoqueDAO();

    public abstract LogSefazDAO logSefazDAO();

    public abstract ConfiguracaoConexaoDAO configuracaoConexaoDAO();

    public abstract RegistradorSincroniaDAO registradorSincroniaDAO();

    /**
     * The only DAO here from the shared base package rather than the app's own dao package.
     */
    public abstract LogDAO logLogidocDAO();
}
