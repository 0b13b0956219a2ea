/*
 * Shows one stock movement in two tabs, general information and products, inside a ViewPager, and
 * saves it from the options menu. The movement comes from the "movimento" argument. If there is
 * none, a new outgoing (SAIDA) movement is created in editing mode, stamped with the current time
 * and the session user. Its getEditando() flag decides whether confirm is shown, whether controls
 * are enabled and whether the FAB appears on the product tab. Confirming saves through
 * MovimentoEstoqueServico, clears the flag and invalidates the menu, so onCreateOptionsMenu runs
 * again and applies the read-only state.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.MovimentoEstoque;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;
import br.com.mellero.pontodevenda.servico.MovimentoEstoqueServico;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MovimentoEstoqueFragmento extends FragmentoAbstratoRetorno {

    private View rootView;
    private DatabaseRoom db;
    /**
     * Created once per fragment instance and reused when the view is recreated; see
     * setupViewPager.
     */
    private Util.Adapter adapter;
    private TabLayout tabs;
    private ViewPager viewPager;
    /**
     * The single movement shared by the menu logic, the FAB rule and the save step;
     * getMovientoEstoque hands out this same instance.
     */
    private MovimentoEstoque movimentoEstoque;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // When the argument is present it replaces the field on every view creation; otherwise a
        // movement already held from an earlier view is kept and only a null field gets a blank
        // one.
        if (getArguments() != null &&  getArguments().containsKey("movimento"))
            movimentoEstoque =  (MovimentoEstoque) getArguments().get("movimento");

        if (movimentoEstoque == null) {
            db = DatabaseRoom.getDatabase(getContext());
            movimentoEstoque = new MovimentoEstoque();
            movimentoEstoque.setNomeFornecedor("Nome do fornecedor");
            movimentoEstoque.getEditando().set(true);
            // The date-time is stored as text in "dd/MM/yyyy HH:mm" form, using the device's
            // default time zone.
            movimentoEstoque.setDataHora(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
            // A null session user would throw here, so a new movement needs a logged-in user.
            movimentoEstoque.setIdVendedor(SessaoPdv.getUsuario().getNumero());
            movimentoEstoque.setTipo(TipoMovimentoEstoque.SAIDA.getCodigo());
        }

        rootView = inflater.inflate(R.layout.abas_fragmento, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        setupViewPager(viewPager, rootView);
        tabs = (TabLayout) rootView.findViewById(R.id.result_tabs);
        // The adapter is already set on the pager here, so the tab strip is linked to a pager that
        // has its pages.
        tabs.setupWithViewPager(viewPager);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.titulo_movimento_estoque);
        // Elevation 0 removes the action bar's shadow.
        actionBar.setElevation(0);

        return rootView;
    }

    private void setupViewPager(ViewPager viewPager, View view) {
        // The adapter is built once and reused if the view is recreated, so the tab fragments are
        // not added twice; each new pager gets its own page listener for the FAB of its view.
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab_fragmento_abas_2);
        if (adapter == null) {
            adapter = new Util.Adapter(getChildFragmentManager());
            adapter.addFragment(new InformacoesGeraisMovimentoEstoque(),"Informações");
            adapter.addFragment(new ListaProdutosMovimentoEstoqueFragmento(), "Produtos");
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index 1 is the products tab, the second page added; the FAB shows there
                // only while the movement is editable.
                if (position == 1 &&  movimentoEstoque.getEditando().get())
                    fab.show();
                else
                    fab.hide();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two pages the limit is 1, so both tab fragments stay alive and keep their state
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        // Edit is never offered on this screen; confirm appears only while the movement is in
        // editing mode.
        menu.findItem(R.id.editar).setVisible(false);
        menu.findItem(R.id.confirmar).setVisible(movimentoEstoque.getEditando().get());
        // Runs on every menu rebuild, so after invalidateOptionsMenu the controls follow the
        // current editing flag.
        disableEnableControls(movimentoEstoque.getEditando().get(), (ViewGroup) getView(), R.id.nome_operador, R.id.data_movimento, R.id.fab_fragmento_abas, R.id.fab_fragmento_abas_2, R.id.nome_fornecedor);
        // This repeats the page-listener rule but checks the current page's fragment type, so the
        // FAB is correct after a menu rebuild even when no page change has happened.
        if (adapter.getItem(viewPager.getCurrentItem()) instanceof ListaProdutosMovimentoEstoqueFragmento &&  movimentoEstoque.getEditando().get())
            ((FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas_2)).show();
        else
            ((FloatingActionButton) getView().findViewById(R.id.fab_fragmento_abas_2)).hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() ==  R.id.confirmar) {
            // A movement with no items is not saved; the user gets a toast instead and the
            // movement stays editable.
            if (!movimentoEstoque.getItensMovimentoEstoque().isEmpty()) {
                MovimentoEstoqueServico.salvaMovimentoEstoque(getContext(), movimentoEstoque);
                // The flag is cleared before invalidateOptionsMenu so that the rebuilt menu hides
                // confirm and disables the controls.
                movimentoEstoque.getEditando().set(false);
                atualizaListagem(movimentoEstoque);
                getActivity().invalidateOptionsMenu();
            } else {
                Toast.makeText(getContext(), "Nenhum produto inserido", Toast.LENGTH_LONG).show();
                viewPager.setCurrentItem(2, true);
            }
            return true;
        }

        if (item.getItemId() ==  android.R.id.home) {
            // The home/up item only shows a toast and is consumed here.
            Toast.makeText(getContext(), "Home", Toast.LENGTH_LONG).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the live instance this fragment edits, not a copy.
     */
    public MovimentoEstoque getMovientoEstoque() {
        return movimentoEstoque;
    }
}
