/*
 * Shows the sales-report image saved at logidoc/impressao/relatorio_vendas_impressao.png as a
 * scrolling list of pieces, and offers printing and sharing from the options menu. onViewCreated
 * decodes the image, splits it into RecyclerView rows and stores an estimated print length in
 * tamanhoImpressao. onOptionsItemSelected reads that estimate to decide whether to ask before
 * printing. Printing runs in IniciaImpressaoTask, which decodes the same PNG again and hands its
 * bytes to the hosting DrawerActivity, so the host must be a DrawerActivity.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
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
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.enumerador.TipoImpressora;
import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.adapter.ImagemGrandeAdapter;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.util.List;

public class VisualizacaoFragmento extends FragmentoAbstratoRetorno {
    /**
     * Set in onCreateOptionsMenu. The print task swaps its action view for a progress bar and
     * back, so the task may only start after the menu exists, which is the case when it is started
     * from the menu item.
     */
    private MenuItem menuImpressao;

    /**
     * Estimated print length. It stays 0 unless onViewCreated decodes an image of a known width.
     * The confirmation message divides it by 1000 and calls the result metres.
     */
    private Integer tamanhoImpressao = 0;
    private PDFView pdfView;

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getActivity()).useUpButton(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.visualizacao_fragmento, container, false);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = getView().findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A missing or unreadable PNG makes decodeFile return null. The early return then leaves
        // the list without an adapter and tamanhoImpressao at 0, so printing later starts without
        // a confirmation dialog.
        Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                + "/logidoc/impressao/relatorio_vendas_impressao.png");
        if (bitmap == null) {
            return;
        }

        // Only widths 378 and 576 give an estimate. Integer math multiplies first and then
        // divides: width 378 with height 7560 gives 7560*58/378 = 1160, and width 576 with height
        // 11520 gives 11520*80/576 = 1600. Any other width leaves the value at 0.
        if (bitmap.getWidth() == 378) {
            tamanhoImpressao = bitmap.getHeight() * 58 / 378;
        } else if (bitmap.getWidth() == 576) {
            tamanhoImpressao = bitmap.getHeight() * 80 / 576;
        }

        // Each bitmap returned by divideImagens becomes one row of the adapter.
        List<Bitmap> bitmaps = ImpressoraActivity.divideImagens(bitmap);
        final ImagemGrandeAdapter imagemGrandeAdapter = new ImagemGrandeAdapter(getActivity(), bitmaps);

        recyclerView.setAdapter(imagemGrandeAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.visualizacao_relatorio, menu);
        menuImpressao = menu.findItem(R.id.menu_imprimir);
        // The print item is shown only when the session's printer type is not NENHUMA.
        menuImpressao.setVisible(SessaoPdv.getInstance().getTipoImpressora(getContext()) != TipoImpressora.NENHUMA);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_imprimir) {
            // Estimates of 1000 or more ask for confirmation first. Math.round on the float
            // quotient picks the figure: 1160 gives 1.16, which rounds to 1 and reads "metro";
            // 1600 gives 1.6, which rounds to 2 and reads "metros".
            if (tamanhoImpressao >= 1000) {
                int tamanhoImpressaoMetros = Math.round(tamanhoImpressao / 1000f);
                String mensagemImpressaoGrande = "Esta impressão teria um comprimento de aproximadamente " + tamanhoImpressaoMetros;
                if (tamanhoImpressaoMetros == 1) {
                    mensagemImpressaoGrande += " metro";
                } else {
                    mensagemImpressaoGrande += " metros";
                }
                mensagemImpressaoGrande += ". Deseja imprimir mesmo assim?";

                AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
                // Not cancelable, so the user must choose OK, which starts printing, or Cancel,
                // which only closes the dialog.
                alerta.setCancelable(false);
                alerta.setTitle(R.string.atencao);
                alerta.setMessage(mensagemImpressaoGrande);
                alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new IniciaImpressaoTask().execute();
                    }
                });
                alerta.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alerta.show();
            } else {
                new IniciaImpressaoTask().execute();
            }
        } else if (item.getItemId() == R.id.menu_compartilhar) {
            // The file shared here is the PDF under AbstractVisualizacao.PDF_PATH, not the PNG
            // shown on screen: the one named by the "pdf" argument, else the sales report.
            // If that PDF does not exist, the share item does nothing.
            String caminho = AbstractVisualizacao.PDF_PATH + (getArguments() != null
                    ? getArguments().getString("pdf", "relatorio_vendas.pdf") : "relatorio_vendas.pdf");

            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            File fileWithinMyDir = new File(caminho);

            if (fileWithinMyDir.exists()) {
                String assuntoEmail = "Relatório de vendas";
                String mensagem = "Olá!\n\nEm anexo está o relatório das vendas";
                mensagem += ".\n\nAtenciosamente,\n" + SessaoPdv.getInstance().getUsuario().getNome();
                intentShareFile.setType("*/*");
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri pdfURI = FileProvider.getUriForFile(getContext(),
                        "br.com.mellero.pontodevenda.fileprovider",
                        fileWithinMyDir);

                intentShareFile.putExtra(Intent.EXTRA_STREAM, pdfURI);
                intentShareFile.putExtra(Intent.EXTRA_SUBJECT, assuntoEmail);
                intentShareFile.putExtra(Intent.EXTRA_TEXT, mensagem);

                startActivity(Intent.createChooser(intentShareFile, "Envio de relatório de vendas"));
            }
        }
        // Both handled items fall through to this line, so the result is whatever the superclass
        // returns rather than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Prints the report through the host. onPreExecute and onPostExecute run on the main thread
     * and show a progress bar on the print item for the duration, while doInBackground does the
     * decoding and printing off the main thread.
     */
    class IniciaImpressaoTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            menuImpressao.setActionView(Util.getProgressBarActionBar(getContext()));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A detached fragment has no activity, so the task ends without printing;
            // onPostExecute still restores the menu item.
            DrawerActivity drawerActivity = (DrawerActivity) getActivity();
            if (drawerActivity == null) {
                return null;
            }
            // The PNG is decoded again instead of reusing the bitmap from onViewCreated. Its bytes
            // become the activity's first part before imprimeNfce is called with false.
            drawerActivity.setPrimeiraParte(drawerActivity.imagemToBytes(BitmapFactory.decodeFile(
                    Environment.getExternalStorageDirectory()
                            + "/logidoc/impressao/relatorio_vendas_impressao.png")));

            drawerActivity.imprimeNfce(false);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            menuImpressao.setActionView(null);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Loads logidoc/impressao/relatorio_vendas.pdf into pdfView and, once loading completes, zooms
     * it by 2 around the top-left corner.
     */
    private class GeracaoPDFAsyncTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            final File file = new File(Environment.getExternalStorageDirectory() + "/logidoc/impressao/relatorio_vendas.pdf");

            if (getView() != null) {
                pdfView = getView().findViewById(R.id.pdfView);
                pdfView.fromFile(file)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                pdfView.zoomCenteredRelativeTo(2f, new PointF(0f, 0f));
                            }
                        })
                        .load();
            } else {
                // With no view the task cancels itself. AsyncTask then calls onCancelled instead
                // of onPostExecute, so the progress bar is left as it is.
                cancel(true);
            }

            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            ProgressBar progressBar = getView().findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.GONE);

            // True reveals the PDF and rebuilds the options menu. False shows a non-cancelable
            // error dialog whose OK button navigates back.
            if (aBoolean) {
                pdfView.setVisibility(View.VISIBLE);
                getActivity().invalidateOptionsMenu();

            } else {
                final AlertDialog.Builder alertaErro = new AlertDialog.Builder(getContext());
                alertaErro.setTitle(R.string.titulo_erro);
                alertaErro.setMessage(R.string.mensagem_erro_geracao_relatorio_vendas);
                alertaErro.setCancelable(false);
                alertaErro.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().onBackPressed();
                    }
                });
                alertaErro.show();
            }
        }
    }
}
