/*
 * Shows the installed version. On a tap, it reads the company CNPJ from the database and starts
 * VerificacaoAtualizacaoTask with it. The button is hidden and a progress bar shown until the
 * task's callback swaps them back.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.asynctask.VerificacaoAtualizacaoTask;
import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.database.DatabaseRoom;

/**
 * Mostra a versão instalada e verifica se há uma versão nova para o CNPJ da empresa; a oferta de
 * atualização e o download ficam com VerificacaoAtualizacaoTask.
 */
public class ConfiguracoesAtualizacaoFragmento extends Fragment {

    /**
     * Assumes the host is an AppCompatActivity with a support action bar; the title is set on each
     * view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Atualização");
        final View view = inflater.inflate(R.layout.configuracoes_atualizacao_fragmento, container, false);
        ((TextView) view.findViewById(R.id.versao_atual)).setText("Versão atual: " + Util.getVersaoApp(getContext()));

        final View botao = view.findViewById(R.id.botao_verificar_atualizacao);
        final View progresso = view.findViewById(R.id.progress_bar);
        botao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button first stops a second tap from starting another check while one
                // is running.
                botao.setVisibility(View.GONE);
                progresso.setVisibility(View.VISIBLE);
                // The company is read on the main thread, which getDatabase permits through
                // allowMainThreadQueries.
                String cnpj = DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getCnpj();
                // O retorno chega ao fim da verificação, antes do diálogo com o resultado.
                new VerificacaoAtualizacaoTask(getContext(), cnpj, new Callable() {
                    @Override
                    public void call(Object valor) {
                        // The value passed to the callback is ignored; only the button and the
                        // progress bar are restored.
                        progresso.setVisibility(View.GONE);
                        botao.setVisibility(View.VISIBLE);
                    }
                }).execute();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // onResume runs each time the screen returns, so the up button is turned on again after
        // other screens change it.
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }
}
