/*
 * Shows the general data of a stock movement owned by the parent MovimentoEstoqueFragmento. Every
 * control reads and writes that same bound object. The entry and exit chips set its type code. The
 * subtype spinner lists the subtypes for that type, or shows only the manual-adjustment subtype,
 * locked, when the movement already has it. A button opens the supplier list in selection mode;
 * the chosen supplier comes back through onDataSent, which copies only its name. The operator name
 * is looked up once, from the seller id.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Fornecedor;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.databinding.InformacoesGeraisMovimentoEstoqueBinding;
import br.com.mellero.pontodevenda.enumerador.SubtipoMovimentoEstoque;
import br.com.mellero.pontodevenda.enumerador.TipoMovimentoEstoque;

import java.util.List;

public class InformacoesGeraisMovimentoEstoque extends FragmentoAbstratoRetorno {

  /**
   * Binds the parent's movement object. Every listener here reads and writes through it.
   */
  private InformacoesGeraisMovimentoEstoqueBinding binding;

  public InformacoesGeraisMovimentoEstoque() {
    System.out.println("Instanciou");
  }

  /**
   * Pushes the supplier list in selection mode onto fragment_container and registers
   * fragmentCallback, so the picked supplier is delivered to its onDataSent. The back stack entry
   * lets back return here. fragmentCallback must be attached to an activity.
   */
  public static void abreSelecaoFornecedor(FragmentoAbstratoRetorno fragmentCallback) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("selecao", true);
    ListaFornecedorFragmento listagemFornecedores = new ListaFornecedorFragmento();
    listagemFornecedores.setArguments(bundle);
    listagemFornecedores.setFragmentoRetorno(fragmentCallback);
    FragmentTransaction ft = fragmentCallback.getActivity().getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.fragment_container, listagemFornecedores);
    ft.addToBackStack(null);
    ft.commit();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
    binding = DataBindingUtil.inflate(inflater, R.layout.informacoes_gerais_movimento_estoque, container, false);
    // The parent must be a MovimentoEstoqueFragmento. Because the same object is bound, edits here
    // change the parent's movement.
    binding.setMovimentoEstoque(((MovimentoEstoqueFragmento) getParentFragment()).getMovientoEstoque());
    // Requires a non-null seller id and a matching user, since getNome is called on the lookup
    // result directly.
    binding.nomeOperador.setText(db.usuarioDao().buscaPorCodigo(binding.getMovimentoEstoque().getIdVendedor().toString()).getNome());

    binding.botaoSelecionarFornecedor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        abreSelecaoFornecedor(InformacoesGeraisMovimentoEstoque.this);
      }
    });

    // The spinner is built first. Checking a chip inside inicializaChipGroup fires the entry
    // listener, which rebuilds the spinner.
    inicializaSpinnerSubTipo();
    inicializaChipGroup();


    return binding.getRoot();
  }

  private void inicializaSpinnerSubTipo() {
    DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
    SubtipoMovimentoEstoque alteracaoManual = db.subtipoMovimentoEstoqueDAO().getAlteracaoManualquantidade();
    AppCompatSpinner spinner = binding.getRoot().findViewById(R.id.spinner_subtipo);
    // When the stored subtype is the manual-adjustment one, the spinner gets a single description
    // string and no listener, so subTipo cannot change from here.
    if (binding.getMovimentoEstoque().getSubTipo() != null &&
        binding.getMovimentoEstoque().getSubTipo().equals(alteracaoManual.getId())) {
      // usuário está editando um ajuste, portanto o select deve ser bloqueado.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, new String[]{alteracaoManual.getDescricao()});
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner.setAdapter(adapter);
    } else {
      // The list is filtered by the current type. It is rebuilt with a new adapter each time this
      // method runs again after a type change.
      List<SubtipoMovimentoEstoque> subtipos = db.subtipoMovimentoEstoqueDAO().getSubtiposTipo(binding.getMovimentoEstoque().getTipo());
      ArrayAdapter<SubtipoMovimentoEstoque> adapter = new ArrayAdapter<SubtipoMovimentoEstoque>(getActivity(), R.layout.spinner_item, subtipos);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner.setAdapter(adapter);
      // Selects the position whose id matches the stored subtype. If none matches, the spinner
      // keeps its default position.
      for (int i = 0; i < subtipos.size(); i++) {
        if (binding.getMovimentoEstoque().getSubTipo() != null &&
            binding.getMovimentoEstoque().getSubTipo().equals(subtipos.get(i).getId())) {
          spinner.setSelection(i);
          break;
        }
      }
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // Writes the chosen subtype's id back to the movement.
          binding.getMovimentoEstoque().setSubTipo(adapter.getItem(position).getId());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    }
  }


  /**
   * The two chips act as a pair: their ChipGroup requires a selection, so one type is always selected.
   */
  private void inicializaChipGroup() {
    // Only this listener rebuilds the spinner. It runs on uncheck as well as check, so moving the
    // selection to exit also refreshes the list.
    binding.chipEntrada.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          binding.getMovimentoEstoque().setTipo(TipoMovimentoEstoque.ENTRADA.getCodigo());
        }
        inicializaSpinnerSubTipo();
      }
    });

    binding.chipSaida.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          binding.getMovimentoEstoque().setTipo(TipoMovimentoEstoque.SAIDA.getCodigo());
        };
      }
    });

    // Any type code other than ENTRADA checks the exit chip. setChecked fires the listeners, which
    // write the same type code back. getTipo must not be null.
    if (binding.getMovimentoEstoque().getTipo().equals(TipoMovimentoEstoque.ENTRADA.getCodigo())) {
      binding.chipEntrada.setChecked(true);
    } else {
      binding.chipSaida.setChecked(true);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Passes the editing flag, the root view and the operator-name and date ids to the base
    // class's disableEnableControls.
    disableEnableControls(binding.getMovimentoEstoque().getEditando().get(),
        (ViewGroup) binding.getRoot(), R.id.nome_operador, R.id.data_movimento);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDataSent(Object... dado) {
    // The supplier list sends the chosen Fornecedor as the first argument.
    Fornecedor fornecedor = (Fornecedor) dado[0];
    binding.getMovimentoEstoque().setNomeFornecedor(fornecedor.getNomeFornecedor());
  }
}
