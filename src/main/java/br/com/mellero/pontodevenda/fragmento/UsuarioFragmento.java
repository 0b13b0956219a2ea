/*
 * Creates or edits a point-of-sale user through a data-bound form. onCreateView takes the user
 * from the "usuario" argument or builds a new one numbered one past the highest stored number.
 * When the user table is empty it sets primeiroUsuario, which limits the type to advanced, hides
 * the type spinner and lets the keyboard's done action confirm. The spinner writes the chosen type
 * code into the user, and onViewCreated selects the stored type or defaults to the first entry.
 * Confirm validates, saves and leaves edit mode; for the first user it then moves on to company
 * setup or login.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Usuario;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.UsuarioFragmentoBinding;
import br.com.mellero.pontodevenda.enumerador.TipoUsuario;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.util.Collections;
import java.util.List;

public class UsuarioFragmento extends FragmentoAbstratoRetorno {

    private UsuarioFragmentoBinding binding;
    private Menu menu;
    /**
     * The type list used by the spinner. onViewCreated walks it by position to match the stored
     * type code.
     */
    private ArrayAdapter adapter;
    private AppCompatSpinner spinnerTipoUsuario;
    /**
     * True only when a new user is opened while no user is stored. It decides the spinner contents
     * and where the screen goes after saving.
     */
    private Boolean primeiroUsuario = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Usuario usuario = null;
        if(getArguments() != null) {
            usuario = (Usuario) getArguments().getSerializable("usuario");
        }
        if(usuario == null){
            List<Usuario> usuariosCadastrados = DatabaseRoom.getDatabase(getContext()).usuarioDao().getAll();
            if(usuariosCadastrados == null || usuariosCadastrados.isEmpty()){
                primeiroUsuario = true;
            }
            usuario = new Usuario();
            usuario.getEditando().set(true);
            DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
            // For example, with highest stored number 5 the new user gets 6.
            usuario.setNumero(db.usuarioDao().getUltimoNumero() + 1);
            actionBar.setTitle(R.string.titulo_novo_usuario);
        }else{
            actionBar.setTitle(R.string.titulo_edicao_usuario);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.usuario_fragmento, container, false);
        binding.setUsuario(usuario);

        inicializaSpinner();
        // The first user has only one possible type, so the spinner is hidden. The password
        // confirmation becomes the last field, and its done key saves the form.
        if(primeiroUsuario){
            binding.layoutSpinner.setVisibility(View.GONE);
            binding.confirmacaoSenha.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.confirmacaoSenha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == EditorInfo.IME_ACTION_DONE) {
                        confirmaUsuario();
                    }
                    // Returning false leaves the default handling of the editor action in place.
                    return false;
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((br.com.mellero.pontodevenda.activity.DrawerActivity) getActivity()).useUpButton(true);
    }

    private void inicializaSpinner() {
        // The first user can only be advanced; otherwise all three types are offered, basic first.
        if(primeiroUsuario) {
            adapter = new ArrayAdapter<TipoUsuario>(getActivity(), R.layout.spinner_item, new TipoUsuario[]{TipoUsuario.AVANCADO});
        }else{
            adapter = new ArrayAdapter<TipoUsuario>(getActivity(), R.layout.spinner_item, new TipoUsuario[]{TipoUsuario.BASICO, TipoUsuario.INTERMEDIARIO, TipoUsuario.AVANCADO});
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoUsuario = binding.getRoot().findViewById(R.id.spinner_tipo);
        spinnerTipoUsuario.setAdapter(adapter);
        spinnerTipoUsuario.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to the adapter's array, so the code written is always one of the
                // offered types.
                binding.getUsuario().setTipo(((TipoUsuario) adapter.getItem(position)).getCodigo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding.getUsuario().getEditando().get()) {
            binding.nome.requestFocus();
            Util.mostraTeclado(getActivity());
        }
        // For example, a stored intermediate code matches position 1 in the three-type list. A
        // code not in the list leaves the spinner's current selection as it is.
        if(binding.getUsuario().getTipo()!=null){
            for(int i=0;i<adapter.getCount();i++){
                if(binding.getUsuario().getTipo().equals(((TipoUsuario) adapter.getItem(i)).getCodigo())){
                    spinnerTipoUsuario.setSelection(i);
                    break;
                }
            }
        }else{
            // A new user takes the first offered type: basic normally, or advanced for the first
            // user. The code is written directly, so the user has a type even before the selection
            // listener runs.
            spinnerTipoUsuario.setSelection(0);
            binding.getUsuario().setTipo(((TipoUsuario) spinnerTipoUsuario.getAdapter().getItem(0)).getCodigo());
        }

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        menu.findItem(R.id.editar).setVisible(!binding.getUsuario().getEditando().get());
        menu.findItem(R.id.confirmar).setVisible(binding.getUsuario().getEditando().get());
        disableEnableControls(binding.getUsuario().getEditando().get(), (ViewGroup) getView(), R.id.numero);
        // The type can be changed only by a logged-in advanced user, and never for user number 1,
        // so user 1 always keeps its type.
        if(SessaoPdv.getUsuario() == null || !SessaoPdv.getUsuario().getTipo().equals(TipoUsuario.AVANCADO.getCodigo()) || binding.getUsuario().getNumero().equals(1)) {
            binding.spinnerTipo.setEnabled(false);
        }
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both confirm and edit are handled here. The edit branch only flips the flag and rebuilds
        // the menu.
        if (item.getItemId() == R.id.confirmar) {
            confirmaUsuario();
        } else if (item.getItemId() == R.id.editar) {
            binding.getUsuario().getEditando().set(true);
            getActivity().invalidateOptionsMenu();
        }
        return true;
    }

    private void confirmaUsuario() {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        if (validaUsuario()) {
                // insert ignores an existing number, so an edited user is written by update.
                if (db.usuarioDao().insert(binding.getUsuario()) == -1) {
                    db.usuarioDao().updateAll(Collections.singletonList(binding.getUsuario()));
                }
                binding.getUsuario().getEditando().set(false);
                // Once the first user exists, a missing company record sends the app to company
                // registration; otherwise it goes to login.
                if(primeiroUsuario){
                    if(db.empresaDAO().get() == null) {
                        Util.trocaFragmento(getActivity(), new EmpresaFragmento(), getString(R.string.titulo_empresa), false);
                    }else{
                        Util.trocaFragmento(getActivity(), new LoginFragmento(), getString(R.string.titulo_empresa), false);
                    }
                }else{
                    // Rebuilding the menu swaps confirm for edit now that editing is off.
                    getActivity().invalidateOptionsMenu();
                }
                atualizaListagem(binding.getUsuario());
        }
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * All three checks always run, so every failing field gets its error at once. The password
     * needs at least 4 characters, and the confirmation field, which is not part of the bound
     * user, must match it exactly.
     */
    private Boolean validaUsuario() {
        Usuario usuario = binding.getUsuario();
        Boolean valido = true;
        if (usuario.getNome() == null || usuario.getNome().isEmpty()) {
            valido = false;
            Util.adicionaErroFormulario(binding.nome, "Inválido", true);
        }

        if (usuario.getSenha() == null || usuario.getSenha().isEmpty() || usuario.getSenha().length() < 4) {
            valido = false;
            Util.adicionaErroFormulario(binding.senha, "Inválida", true);
        }
        if (!binding.confirmacaoSenha.getText().toString().equals(usuario.getSenha())) {
            valido = false;
            Util.adicionaErroFormulario(binding.confirmacaoSenha, "Não corresponde a senha", true);
        }
        return valido;
    }
}
