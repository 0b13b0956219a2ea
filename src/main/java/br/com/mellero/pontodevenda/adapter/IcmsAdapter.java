package br.com.mellero.pontodevenda.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.adapter.AbstractAdapter;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.ListenersPadroes;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.bean.Icms;
import br.com.mellero.pontodevenda.fragmento.DadosTributariosEmpresaFragmento;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Classe Adapter da lista de ICMS's presente na tela de Cadastro/Edição de Dados Tributários da Empresa.
 */

public class IcmsAdapter extends AbstractAdapter<IcmsAdapter.RecyclerViewHolder, Icms> {

    /**
     * Layout resource que deve ser inflado dentro do container.
     */
    private int layoutItem;
    private DadosTributariosEmpresaFragmento fragmento;

    /**
     * Construtor padrão que irá receber a lista de ICMS's que será exibida e o fragmento.
     *
     * @param fragmento Fragmento que foi chamado o Adapter (container).
     * @param categorias ICMS's que devem ser exibidos.
     */
    public IcmsAdapter(DadosTributariosEmpresaFragmento fragmento, int resource, List<Icms> categorias) {
        setItens(categorias);
        this.fragmento = fragmento;
        this.layoutItem = resource;
    }

    @Override
    public IcmsAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final Icms icms = getItens().get(position);

        boolean alphaItem;
        // Only a status of 1 counts as active. A null or any other value is treated as inactive.
        if(icms.getStatus() != null && icms.getStatus().equals(1)) {
            alphaItem = true;
        } else {
            alphaItem = false;
        }

        defineAlphaItem(holder, alphaItem);

        // When the fragment is not in editing mode, the fields are disabled and the remove button
        // is hidden.
        boolean liberarEditText = fragmento.isEditando();

        holder.aliquota.setEnabled(liberarEditText);
        holder.percentual.setEnabled(liberarEditText);
        holder.uf.setEnabled(liberarEditText);

        if (liberarEditText) {
            holder.menu.setVisibility(View.VISIBLE);
        } else {
            holder.menu.setVisibility(View.GONE);
        }

        // The listener from the previous bind is removed before a new one is added, so a recycled
        // holder only writes to the Icms it currently shows.
        holder.aliquota.removeTextChangedListener(holder.aliquotaWatcher);
        holder.aliquotaWatcher = new ListenersPadroes.DescontoListener(holder.aliquota,
                valor -> icms.setAliquota(valor));
        holder.aliquota.addTextChangedListener(holder.aliquotaWatcher);
        // A null aliquota is shown as "0,00", using a comma as the decimal separator.
        holder.aliquota.setText(icms.getAliquota() != null ? Conversor.doubleToReal(icms.getAliquota(), false) : "0,00");


        // The reduction percentage is shown with the decimal dot swapped for a comma, and with 3
        // decimals when null. The text is set before its listener is added, so this setText does
        // not write back into the Icms.
        holder.percentual.removeTextChangedListener(holder.percentualWatcher);
        holder.percentual.setText(icms.getPercentualReducaoBase() != null ? String.valueOf(icms.getPercentualReducaoBase()).replaceAll("\\.", ",") : "0,000");
        holder.percentualWatcher = new ListenersPadroes.DescontoListener(holder.percentual,
                percentual -> icms.setPercentualReducaoBase(percentual), 3);
        holder.percentual.addTextChangedListener(holder.percentualWatcher);

        holder.uf.removeTextChangedListener(holder.ufWatcher);
        holder.uf.setText(icms.getUf());
        holder.ufWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                icms.setUf(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.uf.addTextChangedListener(holder.ufWatcher);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (fragmento.getContext(), android.R.layout.simple_spinner_dropdown_item,
                        Util.getEstados(fragmento.getActivity()));
        // Suggestions appear after the first typed character.
        holder.uf.setThreshold(1);
        holder.uf.setAdapter(adapter);

        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items already saved, which have an id, are queued for deletion. New unsaved
                // rows are simply dropped.
                if (icms.getId() != null) {
                    fragmento.getIcmsADeletar().add(icms);
                }
                // The item is removed from both the fragment's list and this adapter's list. If
                // they are the same list, the second call finds nothing to remove.
                fragmento.getListaIcms().remove(icms);
                getItens().remove(icms);
                notifyDataSetChanged();
            }
        });

        // In editing mode, a row with no UF takes focus on its aliquota field, so a newly added
        // row can be filled in right away.
        if (fragmento.isEditando() && holder.uf.getText().toString().isEmpty()) {
            holder.aliquota.requestFocus();
        }
    }

    private void defineAlphaItem(RecyclerViewHolder holder, boolean alphaItem) {
    }

    @Override
    public int getItemCount() {
        return getItens().size();
    }

    @Override
    public void addItems(List<Icms> listaIcms) {
        setItens(listaIcms);
        notifyDataSetChanged();
    }

    /**
     * Classe que relaciona os objetos com o RecyclerView.
     * Referencia ao container do item
     * Os componentes de tela para cada item do RecyclerView deve estar encapsulado na classe ViewHolder.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        // Representa um item que será mostrado na lista renderizada.
        private TextInputEditText aliquota;
        private TextInputEditText percentual;
        private AppCompatAutoCompleteTextView uf;
        private ImageButton menu;
        private TextWatcher aliquotaWatcher;
        private TextWatcher percentualWatcher;
        private TextWatcher ufWatcher;

        /**
         * Construtor do ViewHolder para ICMS's.
         *
         * @param itemView View responsável por representar um item.
         */
        RecyclerViewHolder(View itemView) {
            super(itemView);
            //Fazendo com os componentes na tela estejam relacionados.
            aliquota = itemView.findViewById(R.id.aliquota);
            percentual = itemView.findViewById(R.id.percentual);
            uf = itemView.findViewById(R.id.auto_complete_uf);
            menu = itemView.findViewById(R.id.botao_menu);
        }
    }
}
