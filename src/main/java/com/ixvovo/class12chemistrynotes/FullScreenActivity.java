/*
 * Displays one PDF from the app's assets, with its asset path and title taken from the intent
 * extras that ExpandableListViewActivity sets. The activity is the PDFView's page-change and
 * render listener, so it keeps the title showing the current page and fits pages to width after
 * the first render. An interstitial is loaded at creation, reloaded after each close, and offered
 * on back before the activity finishes.
 */
package com.ixvovo.class12chemistrynotes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class FullScreenActivity extends Activity implements OnPageChangeListener, OnRenderListener {

    /**
     * onCreate overwrites both initial values from the intent extras before either is read.
     */
    private String fileDisplayName = Deobfuscator.getString(90);
    private String filePath = Deobfuscator.getString(91);
    private PDFView pdfView;
    /**
     * Zero-based page passed as defaultPage when loading; onPageChanged keeps it current.
     */
    private int pageNumber = 0;
    private InterstitialAd mInterstitialAd;
    TextView btn_moreapps, btn_favo, btnbacklist;
    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenactivity);
        // getExtras() is expected to be non-null, so this activity must be started with both
        // extras present.
        filePath = getIntent().getExtras().getString(Deobfuscator.getString(92));
        fileDisplayName = getIntent().getExtras().getString(Deobfuscator.getString(93));

        setTitle(fileDisplayName);
        btnbacklist = findViewById(R.id.btn_backiconlist);
        pdfView = findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);
        // fromAsset resolves filePath inside the app's assets; pages scroll vertically because
        // horizontal swipe is off.
        pdfView.fromAsset(filePath).enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false).enableDoubletap(true).defaultPage(pageNumber)
                .onPageChange(this) // called on every page change
                .onRender(this) // called after document is rendered for the first time
                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                .password(Deobfuscator.getString(94)).enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .load();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one is closed, so a loaded ad can be ready for the
                // next back press.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        btnbacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The library reports zero-based pages, so page + 1 is shown: the first page of a 12-page
        // file is formatted with 1 and 12.
        setTitle(String.format(Deobfuscator.getString(95), fileDisplayName, page + 1, pageCount));
    }

    @Override
    public void onInitiallyRendered(int pages, float pageWidth, float pageHeight) {
        pdfView.fitToWidth();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs whether or not an ad was shown, so back always leaves the
        // viewer.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
    }
}
