/*
 * Collects a four-part license key and checks it through LicencaUtil, in one of two modes chosen
 * at construction. In normal mode a valid key is stored in SessaoPdv and the caller's Callable
 * gets true. In backup mode the user also types a CNPJ, and a valid key starts a download of the
 * most recent backup for that CNPJ. The dialog can also share a request code through an Android
 * chooser and start an online license sync. The inner watcher clears the shared error label and
 * moves focus between the key fields.
 */
package br.com.mellero.pontodevenda.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import br.com.mellero.base.util.Callable;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.base.util.LicencaUtil;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.asynctask.SincroniaLicencaTask;
import br.com.mellero.pontodevenda.componentes.PrimeiraSessaoChaveAcesso;
import br.com.mellero.pontodevenda.fragmento.UsuarioFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import org.json.JSONObject;

public class LicencaDialog {

    private AppCompatActivity contexto;
    /**
     * Used in every license call. In backup mode it is overwritten from the CNPJ field by each
     * button that needs it, after validation and formatting.
     */
    private String cnpj;
    /**
     * Must be non-null when show() runs, since it is unboxed there; only the first constructor
     * changes it.
     */
    private Boolean buscaBackup = false;
    /**
     * Shared with WatcherCampoLicensa so that typing hides the error shown after a failed check.
     */
    private TextView txtErro;
    /**
     * Receives true after a valid key in normal mode and false on cancel; in backup mode it is
     * handed to the backup download.
     */
    private Callable<Boolean> callable;

    /**
     * Backup-mode constructor: cnpj stays null until it is read from the dialog's CNPJ field.
     */
    public LicencaDialog(AppCompatActivity contexto, Boolean buscaBackup, Callable call) {
        this.contexto = contexto;
        this.buscaBackup = buscaBackup;
        this.callable = call;
    }

    public LicencaDialog(AppCompatActivity contexto, String cnpj) {
        this.contexto = contexto;
        this.cnpj = cnpj;
    }

    public LicencaDialog(AppCompatActivity contexto, String cnpj, Callable call) {
        this.contexto = contexto;
        this.cnpj = cnpj;
        this.callable = call;
    }

