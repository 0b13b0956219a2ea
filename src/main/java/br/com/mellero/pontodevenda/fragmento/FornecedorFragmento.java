/*
 * Shows one supplier through data binding and switches it between read-only and editing through
 * the Fornecedor's editando flag. onCreateView loads the supplier by the "id" argument or builds a
 * new one. onViewCreated wires the address helpers and the focus listeners. The options menu reads
 * editando to show either Edit or Confirm and to enable or disable the form. Edit and a successful
 * Confirm flip the flag and call invalidateOptionsMenu, so the menu and the state of the controls
 * are rebuilt from it.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.bean.Local;
import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Fornecedor;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.FornecedorFragmentoBinding;

/**
 * Cadastro/edição de um fornecedor. Com o argumento "id" abre o fornecedor gravado para
 * visualização; sem ele, cria um novo já em edição.
 */
public class FornecedorFragmento extends FragmentoAbstratoRetorno {

    /**
     * Set in onCreateView and read by every later callback; the Fornecedor bound to it is the
     * supplier being shown and edited.
     */
    private FornecedorFragmentoBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        Fornecedor fornecedor = null;
        if (getArguments() != null && getArguments().containsKey("id")) {
            // When the DAO finds no row for the id, fornecedor stays null and the next block
            // treats the screen as a new record.
            fornecedor = DatabaseRoom.getDatabase(getContext()).fornecedorDAO().get(getArguments().getInt("id"));
        }
        if (fornecedor == null) {
            fornecedor = new Fornecedor();
            // A new supplier opens ready for input, so the menu shows Confirm and the fields start
            // enabled.
            fornecedor.getEditando().set(true);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Fornecedor");
        binding = DataBindingUtil.inflate(inflater, R.layout.fornecedor_fragmento, container, false);
        binding.setFornecedor(fornecedor);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the next lines, which read the keys of cidades as the state suggestions.
        inicializaCidades();
        // A threshold of 1 shows suggestions after the first typed character.
        binding.estado.setThreshold(1);
        binding.estado.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cidades.keySet().toArray(new String[0])));
        // As cidades sugeridas seguem a UF digitada no momento em que o campo recebe o foco.
        binding.cidade.setOnFocusChangeListener(new ListenerDropDownCidade(getActivity(), cidades, new Local() {
            @Override
            public String getNomeCidade() {
                // The Local is read when it is called, so the listener sees the city and UF
                // currently in the bound supplier rather than the values present at setup.
                return binding.getFornecedor().getCidade();
            }

            @Override
            public String getSiglaUf() {
                return binding.getFornecedor().getUf();
            }
        }));
        binding.cadastroGeral.setOnFocusChangeListener(new ListenerFocoCadastro());
        binding.cep.setOnFocusChangeListener(new ListenerFocoCep());
        binding.telefone.setOnFocusChangeListener(new ListenerFocoTelefone());
        binding.celular.setOnFocusChangeListener(new ListenerFocoTelefone());
        binding.btnBuscaEndereco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CEP is read from the bound supplier at click time, and the views after it
                // are passed to the lookup to fill.
                getViaCep(binding.progressViaCep, binding.btnBuscaEndereco, binding.getFornecedor().getCep(),
                        binding.cep, binding.endereco, binding.cidade, binding.ibge, binding.bairro, binding.estado);
            }
        });
        // Only in edit mode does the name field take focus and the keyboard open; a stored
        // supplier opened for viewing does neither.
        if (binding.getFornecedor().getEditando().get()) {
            binding.nome.requestFocus();
            Util.mostraTeclado(getActivity());
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        // The editando flag decides which of Edit and Confirm is shown, and the same flag enables
        // or disables the controls under the fragment's root view.
        menu.findItem(R.id.editar).setVisible(!binding.getFornecedor().getEditando().get());
        menu.findItem(R.id.confirmar).setVisible(binding.getFornecedor().getEditando().get());
        disableEnableControls(binding.getFornecedor().getEditando().get(), (ViewGroup) getView());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.confirmar) {
            confirmaFornecedor();
        } else if (item.getItemId() == R.id.editar) {
            // Setting the flag alone does not change the screen; invalidateOptionsMenu rebuilds
            // the menu, and that rebuild re-enables the controls.
            binding.getFornecedor().getEditando().set(true);
            getActivity().invalidateOptionsMenu();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void confirmaFornecedor() {
        Fornecedor fornecedor = binding.getFornecedor();
        // A name made only of spaces counts as missing, and the save stops with the error shown on
        // the name field.
        if (fornecedor.getNomeFornecedor() == null || fornecedor.getNomeFornecedor().trim().isEmpty()) {
            adicionaErro(binding.nome, "Obrigatório");
            focaViewPrimeiroErro();
            return;
        }
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        // Um fornecedor sem id ainda não foi gravado; a tabela vazia começa no id 1.
        if (fornecedor.getId() == null) {
            // The id is assigned here before the insert. For example, if getProximoId returns 7,
            // the record is inserted as 7, and a later Confirm on the same object takes the update
            // branch.
            Integer proximoId = db.fornecedorDAO().getProximoId();
            fornecedor.setId(proximoId != null ? proximoId : 1);
            db.fornecedorDAO().insert(fornecedor);
        } else {
            db.fornecedorDAO().update(fornecedor);
        }
        // Leaving edit mode and rebuilding the menu disables the form and shows Edit again; after
        // that, atualizaListagem receives the saved supplier.
        fornecedor.getEditando().set(false);
        getActivity().invalidateOptionsMenu();
        atualizaListagem(fornecedor);
    }

    @Override
    public void onDataSent(Object... dado) {

    }
}
