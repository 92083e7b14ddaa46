/*
 * Robolectric tests of the push messaging services. RegistrationService is run directly to check
 * what it logs and which topic token it saves. NotificationsListenerService is started with a
 * RECEIVE intent to check the notification it posts.
 */
package com.ixvovo.class12chemistrynotes;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLog;

import io.michaelrocks.paranoid.Deobfuscator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(MessagingTest.Runner.class)
public class MessagingTest {

    /** Keeps httpclient's org.apache.http out of the sandbox, where android-all has its own. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration, so only this one package changes and
            // everything else is still instrumented as usual.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http").build();
        }
    }

    @Test
    public void registrationLogsTheFailedReportAndSubscribesTheTopic() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationService.class);
        // onHandleIntent is called directly on the created service, not through startService, so
        // its work runs synchronously on the test thread.
        Robolectric.buildService(RegistrationService.class, intent).create().get().onHandleIntent(intent);
        boolean reportFailed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Deobfuscator.getString(123))) {
            // With |=, any single ERROR entry with that prefix satisfies the check, whatever else
            // is logged under the tag.
            reportFailed |= item.type == Log.ERROR && item.msg.startsWith(Deobfuscator.getString(124));
        }
        assertTrue(reportFailed);
        // The stub GcmPubSub stores a topic's token under the topic name in this preferences file.
        // The stub InstanceID token is its id, a colon and the authorized entity, so the suffix
        // checks the entity passed to getToken.
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.gcm", Context.MODE_PRIVATE)
                .getString(Deobfuscator.getString(101), "");
        assertTrue(token, token.endsWith(":000000000000"));
    }

    @Test
    public void aPushMessageIsShownAsANotification() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "New notes").putExtra("message", "Chapter 3 is out");
        // startCommand delivers the intent to onStartCommand, where the RECEIVE action routes the
        // extras to onMessageReceived.
        Robolectric.buildService(NotificationsListenerService.class, message).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New notes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Chapter 3 is out", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
