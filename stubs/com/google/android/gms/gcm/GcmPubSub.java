package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;

/** Stand-in for Google Play services' GCM topics: a topic is kept in the app's preferences. */
public class GcmPubSub {
    private final SharedPreferences preferences;

    private GcmPubSub(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.gcm", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        if (registrationToken == null) {
            throw new IOException("no registration token");
        }
        // The real class contacts GCM servers, but this stub only saves the token.
        preferences.edit().putString(topic, registrationToken).apply();
    }
}
