package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's OnLoadCompleteListener (no registry serves the library). */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
