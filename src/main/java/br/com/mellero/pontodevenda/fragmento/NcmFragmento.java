/*
 * A form for registering a new NCM code, bound through data binding to an Ncm object that starts
 * empty and in editing mode each time the view is created. Once the view exists, the NCM field
 * gets focus and the soft keyboard. Confirming first validates the code length, then looks the
 * code up in the Room database and inserts it only if it is absent. After the insert, editing mode
 * ends and the menu is invalidated, so the rebuilt menu shows edit instead of confirm. A wrong
 * length or a duplicate code is reported as an error on the field.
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
import br.com.mellero.pontodevenda.bean.Ncm;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.NcmFragmentoBinding;

import com.google.android.material.textfield.TextInputEditText;

public class NcmFragmento extends FragmentoAbstratoRetorno {
    /**
     * Holds the menu from the latest onCreateOptionsMenu call.
     */
    private Menu menu;
    /**
     * Holds the Ncm being edited; the other methods reach it through binding.getNcm().
     */
    private NcmFragmentoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Ncm ncm = null;

        if (ncm == null) {
            ncm = new Ncm();
            ncm.getEditando().set(true);
            actionBar.setTitle("NCM");
        } else
            actionBar.setTitle(R.string.titulo_edicao_usuario);

        binding = DataBindingUtil.inflate(inflater, R.layout.ncm_fragmento, container, false);
        binding.setNcm(ncm);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus and keyboard are requested in a posted Runnable, so they run after the view is
        // attached and laid out.
        if (binding.getNcm().getEditando().get()) {
            final TextInputEditText ncm = view.findViewById(R.id.ncm);
            ncm.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached by the time the Runnable runs; getActivity() is
                    // then null and nothing is done.
                    if (getActivity() != null) {
                        InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        ncm.requestFocus();
                        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        mgr.showSoftInput(ncm, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);
        // Edit and confirm are mutually exclusive and follow the editing flag, so after a
        // successful insert only edit remains.
        menu.findItem(R.id.editar).setVisible(!binding.getNcm().getEditando().get());
        menu.findItem(R.id.confirmar).setVisible(binding.getNcm().getEditando().get());
        disableEnableControls(binding.getNcm().getEditando().get(), (ViewGroup) getView(), R.id.codigo);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        // validaNcm runs only for the confirm item, and it writes its own error onto the field
        // when it fails.
        if (item.getItemId() ==  R.id.confirmar && validaNcm()) {
            // Looks the code up first: a new row is inserted only when none exists for this NCM;
            // otherwise the form stays in editing mode with an error.
            if (db.ncmDAO().get(binding.getNcm().getNcm()) == null) {
                db.ncmDAO().insert(binding.getNcm());
                binding.getNcm().getEditando().set(false);
                getActivity().invalidateOptionsMenu();
                atualizaListagem(binding.getNcm());
            } else {
                Util.adicionaErroFormulario(binding.ncm, "NCM já cadastrado !", true);
            }
        }
        // Every item, home included, is reported as handled.
        return true;
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    private Boolean validaNcm() {
        String ncm = binding.getNcm().getNcm();
        Boolean valido = true;
        // An NCM code has 8 digits.
        if (ncm == null || ncm.length() != 8) {
            valido = false;
            Util.adicionaErroFormulario(binding.ncm, "Inválido", true);
        }
        return valido;
    }
}
