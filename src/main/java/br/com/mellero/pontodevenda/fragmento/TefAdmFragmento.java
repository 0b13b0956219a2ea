/*
 * Runs a SiTef administrative operation with no screen of its own: onCreateView starts it through
 * TefUtil and returns no view. TefUtil reaches this fragment through PagamentoSitefI and hands it
 * a progress dialog via setProgresso. When the flow ends, finalizaProcesso closes that dialog if
 * it is showing and switches to the TEF menu fragment, ignoring every returned receipt field.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.sitef.PagamentoSitefI;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.util.TefUtil;

public class TefAdmFragmento extends Fragment implements PagamentoSitefI {

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        TefUtil.processaAdministrativaSitef(this);

        return null;
    }

    public void onDataSent(Object... dado) {

    }

    @Override
    public ProgressDialog getProgresso() {
        return progressDialog;
    }

    @Override
    public void setProgresso(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * The request code is not kept, and getCodigoRequisicao always answers 0.
     */
    @Override
    public void setCodigoRequisicao(int codigoRequisicao) {

    }

    @Override
    public int getCodigoRequisicao() {
        return 0;
    }

    @Override
    public void finalizaProcesso(String comprovante,
                                 String informacoesCancelamento, String autorizacao, String bandeira,
                                 String adquirente, String bandCnpj,
                                 String nroDoc) {

        // The null check covers a flow that ends without setProgresso ever being called.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Util.trocaFragmento(getActivity(), new MenuFragmentoTef(),null,false);

    }

    @Override
    public void finalizaCancelamento(String comprovante) {
        Toast.makeText(getContext(),"teste cancelamento", Toast.LENGTH_SHORT).show();
    }
}
