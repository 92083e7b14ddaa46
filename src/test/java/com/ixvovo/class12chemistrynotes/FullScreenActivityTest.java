package com.ixvovo.class12chemistrynotes;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.michaelrocks.paranoid.Deobfuscator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    private static FullScreenActivity open(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
                .putExtra(Deobfuscator.getString(92), file)
                .putExtra(Deobfuscator.getString(93), "27");
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    @Test
    public void readsThePartsPdf() {
        assertEquals(String.format(Deobfuscator.getString(95), "27", 1, 1), open("26").getTitle());
    }

    @Test
    public void aMissingFileKeepsThePartsName() {
        assertEquals("27", open("missing").getTitle());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenANewOneLoads() {
        FullScreenActivity activity = open("26");
        // Draining the looper runs the stub InterstitialAd's posted load, so isLoaded turns true.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd ad = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertTrue(ad.isLoaded());
        activity.findViewById(R.id.btn_backiconlist).performClick();
        assertFalse(ad.isLoaded());
        assertTrue(activity.isFinishing());
        // idle() also runs tasks posted while it is idling, so the closed callback and any load it
        // posts both finish here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
    }
}
