/*
 * Reads each page's size and text with iText when a document opens, then answers size queries and
 * draws renders from those arrays.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for PdfiumAndroid's PdfiumCore (no registry serves the library; it is a renderer): page
 * count, sizes (in points) and text are read with iText, and a rendered page is a white area with the
 * page's text lines in black, one under the other, as large as the area lets them all fit.
 */
public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        PdfReader leitor = new PdfReader(new FileInputStream(fd.getFileDescriptor()));
        int n = leitor.getNumberOfPages();
        int[] larguras = new int[n], alturas = new int[n];
        String[] textos = new String[n];
        for (int i = 0; i < n; i++) {
            Rectangle tamanho = leitor.getPageSizeWithRotation(i + 1);
            larguras[i] = Math.round(tamanho.getWidth());
            alturas[i] = Math.round(tamanho.getHeight());
            textos[i] = PdfTextExtractor.getTextFromPage(leitor, i + 1);
        }
        leitor.close();
        return new PdfDocument(fd, larguras, alturas, textos);
    }

    /**
     * Returns the index as the page handle, where the library returns a native page pointer;
     * nothing is opened, so the other methods work without this call.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= doc.larguras.length) {
            throw new IllegalArgumentException("Pagina inexistente: " + pageIndex);
        }
        return pageIndex;
    }

    public int getPageWidth(PdfDocument doc, int index) {
        return doc.larguras[index];
    }

    public int getPageHeight(PdfDocument doc, int index) {
        return doc.alturas[index];
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(startX, startY, startX + drawSizeX, startY + drawSizeY);
        canvas.drawColor(Color.WHITE);
        String[] linhas = doc.textos[pageIndex].split("\n");
        Paint pincel = new Paint(Paint.ANTI_ALIAS_FLAG);
        pincel.setColor(Color.BLACK);
        pincel.setTypeface(Typeface.MONOSPACE);
        pincel.setTextSize(100);
        float maisLarga = 1;
        for (String linha : linhas) {
            maisLarga = Math.max(maisLarga, pincel.measureText(linha));
        }
        pincel.setTextSize(Math.min(100 * drawSizeX / maisLarga, drawSizeY / (linhas.length * 1.2f)));
        for (int i = 0; i < linhas.length; i++) {
            canvas.drawText(linhas[i], startX, startY + (i + 1) * pincel.getTextSize() * 1.2f, pincel);
        }
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.arquivo.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
