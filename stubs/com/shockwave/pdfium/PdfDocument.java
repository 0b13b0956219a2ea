package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

/** Stand-in for PdfiumAndroid's PdfDocument (no registry serves the library): the open file and its page sizes in points. */
public class PdfDocument {

    final ParcelFileDescriptor arquivo;
    final int[] larguras;
    final int[] alturas;

    PdfDocument(ParcelFileDescriptor arquivo, int[] larguras, int[] alturas) {
        this.arquivo = arquivo;
        this.larguras = larguras;
        this.alturas = alturas;
    }
}
