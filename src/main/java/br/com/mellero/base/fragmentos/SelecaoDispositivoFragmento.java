/*
 * Base for screens that choose a paired printer and hold its settings. The button from
 * getBotaoSelecao opens a dialog that either lists bonded devices from ImpressaoUtil through
 * DispositivoPareadoAdapter or reports that none exist. Its Parear button opens the system
 * Bluetooth settings while the dialog stays open, and onResume rebuilds the dialog when the user
 * comes back so newly paired devices appear. The printer fields are plain properties, except that
 * setting the MAC also passes it to Sessao.
 */
package br.com.mellero.base.fragmentos;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.R;
import br.com.mellero.base.adapter.DispositivoPareadoAdapter;
import br.com.mellero.base.util.ImpressaoUtil;
import br.com.mellero.base.util.Sessao;

import java.util.List;

public abstract class SelecaoDispositivoFragmento extends FragmentoAbstratoRetorno {

    private Boolean possuiGuilhotina;
    private String ipImpressora;
    private String nomeImpressora;
    private Integer espacamentoLinhasFinalCupom;
    private String macImpressora;
    private Integer tipoImpressora;
    /**
     * Kept as a field so onResume can check whether the dialog is still showing and rebuild it.
     */
    public AlertDialog dialogoImpressora;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBotaoSelecao().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abreDialogoDispositivos();
            }
        });
    }

    public void abreDialogoDispositivos(){
        // A null result is treated the same as an empty list.
        List<DispositivoPareado> dispositivoPareadoList = ImpressaoUtil.getBoundedPrinters();

        AlertDialog.Builder alertaDispositivos = new AlertDialog.Builder(getContext());
        Boolean mostrarLista = dispositivoPareadoList != null && !dispositivoPareadoList.isEmpty();
        if (mostrarLista) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.dispositivos_pareados_dialogo, null);
            RecyclerView recyclerView = view.findViewById(R.id.lista_dispositivos);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(new DispositivoPareadoAdapter(this, dispositivoPareadoList));
            alertaDispositivos.setView(view);
            alertaDispositivos.setTitle("Selecione o dispositivo");
            // The empty handler only makes the builder create the button; the real click handling
            // is installed after show.
            alertaDispositivos.setNeutralButton("Parear", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {}
            });
        } else {
            alertaDispositivos.setTitle("Dispositivo não encontrado");
            alertaDispositivos.setMessage("Nenhum dispositivo pareado foi encontrado.");
            alertaDispositivos.setPositiveButton("Parear", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {}
            });
        }


        alertaDispositivos.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {}
        });

        // Dialog buttons exist only after show(), so the listeners below must be attached
        // afterwards; setting a View listener on a button also bypasses the dialog's automatic
        // dismiss.
        dialogoImpressora = alertaDispositivos.create();
        dialogoImpressora.show();
        if (mostrarLista) {
            // Parear is the neutral button when the list is shown and the positive button
            // otherwise, so the listener goes to whichever one was created.
            dialogoImpressora.getButton(-3).setOnClickListener(listenerParear);
        } else {
            dialogoImpressora.getButton(-1).setOnClickListener(listenerParear);
        }
        // Because this listener bypasses the automatic dismiss, cancel has to close the dialog
        // itself.
        dialogoImpressora.getButton(-2).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogoImpressora.dismiss();
                }
            });
    }

    /**
     * Starts the system Bluetooth settings activity in a new task with request code 0, and the
     * device dialog stays open behind it.
     */
    private View.OnClickListener listenerParear = new View.OnClickListener() {
        public void onClick(View v) {
            Intent i = new Intent("android.intent.action.MAIN", null);
            i.addCategory("android.intent.category.LAUNCHER");
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
            i.setComponent(cn);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SelecaoDispositivoFragmento.this.startActivityForResult(i, 0);
        }
    };

    public abstract ImageButton getBotaoSelecao();

    public abstract void atualizaMac();

    @Override
    public void onResume() {
        super.onResume();
        if (dialogoImpressora != null && dialogoImpressora.isShowing()){
            dialogoImpressora.dismiss();
            abreDialogoDispositivos();
        }
    }

    public String getNomeImpressora() {
        return nomeImpressora;
    }

    public void setNomeImpressora(String nomeImpressora) {
        this.nomeImpressora = nomeImpressora;
    }

    public String getMacImpressora() {
        return macImpressora;
    }

    /**
     * Each set also passes the MAC to Sessao.setMacImpressoraTeste, so the session copy always
     * matches this field.
     */
    public void setMacImpressora(String macImpressora) {
        this.macImpressora = macImpressora;
        Sessao.setMacImpressoraTeste(macImpressora);
    }

    public String getIpImpressora() {
        return ipImpressora;
    }

    public void setIpImpressora(String ipImpressora) {
        this.ipImpressora = ipImpressora;
    }

    public Integer getTipoImpressora() {
        return tipoImpressora;
    }

    public void setTipoImpressora(Integer tipoImpressora) {
        this.tipoImpressora = tipoImpressora;
    }

    public Boolean getPossuiGuilhotina() {
        return possuiGuilhotina;
    }

    public void setPossuiGuilhotina(Boolean possuiGuilhotina) {
        this.possuiGuilhotina = possuiGuilhotina;
    }

    public Integer getEspacamentoLinhasFinalCupom() {
        return espacamentoLinhasFinalCupom;
    }

    public void setEspacamentoLinhasFinalCupom(Integer espacamentoLinhasFinalCupom) {
        this.espacamentoLinhasFinalCupom = espacamentoLinhasFinalCupom;
    }
}
