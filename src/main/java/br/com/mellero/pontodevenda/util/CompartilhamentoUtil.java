/*
 * Sends an NFC-e to a customer by image share, WhatsApp or SMS. abreSelecaoNumero collects a phone
 * number and starts CompartilhaSms or CompartilhaNfceCompleta. Both are AsyncTasks that build
 * their content off the UI thread and report back on it. CompartilhaNfceCompleta renders the
 * receipt image through geraImagem and exposes it, and the XML when present, as FileProvider
 * content URIs. CompartilhaSms builds a text from the company name, the access key and the QR code
 * link, and sends it as a multipart SMS. When a MenuItem is given, its action view shows a
 * progress bar while the task runs.
 */
package br.com.mellero.pontodevenda.util;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import br.com.mellero.base.fragmentos.FragmentoSMS;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.sms.SentReceiver;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoProdutos;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Envio da NFC-e: imagem (e XML, quando existe) para qualquer aplicativo, imagem pelo WhatsApp ou
 * texto com a chave e o link de consulta por SMS.
 */
public class CompartilhamentoUtil {

    /**
     * Must match the authority of the FileProvider declared for the app, because getUriForFile
     * fails for an unknown authority.
     */
    private static final String AUTORIDADE = "br.com.mellero.pontodevenda.fileprovider";

