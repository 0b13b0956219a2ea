package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

/** Stand-in for PdfiumAndroid's PdfDocument (no registry serves the library): the open file, its page sizes in points and page texts. */
public class PdfDocument {

    final ParcelFileDescriptor arquivo;
    final int[] larguras;
    final int[] alturas;
    final String[] textos;

    PdfDocument(ParcelFileDescriptor arquivo, int[] larguras, int[] alturas, String[] textos) {
        this.arquivo = arquivo;
        this.larguras = larguras;
        this.alturas = alturas;
        this.textos = textos;
    }
}
