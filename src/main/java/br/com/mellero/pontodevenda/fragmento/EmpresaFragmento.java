/*
 * Owns the one Empresa object and the edit flag, which the four tabs read back through the
 * getters. Each rebuild of the options menu shows Edit or Confirm, and also locks or unlocks the
 * fields in every tab. Confirm validates the tabs in order and, with sync on, checks the
 * connection in the background. salvaEmpresa then saves the company and asks each tab to save its
 * own data. On first registration, saving leads on to LoginFragmento.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import com.google.android.material.tabs.TabLayout;

/**
 * Cadastro da empresa em abas: dados gerais, NFC-e, conexão e dados tributários. Sem empresa
 * gravada (primeira execução) abre já em edição e, ao confirmar, volta ao login.
 */
public class EmpresaFragmento extends FragmentoAbstratoRetorno {

    /**
     * These indexes must match the addFragment order: 0 general data, 1 NFC-e, 2 connection, 3
     * tax.
     */
    private static final int ABA_NFCE = 1;
    private static final int ABA_CONEXAO = 2;

    private Empresa empresa;
    /**
     * Controls the menu and whether the fields of every tab can be edited; it starts true only on
     * first registration.
     */
    private boolean editando;
    private boolean primeiroCadastro;
    private TabLayout tabs;
    private ViewPager viewPager;
    private Util.Adapter adapter;
    private DadosGeraisEmpresaFragmento dadosGerais;
    private NfceFragmento nfce;
    private DadosConexaoFragmento dadosConexao;
    private DadosTributariosEmpresaFragmento dadosTributarios;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A null result is taken to mean no company is saved yet.
        empresa = DatabaseRoom.getDatabase(getContext()).empresaDAO().get();
        primeiroCadastro = empresa == null;
        if (primeiroCadastro) {
            empresa = new Empresa();
        }
        editando = primeiroCadastro;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abas_fragmento, container, false);
        // As abas são criadas uma só vez; ao voltar para esta tela o adapter é reaproveitado.
        if (adapter == null) {
            // The tabs are kept along with the adapter, so their state survives when this
            // fragment's view is recreated.
            dadosGerais = new DadosGeraisEmpresaFragmento();
            nfce = new NfceFragmento();
            dadosConexao = new DadosConexaoFragmento();
            dadosTributarios = new DadosTributariosEmpresaFragmento();
            // Using the child fragment manager makes the tabs children of this fragment, which
            // lets each tab reach it through getParentFragment.
            adapter = new Util.Adapter(getChildFragmentManager());
            adapter.addFragment(dadosGerais, "Dados gerais");
            adapter.addFragment(nfce, "NFC-e");
            adapter.addFragment(dadosConexao, "Conexão");
            adapter.addFragment(dadosTributarios, "Tributação");
        }
        viewPager = view.findViewById(R.id.viewpager);
        // Todas as abas ficam criadas, pois a validação e a gravação leem os campos de cada uma.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
        tabs = view.findViewById(R.id.result_tabs);
        tabs.setupWithViewPager(viewPager);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.titulo_empresa);
        actionBar.setElevation(0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As abas só existem depois da primeira medição do ViewPager; o menu é refeito então para
        // travar ou liberar os campos de todas elas.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(!primeiroCadastro);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        // Exactly one of Edit and Confirm is visible, according to editando.
        menu.findItem(R.id.editar).setVisible(!editando);
        menu.findItem(R.id.confirmar).setVisible(editando);
        if (getView() != null) {
            // Usuário e senha da conexão ficam de fora: o travamento força maiúsculas nos campos.
            disableEnableControls(editando, (ViewGroup) getView(), R.id.usuario, R.id.senha);
        }
        // On an early menu build, the connection tab's binding may not exist yet; when it does,
        // its observable edit flag is set so its own fields follow.
        if (dadosConexao.binding != null && dadosConexao.binding.getConfiguracaoConexao() != null) {
            dadosConexao.binding.getConfiguracaoConexao().getEditando().set(editando);
        }
        // The tax list redraws so its items pick up the new mode through isEditando.
        dadosTributarios.atualizaLista();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.editar) {
            editando = true;
            getActivity().invalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.confirmar) {
            confirmaEmpresa();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Valida aba por aba, mostrando a primeira com problema; só com tudo válido os dados são
     * gravados.
     */
    private void confirmaEmpresa() {
        // General-data validation receives the NFC-e tab's on/off state, so its result depends on
        // that tab.
        if (!dadosGerais.validaEmpresa(true, getNfceHabilitada())) {
            viewPager.setCurrentItem(0);
            return;
        }
        // An empty string means the series is valid; any other text is the error shown in the
        // dialog.
        String erroSerie = nfce.validaSerie();
        if (!nfce.valida() || !erroSerie.isEmpty()) {
            viewPager.setCurrentItem(ABA_NFCE);
            if (!erroSerie.isEmpty()) {
                new AlertDialog.Builder(getContext()).setTitle(R.string.titulo_erro).setMessage(erroSerie)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
            return;
        }
        // Só com sincronia a conexão é validada: a validação consulta o servidor e por isso roda em
        // segundo plano.
        if (Integer.valueOf(1).equals(dadosConexao.binding.getConfiguracoesAvancadas().getUsaSincronia())) {
            new ValidaConexaoTask().execute();
        } else {
            salvaEmpresa();
        }
    }

    /**
     * Runs on the main thread from onPostExecute; a failed check only switches to the connection
     * tab, and nothing is saved.
     */
    private void concluiValidacao(boolean conexaoValida) {
        if (conexaoValida) {
            salvaEmpresa();
        } else {
            viewPager.setCurrentItem(ABA_CONEXAO);
        }
    }

    private void salvaEmpresa() {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        // A null code means the company was never saved; it is inserted with code 1, and later
        // saves update that same row.
        if (empresa.getCodigo() == null) {
            empresa.setCodigo(1);
            db.empresaDAO().insert(empresa);
        } else {
            db.empresaDAO().update(empresa);
        }
        // Each tab saves its own data after the company row is written.
        nfce.salvaConfiguracoesNfce();
        dadosConexao.salvaConfiguracoes();
        dadosTributarios.salvaDadosTributarios();
        if (primeiroCadastro) {
            Util.trocaFragmento(getActivity(), new LoginFragmento(), null, false);
        } else {
            editando = false;
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * An inner class, so it reaches dadosConexao through this fragment; the check runs off the
     * main thread, and the result is dropped if the fragment no longer has an activity.
     */
    class ValidaConexaoTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            return dadosConexao.validaDadosConexao();
        }

        @Override
        protected void onPostExecute(Boolean valido) {
            super.onPostExecute(valido);
            if (getActivity() != null) {
                concluiValidacao(valido);
            }
        }
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public boolean isEditando() {
        return editando;
    }

    /**
     * tabs is set in onCreateView, so this needs the view to exist; the height is 0 before layout.
     */
    public int getAlturaAbas() {
        return tabs.getHeight();
    }

    /**
     * Reads the live NFC-e tab, so other tabs see its current choice before anything is saved.
     */
    public Boolean getNfceHabilitada() {
        return nfce.getNfceAtiva();
    }

    public String getSerieNfceInformada() {
        return nfce.getSerieNfce();
    }

    public String getCnpjInformado() {
        return dadosGerais.getCnpjInformado();
    }

    @Override
    public void onDataSent(Object... dado) {

    }
}
