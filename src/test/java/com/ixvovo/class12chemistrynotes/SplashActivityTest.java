/*
 * Robolectric tests of the launch screen, using AppStart's helpers to launch it and to wait for
 * the next screen. A first start starts RegistrationService. A start with the flag under id 111
 * stored as false does not.
 */
package com.ixvovo.class12chemistrynotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.michaelrocks.paranoid.Deobfuscator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartRegistersThenOpensTheListAndFinishes() throws Exception {
        Activity splash = AppStart.launch();
        assertEquals(RegistrationService.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());
        Intent next = AppStart.nextScreen(splash);
        assertEquals(ExpandableListViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startAfterRegistrationDoesNotRegisterAgain() throws Exception {
        // This is written to the preferences file named by id 97 before launch, so it is in place
        // when the splash starts.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(Deobfuscator.getString(97), Context.MODE_PRIVATE).edit()
                .putBoolean(Deobfuscator.getString(111), false).commit();
        Activity splash = AppStart.launch();
        assertNull(shadowOf(splash).getNextStartedService());
        // Waits out the splash's delayed start, so its thread does not outlive this test.
        AppStart.nextScreen(splash);
    }
}
