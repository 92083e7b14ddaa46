package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndroidPdfViewer, which is a renderer: PDFBox opens the document and reads its
 * pages' sizes, and the listeners are told as the real view tells them. It draws no pages.
 */
public class PDFView extends View {
    private float pageWidth;
    private float zoom = 1f;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stub ignores the flag, whereas the real view uses it to pick higher-quality page
     * bitmaps.
     */
    public void useBestQuality(boolean bestQuality) {
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void fitToWidth() {
        if (pageWidth > 0) {
            zoom = getWidth() / pageWidth;
        }
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private String password;
        private OnPageChangeListener onPageChangeListener;
        private OnRenderListener onRenderListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * These switches return this without storing anything, whereas the real Configurator
         * applies them to the view.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRenderListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        /**
         * The stub loads synchronously and fires both listeners before returning; the real view
         * decodes in the background and calls them later.
         */
        public void load() {
            int pageCount;
            PDRectangle size;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = PDDocument.load(in, password)) {
                pageCount = document.getNumberOfPages();
                size = document.getPage(0).getMediaBox();
            } catch (IOException e) {
                Log.e("PDFView", "cannot load " + assetName, e);
                return;
            }
            pageWidth = size.getWidth();
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(pageCount, size.getWidth(), size.getHeight());
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(defaultPage, pageCount);
            }
        }
    }
}
