package com.github.barteksc.pdfviewer.listener;

/** Stand-in for AndroidPdfViewer's listener: told once the document is first laid out. */
public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
