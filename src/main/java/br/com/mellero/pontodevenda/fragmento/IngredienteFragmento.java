/*
 * Creates, shows, edits and disables one ingredient. A "ingrediente" argument opens an existing
 * record read-only; without it a new, editable one is made. The editing flag on the bound
 * ingredient picks the visible menu items and the enabled controls. Edit and confirm flip that
 * flag and call invalidateOptionsMenu so onCreateOptionsMenu runs again. Confirm validates the
 * description and then inserts or updates. Delete keeps the row but marks it disabled, removes the
 * product links, refreshes the list and leaves the screen.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Ingrediente;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.IngredienteFragmentoBinding;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class IngredienteFragmento extends FragmentoAbstratoRetorno {

  private IngredienteFragmentoBinding binding;
  private Menu menu;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    setHasOptionsMenu(true);

    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

    Ingrediente ingrediente = null;
    if (getArguments() != null) {
      ingrediente = (Ingrediente) getArguments().getSerializable("ingrediente");
    }

    // A new ingredient starts in editing mode; an existing one starts read-only until Edit is
    // chosen.
    if (ingrediente == null) {
      ingrediente = new Ingrediente();
      ingrediente.getEditando().set(true);
      actionBar.setTitle(R.string.titulo_ingrediente);
    } else {
      actionBar.setTitle(R.string.titulo_edicao_ingrediente);
    }

    binding = DataBindingUtil.inflate(inflater, R.layout.ingrediente_fragmento, container, false);
    binding.setIngrediente(ingrediente);
    binding.preco.setLocale(new Locale("pt", "BR"));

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

    // Focus and the keyboard are only requested in editing mode. post defers this until the view
    // is attached, and the getActivity check skips it if the fragment was detached by then.
    if (binding.getIngrediente().getEditando().get()) {
      final TextInputEditText descricao = view.findViewById(R.id.descricao);
      descricao.post(new Runnable() {
        @Override
        public void run() {
          if (getActivity() != null) {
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
    inflater.inflate(R.menu.ingrediente, menu);
    // Example: with editando false, Edit and Delete are shown and Confirm is hidden; with true,
    // only Confirm is shown.
    menu.findItem(R.id.editar).setVisible(!binding.getIngrediente().getEditando().get());
    menu.findItem(R.id.confirmar).setVisible(binding.getIngrediente().getEditando().get());
    menu.findItem(R.id.deletar).setVisible(!binding.getIngrediente().getEditando().get());
    // Done here so every menu rebuild reapplies the controls' enabled state to match the flag.
    disableEnableControls(binding.getIngrediente().getEditando().get(),
        (ViewGroup) getView(),
        R.id.codigo);
    this.menu = menu;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
    if (item.getItemId() == R.id.confirmar) {
      if (validaIngrediente()) {
        if (binding.getIngrediente().getId() == null) {
          // New ids are the DAO's last code plus one. Example: a last code of 17 gives id 18.
          binding.getIngrediente().setId(db.ingredienteDAO().getUltimoCodigo() + 1);
          db.ingredienteDAO().insert(binding.getIngrediente());
        } else {
          db.ingredienteDAO().update(binding.getIngrediente());
        }
        // reinflamos os menus
        getActivity().invalidateOptionsMenu();
        // invalidateOptionsMenu only schedules the rebuild, so the flag cleared here is the one
        // onCreateOptionsMenu reads.
        binding.getIngrediente().getEditando().set(false);
        atualizaListagem(binding.getIngrediente());
      }
    } else if (item.getItemId() == R.id.editar) {
      binding.getIngrediente().getEditando().set(true);
      // reinflamos os menus
      getActivity().invalidateOptionsMenu();
    } else if (item.getItemId() == R.id.deletar) {
      AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
      alerta.setTitle(R.string.certeza);
      alerta.setMessage(R.string.mensagem_remocao_ingrediente);
      alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
          // Soft delete: the row stays with habilitado 0, while the rows linking the ingredient to
          // products are deleted by its id.
          binding.getIngrediente().setHabilitado(0);
          db.ingredienteDAO().update(binding.getIngrediente());
          db.ingredienteProdutoDAO().deleta(binding.getIngrediente().getId());
          atualizaListagem(binding.getIngrediente());
          getFragmentManager().popBackStack();
        }
      });

      alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });

      alerta.setCancelable(false);
      alerta.show();
    }


    // Every item is reported as handled, so none reaches the default handling.
    return true;
  }

  @Override
  public void onDataSent(Object... dado) {
  }

  /**
   * Only the description is checked. A null or empty one marks the field with an error and returns
   * false.
   */
  private Boolean validaIngrediente() {
    Ingrediente ingrediente = binding.getIngrediente();
    Boolean valido = true;

    if (ingrediente.getDescricao() == null ||
        ingrediente.getDescricao().isEmpty()) {
      valido = false;
      Util.adicionaErroFormulario(binding.descricao, "Inválido", true);
    }

    return valido;
  }
}
