/*
 * Shows the receipt image for the order passed in the fragment arguments, then lets the user print
 * it or share it as a PNG. CarregaImagensTask renders the receipt bitmap in the background, puts
 * it in the ImageView and reveals one menu item, chosen by the session's printer type. The print
 * item runs IniciaImpressaoTask, which hands the stored first-part bytes to the host
 * DrawerActivity and calls its printing routine. The share item pads the bitmap with a white
 * margin, writes it to external storage and sends it through a FileProvider URI. The load task
 * uses the menu fields, so the options menu must already exist when loading ends.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.util.Util;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Orcamento;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.testes.LayoutImpressaoRecibo;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragmento de visualização das imagens a serem impressas
 */
public class VisualizacaoReciboFragmento extends Fragment {

    /**
     * Read from the fragment arguments under "orcamento"; it is the input the receipt layout
     * renders.
     */
    private Orcamento orcamento;

    /**
     * Bytes of the first part, read from the host activity; while this is null the load task
     * renders again.
     */
    private byte[] bytesPrimeiraParte;

    /**
     * Rendered bitmap shown on screen and used as the source for sharing; it stays null until
     * loading finishes.
     */
    private Bitmap parte1;

    private MenuItem menuImpressao;

    private MenuItem menuCompartilhar;

    /**
     * Session printer code, compared with TipoImpressora.NENHUMA to choose between the share and
     * print items.
     */
    private int tipoImpressora;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_comprovante);

        setHasOptionsMenu(true);

        // Throws NullPointerException when the fragment was created without arguments.
        orcamento = (Orcamento) getArguments().getSerializable("orcamento");

        tipoImpressora = SessaoPdv.getInstance().getTipoImpressora(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.visualizacao_nfce_fragmento, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Runs each time the view is created; because rendering is guarded by bytesPrimeiraParte,
        // a recreated view reuses the existing bitmap.
        new CarregaImagensTask().execute();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.visualizacao_recibo, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // Both items start hidden and are kept in fields so the load task can reveal exactly one
        // once the image is ready.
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
        } else if (item.getItemId() == R.id.menu_compartilhar) {

            try {
                // fazendo um overlay. Aqui vou desenhar a primeira parte em cima do outro bitmap, mas com uma margem.

                // 5% de margem de cada lado
                int margem = (int) (parte1.getWidth() * 0.05);

                Bitmap overlay_bitmap = Bitmap.createBitmap(parte1.getWidth() + margem * 2, parte1.getHeight() + margem * 2, parte1.getConfig());
                Canvas canvas = new Canvas(overlay_bitmap);

                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // White fill first, so the margin is white instead of transparent.
                canvas.drawRect(0, 0, overlay_bitmap.getWidth(), overlay_bitmap.getHeight(), paint);

                canvas.drawBitmap(parte1, margem, margem, null);

                // The same path is reused for every share. createNewFile just returns false when
                // the file exists, and FileOutputStream truncates it. If the folder is absent, an
                // IOException is thrown, caught below and only printed, and nothing is shared.
                File f = new File(Environment.getExternalStorageDirectory() + "/logidoc/", "nfce.png");
                f.createNewFile();

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so compress ignores the quality value 0.
                overlay_bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = new FileOutputStream(f);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();

                File arquivoImagem = new File(Environment.getExternalStorageDirectory() + "/logidoc/", "nfce.png");

                DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

                if (arquivoImagem.exists()) {
                    String assuntoEmail = "Recibo " + db.empresaDAO().get().getNomeFantasia();
                    String mensagem = "Olá!\n\nEm anexo está o recibo da venda.\n\nAtenciosamente,\n" + DatabaseRoom.getDatabase(getContext()).empresaDAO().get().getNomeFantasia();

                    // getUriForFile throws IllegalArgumentException unless the authority matches a
                    // FileProvider whose paths cover this file.
                    Uri imagemURI = FileProvider.getUriForFile(getContext(), "br.com.mellero.pontodevenda.fileprovider", arquivoImagem);

                    ArrayList<Uri> files = new ArrayList<>();
                    files.add(imagemURI);

                    Intent intentShareFile = new Intent();
                    intentShareFile.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intentShareFile.setType("*/*");
                    intentShareFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    intentShareFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentShareFile.putExtra(Intent.EXTRA_SUBJECT, assuntoEmail);
                    intentShareFile.putExtra(Intent.EXTRA_TEXT, mensagem);

                    startActivity(intentShareFile);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    class CarregaImagensTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            DrawerActivity drawerActivity = ((DrawerActivity) getActivity());

            LayoutImpressaoRecibo layoutImpressaoProdutos = new LayoutImpressaoRecibo(drawerActivity, false);

            // Só gera o bitmap caso ainda não tenha sido gerado
            if (bytesPrimeiraParte == null) {
                // Rendering happens off the main thread; parte1 is read on the main thread in
                // onPostExecute.
                parte1 = layoutImpressaoProdutos.criaPrimeiraParte(orcamento);

                // If the activity returns null here, the guard stays open and the next load
                // renders again.
                bytesPrimeiraParte = drawerActivity.getPrimeiraParte();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            View view = getView();
            // The view is null when it was destroyed before the task ended; the menu items then
            // stay hidden.
            if (view == null) {
                return;
            }

            ImageView imageViewParte1 = view.findViewById(R.id.parte_1);

            imageViewParte1.setImageBitmap(parte1);

            view.findViewById(R.id.progress_bar).setVisibility(View.GONE);

            // Caso a impressora não esteja selecionada, coloco a opção de compartilhar visível
            if (tipoImpressora == TipoImpressora.NENHUMA.intValue()) {
                menuCompartilhar.setVisible(true);
            } else {
                menuImpressao.setVisible(true);
            }
        }

    }

    class IniciaImpressaoTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Shows a progress bar in place of the print icon while printing runs.
            menuImpressao.setActionView(Util.getProgressBarActionBar(getContext()));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            DrawerActivity drawerActivity = ((DrawerActivity) getActivity());
            // The fragment may have been detached before the background work starts.
            if (drawerActivity == null) {
                return null;
            }

            // Restores the first-part bytes in the activity if they were cleared, and clears any
            // second part, so the activity holds only the first part when imprimeNfce runs.
            if (drawerActivity.getPrimeiraParte() == null) {
                drawerActivity.setPrimeiraParte(bytesPrimeiraParte);
            }

            if (drawerActivity.getSegundaParte() != null) {
                drawerActivity.setSegundaParte(null);
            }

            drawerActivity.imprimeNfce(false);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Puts the normal print icon back after imprimeNfce returns.
            menuImpressao.setActionView(null);

            super.onPostExecute(aVoid);
        }
    }

}