    public void show() {
        final View viewDialog = contexto.getLayoutInflater().inflate(R.layout.licenca_dialogo, null);

        // Backup mode reveals the CNPJ input and its hint and retitles the dialog; the positive
        // button label also changes below.
        if (buscaBackup) {
            viewDialog.findViewById(R.id.layout_cnpj).setVisibility(View.VISIBLE);
            viewDialog.findViewById(R.id.hint_chave_licenca).setVisibility(View.VISIBLE);
            ((TextView)viewDialog.findViewById(R.id.titulo)).setText("Busca por backup");
        }

        final PrimeiraSessaoChaveAcesso sessao1 = (PrimeiraSessaoChaveAcesso) viewDialog.findViewById(R.id.sessao_1);
        final EditText sessao2 = (EditText) viewDialog.findViewById(R.id.sessao_2);
        final EditText sessao3 = (EditText) viewDialog.findViewById(R.id.sessao_3);
        final EditText sessao4 = (EditText) viewDialog.findViewById(R.id.sessao_4);
        sessao1.setaSessoes(sessao2, sessao3, sessao4);

        // Must be assigned before the watchers are attached, because each watcher reads it on
        // every edit.
        txtErro = (TextView) viewDialog.findViewById(R.id.erro_chave);

        // Each watcher moves focus to the next field when its group reaches four characters; the
        // last field has no next field.
        sessao1.addTextChangedListener(new WatcherCampoLicensa(sessao1, sessao2));
        sessao2.addTextChangedListener(new WatcherCampoLicensa(sessao2, sessao3));
        sessao3.addTextChangedListener(new WatcherCampoLicensa(sessao3, sessao4));
        sessao4.addTextChangedListener(new WatcherCampoLicensa(sessao4));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(contexto);
        dialogBuilder.setView(viewDialog);
        dialogBuilder.setCancelable(false);
        if (!buscaBackup) {
            dialogBuilder.setPositiveButton(contexto.getString(android.R.string.ok), null);
        } else {
            dialogBuilder.setPositiveButton("BUSCAR", null);
        }
        dialogBuilder.setNeutralButton("SOLICITAR", null);
        dialogBuilder.setNegativeButton(contexto.getString(android.R.string.cancel), null);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        Button btnOk = alertDialog.getButton(alertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Joins the groups with dashes, so four full groups of four give 19 characters;
                // empty fields still give three dashes.
                String chaveeInformada = sessao1.getText().toString() + "-" +
                        sessao2.getText().toString() + "-" +
                        sessao3.getText().toString() + "-" +
                        sessao4.getText().toString();

                if (buscaBackup) {
                    cnpj = ((TextInputEditText)viewDialog.findViewById(R.id.cnpj)).getText().toString();
                    // In backup mode an invalid CNPJ marks the field and stops before any key
                    // check; a valid one is reduced by getSomenteNumeros and then formatted.
                    if (!Conversor.validaCnpj(cnpj)) {
                        Util.adicionaErroFormulario((EditText)viewDialog.findViewById(R.id.cnpj), "Inválido");
                        return;
                    }
                    cnpj = Conversor.formataCnpj(Conversor.getSomenteNumeros(cnpj));
                }

                // A key shorter than 19 characters falls back to the key saved in SessaoPdv, so
                // confirming with blank fields reuses the stored license. Without a stored key, a
                // toast is shown.
                if (!(chaveeInformada.length() >= 19)) {
                    chaveeInformada = SessaoPdv.getChaveLicenca(contexto);
                    if(!(chaveeInformada.length() >= 19)){
                        Toast.makeText(contexto, "Chave não informada !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A non-null validity means the key was accepted for this CNPJ; only then are key
                // and validity saved.
                String validadeLicenca = LicencaUtil.getValidadeLicenca(contexto, chaveeInformada, cnpj);
                if (validadeLicenca != null) {

                    SessaoPdv.setChaveLicenca(contexto, chaveeInformada);
                    SessaoPdv.setValidadeLicenca(contexto, validadeLicenca);

                    try {
                        // This second check uses the key just saved plus the NFC-e series. A
                        // retorno other than 1 shows the returned msg, and any exception here is
                        // ignored so the flow continues.
                        JSONObject jsonValida = LicencaUtil.getValidaLicenca(contexto, SessaoPdv.getChaveLicenca(contexto), cnpj, SessaoPdv.getSerieNfce(contexto));
                        if (jsonValida.getInt("retorno") != 1) {
                            AlertDialog.Builder alerta = new AlertDialog.Builder(contexto);
                            alerta.setMessage("Erro :" + jsonValida.getString("msg") + "\nDeseja solicitar nova licença ? ");
                            alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            alerta.show();
                        }
                    }catch (Exception e) {
                        new JSONObject();
                    }

                    // Normal mode reports success to the caller.
                    if (!buscaBackup && callable != null) {
                        callable.call(true);
                    }

                    if (buscaBackup) {
                        // Backup mode passes key, validity and callable on to the download of
                        // LOGIDOCMOBILE.s3db for the formatted CNPJ.
                        new FTPUtil.BuscaBackupMaisRecente(contexto, cnpj, "LOGIDOCMOBILE.s3db", callable, chaveeInformada, validadeLicenca).execute(new File[0]);
                    }

                } else {
                    // Rejected key: the error label stays until the user edits any key field.
                    txtErro.setVisibility(View.VISIBLE);
                }
            }
        });
        Button btnCancelar = alertDialog.getButton(alertDialog.BUTTON_NEGATIVE);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel depends on mode. Backup mode opens the new-user screen, a callable is
                // told false, and otherwise the host activity's back action runs without
                // dismissing the dialog here.
                if (buscaBackup) {
                    Util.trocaFragmento(contexto, new UsuarioFragmento(), contexto.getString(R.string.titulo_novo_usuario), false);
                    alertDialog.dismiss();
                } else if (callable != null) {
                    callable.call(false);
                    alertDialog.dismiss();
                } else {
                    contexto.onBackPressed();
                }
            }
        });

        Button btnSolicitacao = alertDialog.getButton(alertDialog.BUTTON_NEUTRAL);
        btnSolicitacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buscaBackup) {
                    cnpj = ((TextInputEditText)viewDialog.findViewById(R.id.cnpj)).getText().toString();
                    if (!Conversor.validaCnpj(cnpj)) {
                        Util.adicionaErroFormulario((EditText)viewDialog.findViewById(R.id.cnpj), "Inválido");
                        return;
                    }
                    cnpj = Conversor.formataCnpj(Conversor.getSomenteNumeros(cnpj));
                }

                // The request code depends on cnpj, which in backup mode comes from the field just
                // validated.
                String shareBody = "Código de solicitação: " + LicencaUtil.getCodigoSolicitacao(contexto, cnpj);

                // The text is offered through a system chooser so the user picks how to send it.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Chave de acesso LOGIDOC");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                contexto.startActivity(Intent.createChooser(sharingIntent, "Enviar código de solicitação"));

            }
        });

        Button btnOnline = (Button) viewDialog.findViewById(R.id.btn_verifica_licenca_online);
        btnOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buscaBackup) {
                    cnpj = ((TextInputEditText)viewDialog.findViewById(R.id.cnpj)).getText().toString();
                    if (!Conversor.validaCnpj(cnpj)) {
                        Util.adicionaErroFormulario((EditText)viewDialog.findViewById(R.id.cnpj), "Inválido");
                        return;
                    }
                    cnpj = Conversor.formataCnpj(Conversor.getSomenteNumeros(cnpj));
                }

                // The device id, in upper case, is sent with the digits-only CNPJ to the sync task
                // and also shown in a toast.
                final String id = LicencaUtil.getUniqueID(contexto).toUpperCase();
                final Boolean solicitaLicenca = true;

                if (solicitaLicenca) {
                    SincroniaLicencaTask sincLicenca = new SincroniaLicencaTask(contexto, Conversor.getSomenteNumeros(cnpj), id);
                    sincLicenca.execute();
                }
                Toast.makeText(contexto, id, Toast.LENGTH_SHORT).show();

            }
        });

        // A dialog keeps one dismiss listener, so this replaces the empty one set above; closing
        // hides the keyboard opened for the first key field.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Util.hideKeyboardFrom(contexto, sessao1);
            }
        });
    }

    /**
     * Non-static inner class, so it can reach txtErro of the enclosing dialog.
     */
    public class WatcherCampoLicensa implements TextWatcher {
        private EditText editText;
        private EditText proximoFoco;

        public WatcherCampoLicensa(EditText atual, EditText proximo) {
            editText = atual;
            proximoFoco = proximo;
        }

        public WatcherCampoLicensa(EditText atual) {
            editText = atual;
            proximoFoco = null;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit in any key field hides the error label from a failed check.
            if (txtErro.getVisibility() == View.VISIBLE) {
                txtErro.setVisibility(View.INVISIBLE);
            }
            // Focus moves once a group holds exactly 4 characters; the last field, built without a
            // next field, keeps focus.
            if (s.toString().length() == 4 && proximoFoco != null) {
                proximoFoco.requestFocus();
            }
        }
    }
}
