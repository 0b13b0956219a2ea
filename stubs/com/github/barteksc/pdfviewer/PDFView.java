package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for AndroidPdfViewer's PDFView (no registry serves the library; it is a renderer): reads
 * the page count and first page size of the file with iText and draws the pages as plain white
 * sheets one under the other, at the width of the view times the zoom.
 */
public class PDFView extends View {

    private int paginas;
    private float largura = 595f;
    private float altura = 842f;
    private float zoom = 1f;
    private final PointF pivo = new PointF();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File arquivo) {
        return new Configurator(arquivo);
    }

    /** Multiplies the zoom, keeping the given point of the view in place. */
    public void zoomCenteredRelativeTo(float dzoom, PointF pivot) {
        pivo.set(pivot.x - (pivot.x - pivo.x) * dzoom, pivot.y - (pivot.y - pivo.y) * dzoom);
        zoom *= dzoom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        float l = getWidth() * zoom, a = l * altura / largura, espaco = 8 * zoom;
        Paint branco = new Paint();
        branco.setColor(Color.WHITE);
        for (int i = 0; i < paginas; i++) {
            float topo = pivo.y + i * (a + espaco);
            canvas.drawRect(pivo.x, topo, pivo.x + l, topo + a, branco);
        }
    }

    public class Configurator {

        private final File arquivo;
        private OnLoadCompleteListener onLoad;

        Configurator(File arquivo) {
            this.arquivo = arquivo;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        /** Reads the file on the calling thread; the listener is called on the view's thread. */
        public void load() {
            int n = 0;
            try {
                PdfReader leitor = new PdfReader(arquivo.getPath());
                n = leitor.getNumberOfPages();
                Rectangle tamanho = leitor.getPageSizeWithRotation(1);
                largura = tamanho.getWidth();
                altura = tamanho.getHeight();
                leitor.close();
            } catch (IOException e) {
                // A read error still ends in loadComplete with 0 pages; the library instead
                // reports it to its onError listener and does not call loadComplete.
                Log.e("PDFView", "Erro lendo " + arquivo, e);
            }
            final int total = n;
            post(() -> {
                paginas = total;
                zoom = 1f;
                pivo.set(0f, 0f);
                if (onLoad != null) {
                    onLoad.loadComplete(total);
                }
                invalidate();
            });
        }
    }
}
