/*
 * Shows an NFC-e receipt for the Orcamento passed in the "orcamento" argument as two rendered
 * images, and lets the user print or share it. onCreate resolves the NfceCompleta, preferring the
 * XML stored for the budget's NFCE record and otherwise building it with NfceServico, and caches
 * the printer type. CarregaImagensTask then renders both parts in the background, keeps their
 * bitmaps and bytes in fields, and reveals one menu item. IniciaImpressaoTask and the share branch
 * read those fields, so they depend on rendering having finished, and both tasks need a
 * DrawerActivity host.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.fragmentos.FragmentoSMS;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.util.XmlUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.NFCE;
import br.com.mellero.pontodevenda.bean.NfceProcessos;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.servico.NfceServico;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoProdutos;
import br.com.mellero.pontodevenda.util.CompartilhamentoUtil;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.NotImplementedException;
import org.xmlpull.v1.XmlPullParserException;

public class VisualizacaoNfceFragmento extends FragmentoSMS {
    /**
     * Both items are hidden in onCreateOptionsMenu and made visible only by
     * CarregaImagensTask.onPostExecute, which therefore relies on the menu having been created
     * first.
     */
    private MenuItem menuImpressao;
    private MenuItem menuCompartilhar;
    private NfceCompleta nfceCompleta;
    private Orcamento orcamento;
    /**
     * Printer bytes for the two receipt parts, read from the DrawerActivity after rendering. Once
     * set, they stop CarregaImagensTask from rendering that part again.
     */
    private byte[] bytesPrimeiraParte;
    private byte[] bytesSegundaParte;
    private int tipoImpressora;
    /**
     * Rendered receipt parts. They are shown in the two ImageViews and passed to
     * Util.concatenaImagens when sharing.
     */
    private Bitmap parte1;
    private Bitmap parte2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.titulo_visualizacao_nfce);
        }
        setHasOptionsMenu(true);
        // The "orcamento" argument is required: without it orcamento is null and the getId call
        // below throws.
        orcamento = (Orcamento) this.getArguments().getSerializable("orcamento");

        final DatabaseRoom db = DatabaseRoom.getDatabase(getContext());
        final NFCE nfce = db.nfceDAO().get(orcamento.getId());

        if (nfce != null) {
            final NfceProcessos nfceProcessos = db.nfceProcessosDAO().get(nfce.getId());
            // The stored XML is parsed only when present. A parse or read error is printed and
            // leaves nfceCompleta null, which sends it to the fallback below.
            if (nfceProcessos.getArqXmlNota() != null) {
                try {
                    nfceCompleta = XmlUtil.nfeFromXml(nfceProcessos.getArqXmlNota());
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Fallback for no NFCE record, no stored XML or a failed parse: NfceServico builds the
        // NfceCompleta from the budget.
        if (nfceCompleta == null) {
            nfceCompleta = new NfceServico().getNfceCompleta(getActivity(), orcamento);
        }

        tipoImpressora = SessaoPdv.getInstance().getTipoImpressora(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        SessaoPdv.deletaContatosPendentes(getContext());
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.visualizacao_nfce_fragmento, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rendering starts only once the view exists, because the task's onPostExecute writes into
        // views found in it.
        new CarregaImagensTask((DrawerActivity) getActivity(), getView()).execute();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.visualizacao_nfce, menu);
        super.onCreateOptionsMenu(menu, inflater);
        menuImpressao = menu.findItem(R.id.menu_imprimir);
        menuImpressao.setVisible(false);
        menuCompartilhar = menu.findItem(R.id.menu_compartilhar);
        menuCompartilhar.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_imprimir) {
            new IniciaImpressaoTask().execute();
            return true;
        } else if (item.getItemId() == R.id.compartilhar_sms ||
                item.getItemId() == R.id.compartilhar_whatsapp ||
                item.getItemId() == R.id.compartilhar_outros) {

            try {
                // Both parts are passed to concatenaImagens before the share data is built. The
                // image that is then shared is nfce.png under logidoc.
                Util.concatenaImagens(getContext(), parte1, parte2);

                File arquivoImagem = new File(Environment.getExternalStorageDirectory() + "/logidoc/",
                        "nfce.png");
                // The NFC-e number names the XML file under logidoc/xml and is used in the subject
                // line.
                String chaveNfce = XmlUtil.getNumeroNfce(nfceCompleta);
                String nomeArquivo = chaveNfce + ".xml";
                File arquivoXml = new File(Environment.getExternalStorageDirectory() + "/logidoc/xml/" + nomeArquivo);
                String assuntoEmail = "NFC-e " + chaveNfce;
                String mensagem = "Olá!\n\nEm anexo estão os arquivos com as informações da NFC-e.";
                mensagem += "\n\nAtenciosamente,\n" +
                        DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getNomeFantasia();
                Uri imagemURI = FileProvider.getUriForFile(getContext(),
                        "br.com.mellero.pontodevenda.fileprovider",
                        arquivoImagem);

                if (item.getItemId() == R.id.compartilhar_whatsapp ||
                        item.getItemId() == R.id.compartilhar_sms) {
                    // SMS and WhatsApp go through CompartilhamentoUtil with the item id and the
                    // NFC-e; the subject, message and URIs built above are not passed here.
                    CompartilhamentoUtil.abreSelecaoNumero(this, item.getItemId(), nfceCompleta);

                    return true;
                } else if (item.getItemId() == R.id.compartilhar_outros) {
                    Uri xmlURI = null;

                    // The XML is attached only when its file exists, while the image URI is always
                    // the first stream.
                    if (arquivoXml.exists()) {
                        xmlURI = FileProvider.getUriForFile(getContext(),
                                "br.com.mellero.pontodevenda.fileprovider",
                                arquivoXml);
                    }

                    final ArrayList<Uri> files = new ArrayList<>();
                    files.add(imagemURI);

                    if (xmlURI != null) {
                        files.add(xmlURI);
                    }

                    final Intent intentShareFile = new Intent();
                    intentShareFile.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intentShareFile.setType("*/*");
                    intentShareFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    // Started directly with startActivity rather than through a chooser.
                    // FLAG_ACTIVITY_NEW_TASK starts the receiving activity in a new task.
                    intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentShareFile.putExtra(Intent.EXTRA_SUBJECT, assuntoEmail);
                    intentShareFile.putExtra(Intent.EXTRA_TEXT, mensagem);

                    startActivity(intentShareFile);

                    return true;
                }
                return false;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataSent(Object... dado) {
        throw new NotImplementedException("Não implementado");
    }

    /**
     * Receives the activity and view at construction, so onPostExecute writes into the view that
     * existed when the task was created.
     */
    class CarregaImagensTask extends AsyncTask<Void, Void, Void> {
        private DrawerActivity drawerActivity;
        private View view;

        public CarregaImagensTask(DrawerActivity drawerActivity, View view) {
            this.drawerActivity = drawerActivity;
            this.view = view;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            final LayoutImpressaoProdutos layoutImpressaoProdutos = new LayoutImpressaoProdutos(drawerActivity);

            // Each part is rendered only while its bytes are still null. Its bytes are taken from
            // the activity's getPrimeiraParte or getSegundaParte right after the matching cria
            // call, first part before second.
            if (bytesPrimeiraParte == null) {
                parte1 = layoutImpressaoProdutos.criaPrimeiraParte(nfceCompleta);
                bytesPrimeiraParte = drawerActivity.getPrimeiraParte();
            }

            if (bytesSegundaParte == null) {
                parte2 = layoutImpressaoProdutos.criaSegundaParte(nfceCompleta);
                bytesSegundaParte = drawerActivity.getSegundaParte();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            ((ImageView) view.findViewById(R.id.parte_1)).setImageBitmap(parte1);
            ((ImageView) view.findViewById(R.id.parte_2)).setImageBitmap(parte2);

            view.findViewById(R.id.progress_bar).setVisibility(View.GONE);

            // With no printer only sharing is offered; with any other printer type only printing
            // is offered.
            if (tipoImpressora == TipoImpressora.NENHUMA.intValue()) {
                menuCompartilhar.setVisible(true);
            } else {
                menuImpressao.setVisible(true);
            }
        }
    }

    /**
     * Prints through the host, showing a progress bar on the print item from onPreExecute until
     * onPostExecute.
     */
    class IniciaImpressaoTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            menuImpressao.setActionView(Util.getProgressBarActionBar(getContext()));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            final DrawerActivity drawerActivity = (DrawerActivity) getActivity();
            // A detached fragment has no activity, so the task ends without printing and
            // onPostExecute still restores the item.
            if (drawerActivity == null) {
                return null;
            }
            // Parts already held by the activity take precedence, and the fragment's cached bytes
            // only fill empty slots before imprimeNfce is called with true.
            if (drawerActivity.getPrimeiraParte() == null) {
                drawerActivity.setPrimeiraParte(bytesPrimeiraParte);
            }
            if (drawerActivity.getSegundaParte() == null) {
                drawerActivity.setSegundaParte(bytesSegundaParte);
            }

            drawerActivity.imprimeNfce(true);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            menuImpressao.setActionView(null);
            super.onPostExecute(aVoid);
        }
    }
}
