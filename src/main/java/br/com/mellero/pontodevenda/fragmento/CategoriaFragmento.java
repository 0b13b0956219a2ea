/*
 * Form for creating or editing a Categoria, driven by the category's observable editing flag.
 * onCreateView takes the category from the "categoria" argument, or starts a new one already in
 * editing mode. That flag then decides whether the menu shows editar or confirmar, whether the
 * form is enabled and whether the keyboard opens. Confirming validates the description, saves
 * through the category DAO and passes the category to atualizaListagem.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Categoria;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.CategoriaFragmentoBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CategoriaFragmento extends FragmentoAbstratoRetorno {

    private CategoriaFragmentoBinding binding;
    private Menu menu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Categoria categoria = null;

        if(getArguments() != null) {
            categoria = (Categoria) getArguments().getSerializable("categoria");
        }

        // No category passed in means creation, so the new one starts editable; an existing one
        // keeps whatever editing state it carries.
        if(categoria == null) {
            categoria = new Categoria();
            categoria.getEditando().set(true);
            DatabaseRoom.getDatabase(getContext());

            actionBar.setTitle(R.string.titulo_categoria);
        } else {
            actionBar.setTitle(R.string.titulo_edicao_usuario);
        }

        // Every later method reads the category back from the binding, so it must be set here,
        // before onViewCreated or the menu callbacks run.
        binding = DataBindingUtil.inflate(inflater, R.layout.categoria_fragmento, container, false);
        binding.setCategoria(categoria);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(binding.getCategoria().getEditando().get()){
            final TextInputEditText descricao = view.findViewById(R.id.descricao);
            // Posting delays the focus until the view is attached; the null check skips the work
            // if the fragment has left its activity by then.
            descricao.post(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null) {
                        InputMethodManager imgr = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        descricao.requestFocus();
                        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(descricao, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);

        // Exactly one of editar and confirmar is visible, chosen by the editing flag.
        menu.findItem(R.id.editar).setVisible(!binding.getCategoria().getEditando().get());
        menu.findItem(R.id.confirmar).setVisible(binding.getCategoria().getEditando().get());

        // Form controls are enabled only while editing; R.id.codigo is passed on to the base-class
        // helper.
        disableEnableControls(binding.getCategoria().getEditando().get(), (ViewGroup) getView(), R.id.codigo);

        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

        if(item.getItemId() == R.id.confirmar) {
            if(validaCategoria()) {
                // A null id marks a new category: it gets the last stored code plus one, so after
                // code 7 it becomes 8, and the screen closes after saving.
                if(binding.getCategoria().getId() == null) {
                    binding.getCategoria().setId(db.categoriaDAO().getUltimoCodigo() + 1);
                    db.categoriaDAO().insert(binding.getCategoria());

                    getFragmentManager().popBackStack();
                } else {
                    // An existing category is saved with the same insert call and then leaves
                    // editing mode; invalidateOptionsMenu reruns onCreateOptionsMenu, which swaps
                    // the buttons and disables the form.
                    db.categoriaDAO().insert(binding.getCategoria());
                    binding.getCategoria().getEditando().set(false);
                    getActivity().invalidateOptionsMenu();
                }

                atualizaListagem(binding.getCategoria());
            }
        } else if(item.getItemId() == R.id.editar) {
            binding.getCategoria().getEditando().set(true);

            getActivity().invalidateOptionsMenu();
        }
        // Every item is reported as handled, including items this method does not test for.
        return true;
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Fails only on a null or empty description, so whitespace such as "  " passes; on failure the
     * field shows the error "Inválido".
     */
    private Boolean validaCategoria() {
        Categoria categoria = binding.getCategoria();
        Boolean valido = true;

        if(categoria.getDescricao() == null || categoria.getDescricao().isEmpty()) {
            valido = false;
            Util.adicionaErroFormulario(binding.descricao, "Inválido", true);
        }
        return valido;
    }
}