    /**
     * Pede o telefone (DDD + número) e envia a NFC-e por SMS ou, para qualquer outro item, pelo
     * WhatsApp. O número fica guardado no fragmento.
     */
    public static void abreSelecaoNumero(final FragmentoSMS fragmento, final int itemId, final NfceCompleta nfceCompleta) {
        // The layout is inflated with a null parent because the dialog provides the parent.
        View view = fragmento.getLayoutInflater().inflate(R.layout.unico_campo_dialogo, null);
        final TextInputEditText campoNumero = view.findViewById(R.id.texto);
        campoNumero.setInputType(InputType.TYPE_CLASS_PHONE);
        campoNumero.setHint("Telefone com DDD");
        // Prefills the field with the number last confirmed through this fragment.
        campoNumero.setText(fragmento.getNumeroCompartilhamento());

        AlertDialog.Builder alerta = new AlertDialog.Builder(fragmento.getContext());
        alerta.setTitle(itemId == R.id.compartilhar_sms ? "Enviar por SMS" : "Enviar pelo WhatsApp");
        alerta.setView(view);
        // A null listener still creates the button; its real listener is set after show().
        alerta.setPositiveButton(android.R.string.ok, null);
        alerta.setNegativeButton(android.R.string.cancel, null);
        final AlertDialog dialogo = alerta.create();
        dialogo.show();
        // O listener é trocado depois do show() para que um número inválido não feche o diálogo.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only digits count. For example, "(11) 98765-4321" becomes "11987654321", which
                // has 11 digits and passes. "98765-4321" gives 9 digits and keeps the dialog open
                // with an error.
                String numero = Conversor.getSomenteNumeros(campoNumero.getText().toString());
                if (numero.length() < 10 || numero.length() > 11) {
                    Util.adicionaErroFormulario(campoNumero, "Inválido");
                    return;
                }
                // The number is stored before sending, so the next dialog opens with it.
                fragmento.setNumeroCompartilhamento(numero);
                dialogo.dismiss();
                if (itemId == R.id.compartilhar_sms) {
                    // No MenuItem is passed here, so neither task shows a progress bar.
                    new CompartilhaSms(fragmento, nfceCompleta, null, numero).execute();
                } else {
                    new CompartilhaNfceCompleta((DrawerActivity) fragmento.getActivity(), nfceCompleta, null, numero).execute();
                }
            }
        });
    }

    /**
     * Gera as duas partes do cupom e as grava juntas em logidoc/nfce.png; null se a gravação falhar.
     */
    private static File geraImagem(DrawerActivity activity, NfceCompleta nfceCompleta) {
        // Runs inside doInBackground, so the bitmaps are drawn off the UI thread.
        LayoutImpressaoProdutos layout = new LayoutImpressaoProdutos(activity);
        Bitmap parte1 = layout.criaPrimeiraParte(nfceCompleta);
        Bitmap parte2 = layout.criaSegundaParte(nfceCompleta);
        try {
            Util.concatenaImagens(activity, parte1, parte2);
            // The returned File is built from the fixed path where the joined image is stored; it
            // is not a value returned by concatenaImagens.
            return new File(Environment.getExternalStorageDirectory() + "/logidoc/", "nfce.png");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compartilha a imagem da NFC-e. Com número, abre o WhatsApp direto na conversa desse número;
     * sem número, oferece a imagem e o XML a qualquer aplicativo.
     */
    public static class CompartilhaNfceCompleta extends AsyncTask<Void, Void, File> {
        private DrawerActivity activity;
        private NfceCompleta nfceCompleta;
        private MenuItem menuItem;
        private String numero;

        public CompartilhaNfceCompleta(DrawerActivity activity, NfceCompleta nfceCompleta, MenuItem menuItem) {
            // Without a number, the task opens the general share chooser.
            this(activity, nfceCompleta, menuItem, null);
        }

        public CompartilhaNfceCompleta(DrawerActivity activity, NfceCompleta nfceCompleta, MenuItem menuItem, String numero) {
            this.activity = activity;
            this.nfceCompleta = nfceCompleta;
            this.menuItem = menuItem;
            this.numero = numero;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (menuItem != null) {
                // Replacing the item's action view with a progress bar marks the task as running,
                // and onPostExecute puts the item back.
                menuItem.setActionView(Util.getProgressBarActionBar(activity));
            }
        }

        @Override
        protected File doInBackground(Void... voids) {
            // A null result means the image could not be written.
            return geraImagem(activity, nfceCompleta);
        }

        @Override
        protected void onPostExecute(File imagem) {
            super.onPostExecute(imagem);
            if (menuItem != null) {
                menuItem.setActionView(null);
            }
            if (imagem == null) {
                Toast.makeText(activity, "Não foi possível gerar a imagem da NFC-e", Toast.LENGTH_LONG).show();
                return;
            }
            // A content URI is used instead of the file path, so the receiving app can read the
            // file through the read-permission grant flag.
            Uri imagemUri = FileProvider.getUriForFile(activity, AUTORIDADE, imagem);
            Intent intent;
            if (numero != null) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.whatsapp");
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, imagemUri);
                intent.putExtra("jid", "55" + numero + "@s.whatsapp.net");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // The access key names both the XML file looked up and the subject line.
                String chave = XmlUtil.getNumeroNfce(nfceCompleta);
                ArrayList<Uri> arquivos = new ArrayList<>();
                arquivos.add(imagemUri);
                File xml = new File(Environment.getExternalStorageDirectory() + "/logidoc/xml/" + chave + ".xml");
                // The XML is attached only if it exists under logidoc/xml; otherwise only the
                // image is sent.
                if (xml.exists()) {
                    arquivos.add(FileProvider.getUriForFile(activity, AUTORIDADE, xml));
                }
                Intent envio = new Intent(Intent.ACTION_SEND_MULTIPLE);
                // A wildcard MIME type lets the chooser offer apps for the mixed PNG and XML
                // attachments.
                envio.setType("*/*");
                envio.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arquivos);
                envio.putExtra(Intent.EXTRA_SUBJECT, "NFC-e " + chave);
                envio.putExtra(Intent.EXTRA_TEXT, "Olá!\n\nEm anexo estão os arquivos com as informações da NFC-e.");
                envio.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent = Intent.createChooser(envio, "Compartilhar NFC-e");
            }
            try {
                // When no installed app handles the intent, the exception is caught and a toast is
                // shown instead.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "WhatsApp não encontrado", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Envia por SMS a chave de acesso e o link de consulta da NFC-e; o resultado de cada parte da
     * mensagem é mostrado pelo SentReceiver.
     */
    public static class CompartilhaSms extends AsyncTask<Void, Void, Boolean> {
        private Context contexto;
        private NfceCompleta nfceCompleta;
        private MenuItem menuItem;
        private String numero;

        public CompartilhaSms(FragmentoSMS fragmento, NfceCompleta nfceCompleta, MenuItem menuItem, String numero) {
            // Only the context is kept, taken from the fragment when the task is created.
            this.contexto = fragmento.getContext();
            this.nfceCompleta = nfceCompleta;
            this.menuItem = menuItem;
            this.numero = numero;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (menuItem != null) {
                menuItem.setActionView(Util.getProgressBarActionBar(contexto));
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                String texto = "NFC-e emitida por " + DatabaseRoom.getDatabase(contexto).empresaDAO().get().getNomeFantasia()
                        + "\nChave de acesso: " + XmlUtil.getNumeroNfce(nfceCompleta)
                        + "\nConsulte: " + nfceCompleta.getInfNFeSupl().getQrCode();
                SmsManager smsManager = SmsManager.getDefault();
                // divideMessage splits the text into parts that each fit in one SMS.
                ArrayList<String> partes = smsManager.divideMessage(texto);
                ArrayList<PendingIntent> enviados = new ArrayList<>();
                for (int i = 0; i < partes.size(); i++) {
                    // Each part gets request code i, so the PendingIntents are distinct instead of
                    // one shared instance.
                    enviados.add(PendingIntent.getBroadcast(contexto, i, new Intent(contexto, SentReceiver.class),
                            PendingIntent.FLAG_IMMUTABLE));
                }
                // No delivery intents are passed, so only the sent status of each part reaches
                // SentReceiver.
                smsManager.sendMultipartTextMessage(numero, null, partes, enviados, null);
                // true means the parts were handed to the SMS service, not that they were
                // delivered.
                return true;
            } catch (Exception e) {
                // Sem permissão de SMS ou sem serviço de telefonia o envio nem começa.
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean enviado) {
            super.onPostExecute(enviado);
            if (menuItem != null) {
                menuItem.setActionView(null);
            }
            // A toast is shown here only when sending could not start.
            if (!enviado) {
                Toast.makeText(contexto, "Falha ao enviar SMS", Toast.LENGTH_LONG).show();
            }
        }
    }
}
