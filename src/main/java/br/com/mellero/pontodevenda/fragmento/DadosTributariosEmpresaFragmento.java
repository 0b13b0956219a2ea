/*
 * Works on the Empresa object owned by the parent EmpresaFragmento. The CRT radios and the
 * PIS/COFINS switch write straight into that object, and the parent saves it. ICMS rates live in
 * listaIcms, shown by IcmsAdapter. Removed rates are collected in icmsADeletar by whoever holds it
 * through the getter. Nothing reaches the database until the parent calls salvaDadosTributarios.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.adapter.IcmsAdapter;
import br.com.mellero.pontodevenda.bean.Empresa;
import br.com.mellero.pontodevenda.bean.Icms;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Aba de dados tributários do EmpresaFragmento: regime tributário (CRT), uso de PIS/COFINS e a
 * lista de alíquotas de ICMS. Os dados só são gravados por salvaDadosTributarios.
 */
public class DadosTributariosEmpresaFragmento extends FragmentoAbstratoRetorno {

    /**
     * Position i stands for CRT i + 1: simples is 1, sublimite 2, normal 3. The order must match
     * those codes.
     */
    private static final int[] RADIOS_CRT = {R.id.radio_crt_simples, R.id.radio_crt_sublimite, R.id.radio_crt_normal};

    private List<Icms> listaIcms;
    /**
     * Rates removed from the list wait here until salvaDadosTributarios deletes them; other code
     * fills it through getIcmsADeletar.
     */
    private List<Icms> icmsADeletar = new ArrayList<>();
    private IcmsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dados_tributarios_empresa_fragmento, container, false);
        // The parent must be EmpresaFragmento; because the Empresa object is shared, edits made
        // here are what the parent later saves.
        final Empresa empresa = ((EmpresaFragmento) getParentFragment()).getEmpresa();

        // Sem CRT o cadastro de produtos falha, então a empresa nova começa no Simples Nacional (1).
        if (empresa.getCrt() == null || empresa.getCrt() < 1 || empresa.getCrt() > 3) {
            empresa.setCrt(1);
        }
        RadioGroup radioCrt = view.findViewById(R.id.radio_group_crt);
        // For example, CRT 3 checks RADIOS_CRT[2], the normal radio; the range check above keeps
        // the index within 0 to 2.
        radioCrt.check(RADIOS_CRT[empresa.getCrt() - 1]);
        radioCrt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When the group is cleared, checkedId is -1, which matches no entry and leaves
                // CRT unchanged.
                for (int i = 0; i < RADIOS_CRT.length; i++) {
                    if (RADIOS_CRT[i] == checkedId) {
                        empresa.setCrt(i + 1);
                    }
                }
            }
        });

        SwitchCompat switchPisCofins = view.findViewById(R.id.switch_pis_cofins);
        // Only the value 1 turns the switch on; null or 0 leaves it off, and the listener writes
        // back 1 or 0.
        switchPisCofins.setChecked(empresa.getUtilizarPisCofins() != null && empresa.getUtilizarPisCofins().equals(1));
        switchPisCofins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                empresa.setUtilizarPisCofins(isChecked ? 1 : 0);
            }
        });

        listaIcms = DatabaseRoom.getDatabase(getContext()).icmsDAO().getAll();
        // The adapter and the add button always get a non-null list to work on.
        if (listaIcms == null) {
            listaIcms = new ArrayList<>();
        }
        adapter = new IcmsAdapter(this, R.layout.icms_item_lista, listaIcms);
        RecyclerView recyclerView = view.findViewById(R.id.lista_icms);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.botao_adicionar_icms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new rate has a null id, which makes salvaDadosTributarios insert it rather
                // than update it.
                Icms icms = new Icms();
                icms.setStatus(1);
                listaIcms.add(icms);
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * The adapter can read the parent's edit mode through this tab.
     */
    public boolean isEditando() {
        return ((EmpresaFragmento) getParentFragment()).isEditando();
    }

    public List<Icms> getListaIcms() {
        return listaIcms;
    }

    public List<Icms> getIcmsADeletar() {
        return icmsADeletar;
    }

    /**
     * Redesenha a lista, para que os itens sigam o modo de edição atual.
     */
    public void atualizaLista() {
        // The parent can call this before this tab's view exists, when the adapter is still null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Grava as alíquotas novas e alteradas e apaga as removidas. Uma alíquota nova recebe o
     * próximo id livre; a tabela vazia começa no 1.
     */
    public void salvaDadosTributarios() {
        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        for (Icms icms : listaIcms) {
            // The next id is fetched again for each new rate, after the previous rate's insert, so
            // that insert is already in the table the query reads.
            if (icms.getId() == null) {
                Integer proximoId = db.icmsDAO().getProximoId();
                icms.setId(proximoId != null ? proximoId : 1);
                db.icmsDAO().insert(icms);
            } else {
                db.icmsDAO().update(icms);
            }
        }
        // Deletions run after the saves, and the list is cleared so a second save does not delete
        // the same rates again.
        if (!icmsADeletar.isEmpty()) {
            db.icmsDAO().deleteAll(icmsADeletar);
            icmsADeletar.clear();
        }
    }

    @Override
    public void onDataSent(Object... dado) {

    }
}
