package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for PdfiumAndroid's PdfiumCore (no registry serves the library; it is a renderer): page
 * count and sizes (in points) are read with iText, and a rendered page is a plain white area.
 */
public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        PdfReader leitor = new PdfReader(new FileInputStream(fd.getFileDescriptor()));
        int n = leitor.getNumberOfPages();
        int[] larguras = new int[n], alturas = new int[n];
        for (int i = 0; i < n; i++) {
            Rectangle tamanho = leitor.getPageSizeWithRotation(i + 1);
            larguras[i] = Math.round(tamanho.getWidth());
            alturas[i] = Math.round(tamanho.getHeight());
        }
        leitor.close();
        return new PdfDocument(fd, larguras, alturas);
    }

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
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.arquivo.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
