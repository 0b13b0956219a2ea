/*
 * Shows one stock-movement subtype for viewing or editing, bound to its layout through data
 * binding. onCreateView takes the subtype from the "subtipoMovimentoEstoque" argument or builds a
 * new one in edit mode, and the chip pair keeps its movement type in step. The subtype's editing
 * flag drives the rest: onCreateOptionsMenu uses it to show confirm or edit and to enable or
 * disable the controls, and onOptionsItemSelected flips it and calls invalidateOptionsMenu so the
 * menu is rebuilt. Confirm validates the subtype, inserts or updates it through the Room DAO, and
 * reports the saved subtype to atualizaListagem.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.SubtipoMovimentoEstoqueFragmentoBinding;
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;

import com.google.android.material.textfield.TextInputEditText;

public class SubtipoMovimentoEstoqueFragmento extends FragmentoAbstratoRetorno {

    /**
     * Created in onCreateView. Every later callback reads the subtype through it, so it must exist
     * before onViewCreated and onCreateOptionsMenu run.
     */
    private SubtipoMovimentoEstoqueFragmentoBinding binding;
    /**
     * Holds the last menu built by onCreateOptionsMenu.
     */
    private Menu menu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        SubtipoMovimentoEstoque subtipoMovimentoEstoque = null;
        if(getArguments() != null) {
            subtipoMovimentoEstoque = (SubtipoMovimentoEstoque) getArguments().getSerializable("subtipoMovimentoEstoque");
        }
        // With no argument the subtype is a new record. It starts in edit mode with the entry
        // type, so the entry chip is the one checked.
        if(subtipoMovimentoEstoque == null){
            subtipoMovimentoEstoque = new SubtipoMovimentoEstoque();
            subtipoMovimentoEstoque.getEditando().set(true);
            subtipoMovimentoEstoque.setTipoMovimento(TipoMovimentoEstoque.ENTRADA.getCodigo());
        }
        actionBar.setTitle(R.string.titulo_subtipo_movimento_estoque);
        binding = DataBindingUtil.inflate(inflater, R.layout.subtipo_movimento_estoque_fragmento, container, false);
        binding.setSubtipo(subtipoMovimentoEstoque);

        inicializaChipGroup();
        return binding.getRoot();
    }

    /**
     * The two chips act as an exclusive pair. Their ChipGroup requires a selection, so exactly one
     * stays selected and the subtype's movement type always follows the checked chip.
     */
    private void inicializaChipGroup() {
        // Both listeners are attached before the initial setChecked below, so checking a chip
        // there also writes its type back. For example, a stored type code that is neither entry
        // nor exit falls to the else branch, checks the exit chip, and the subtype ends up with
        // the exit code.
        binding.chipEntrada.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    binding.getSubtipo().setTipoMovimento(TipoMovimentoEstoque.ENTRADA.getCodigo());
                }
            }
        });

        binding.chipSaida.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    binding.getSubtipo().setTipoMovimento(TipoMovimentoEstoque.SAIDA.getCodigo());
                }
            }
        });
        if(binding.getSubtipo().getTipoMovimento().equals(TipoMovimentoEstoque.ENTRADA.getCodigo())) {
            binding.chipEntrada.setChecked(true);
        }else{
            binding.chipSaida.setChecked(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((br.com.mellero.pontodevenda.activity.DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a subtype in edit mode gets focus and the keyboard.
        if (binding.getSubtipo().getEditando().get()) {
            TextInputEditText descricao = view.findViewById(R.id.descricao);
            // The request is posted so focus and the keyboard run after the view is attached.
            // getActivity is checked because the fragment may have been detached by then.
            descricao.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        InputMethodManager systemService = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        descricao.requestFocus();
                        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(descricao, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        // The editing flag makes exactly one of edit and confirm visible. This is the same menu
        // resource the user screen inflates.
        menu.findItem(R.id.editar).setVisible(!binding.getSubtipo().getEditando().get());
        menu.findItem(R.id.confirmar).setVisible(binding.getSubtipo().getEditando().get());
        disableEnableControls(binding.getSubtipo().getEditando().get(), (ViewGroup) getView(), R.id.codigo);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        if (item.getItemId() == R.id.confirmar) {
            if (validaSubtipoMovimentoEstoque()) {
                // A null id marks a record not yet stored: it gets the next id from the DAO, is
                // inserted, and the screen is closed. An existing record is updated in place and
                // leaves edit mode, and invalidating the menu swaps confirm back to edit.
                if (binding.getSubtipo().getId() == null) {
                    binding.getSubtipo().setId(db.subtipoMovimentoEstoqueDAO().getProximoId());
                    db.subtipoMovimentoEstoqueDAO().insert(binding.getSubtipo());
                    getFragmentManager().popBackStack();
                } else {
                    db.subtipoMovimentoEstoqueDAO().update(binding.getSubtipo());
                    binding.getSubtipo().getEditando().set(false);
                    getActivity().invalidateOptionsMenu();
                }
                // Runs for both insert and update; in the insert case it runs after the back stack
                // pop.
                atualizaListagem(binding.getSubtipo());
            }
        } else if (item.getItemId() == R.id.editar) {
            // Entering edit mode only flips the flag; the rebuilt menu then re-enables the
            // controls.
            binding.getSubtipo().getEditando().set(true);
            getActivity().invalidateOptionsMenu();
        }
        return true;
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Only the description is checked. A null or empty one marks the field with an error and
     * blocks saving.
     */
    private Boolean validaSubtipoMovimentoEstoque() {
        SubtipoMovimentoEstoque subtipoMovimentoEstoque = binding.getSubtipo();
        Boolean valido = true;
        if (subtipoMovimentoEstoque.getDescricao() == null || subtipoMovimentoEstoque.getDescricao().isEmpty()) {
            valido = false;
            Util.adicionaErroFormulario(binding.descricao, "Inválido", true);
        }
        return valido;
    }
}
