package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google's ads SDK: a banner slot that its layout colours. A load is posted to the
 * main looper and then counts as loaded; nothing is drawn and nothing goes on the network.
 */
public class AdView extends View {
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }
}
