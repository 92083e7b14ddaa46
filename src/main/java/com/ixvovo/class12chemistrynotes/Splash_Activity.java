/*
 * Shows the splash layout and starts RegistrationService unless the stored flag has been cleared.
 * It then opens the chapter list after about two seconds and finishes.
 */
package com.ixvovo.class12chemistrynotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        // The flag defaults to true, so the service runs on first launch and on every launch until
        // RegistrationService stores false.
        if (getSharedPreferences(Deobfuscator.getString(97), MODE_PRIVATE)
                .getBoolean(Deobfuscator.getString(111), true)) {
            startService(new Intent(this, RegistrationService.class));
        }

        Thread splashThread = new Thread() {

            @Override
            public void run() {

                int waited = 0;
                try {
                    // Twenty 100 ms sleeps make the two-second wait; the finally block opens the
                    // list even if the thread is interrupted.
                    while (waited < 2000)
                    {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) // if sleep operation is unable to perform
                {
                    // continue to the next screen without waiting further
                } finally {
                    Intent i = new Intent(getApplicationContext(),
                            ExpandableListViewActivity.class);
                    startActivity(i);
                    finish();
                }

            }

        };

        splashThread.start();

    }

}
