/*
 * Runs on the IntentService worker thread: it fetches a GCM instance token, reports it with the
 * current time to a remote URL, then subscribes the token to a topic. Splash_Activity checks a
 * preferences flag, read through the same file and key strings. That flag is set to false only
 * when the server's JSON reply carries the expected message, so registration is retried on later
 * launches until the server confirms. Token failure returns early; report and subscription
 * failures are logged and swallowed.
 */
package com.ixvovo.class12chemistrynotes;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@Obfuscate
@SuppressLint("NewApi")
public class RegistrationService extends IntentService {

    /**
     * Opened at the start of onHandleIntent; remoteData writes the flag through it, so it must be
     * set before remoteData runs.
     */
    SharedPreferences settings;
    private String jsonStr = null;

    public RegistrationService() {
        super(Deobfuscator.getString(96));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        settings = getSharedPreferences(Deobfuscator.getString(97), MODE_PRIVATE);
        InstanceID myID = InstanceID.getInstance(this);
        String registrationToken = null;
        try {
            // getToken does blocking network work, which is why it runs here on the worker thread.
            registrationToken = myID.getToken(getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(98),
                    null);
        } catch (IOException e) {
            e.printStackTrace();
            // Without a token there is nothing to report or subscribe; the flag stays set, so the
            // next start tries again.
            return;
        }

        String datetime = getTime();

        // The report runs before the topic subscription, and the subscription is attempted
        // whatever the report's outcome.
        remoteData(Deobfuscator.getString(100), registrationToken, datetime);

        // Subscribe to a topic to receive notifications from the server.
        GcmPubSub subscription = GcmPubSub.getInstance(this);
        try {
            subscription.subscribe(registrationToken, Deobfuscator.getString(101), null);
        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    /**
     * Formats the current device time with the pattern from getString(102) and logs it before
     * returning.
     */
    private String getTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat(Deobfuscator.getString(102));
        String Datetime = dateformat.format(c.getTime());
        Log.e(Deobfuscator.getString(103), Datetime);
        return Datetime;
    }

    /**
     * Builds the URL by concatenating a prefix, appid, insid and time with fixed separators, then
     * interprets the reply. A null reply, a missing message key (JSONException) or a different
     * message all leave the flag unchanged.
     */
    private void remoteData(String appid, String insid, String time) {
        try {
            String url = Deobfuscator.getString(104) + appid + Deobfuscator.getString(105) + insid
                    + Deobfuscator.getString(106) + time;
            jsonStr = executeHttpGet(url);
            Log.e(Deobfuscator.getString(107), Deobfuscator.getString(108) + jsonStr);
            if (jsonStr != null) {
                JSONObject jsonObj = new JSONObject(jsonStr);
                if (jsonObj != null) {
                    String msg = jsonObj.getString(Deobfuscator.getString(109));
                    // trim() ignores leading or trailing whitespace in the message before the
                    // exact comparison.
                    if (msg.trim().equals(Deobfuscator.getString(110))) {

                        SharedPreferences.Editor editor = settings.edit();
                        // Clearing this flag is what stops Splash_Activity from starting the
                        // service again.
                        editor.putBoolean(Deobfuscator.getString(111), false);
                        // Commit the edits!
                        editor.commit();

                    } else {
                        Log.e(Deobfuscator.getString(112), Deobfuscator.getString(113));
                    }
                } else {
                    Log.e(Deobfuscator.getString(114), Deobfuscator.getString(115));
                }
            } else {
                Log.e(Deobfuscator.getString(116), Deobfuscator.getString(117));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole response body, or null if any step throws; each line read gets the system
     * line separator appended.
     */
    private String executeHttpGet(String URL) {
        String page = null;
        // Applies a permit-all StrictMode thread policy before the network call on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            HttpClient client = new DefaultHttpClient();
            client.getParams().setParameter(Deobfuscator.getString(118), Deobfuscator.getString(119));
            HttpGet request = new HttpGet();
            request.setURI(new URI(URL));
            HttpResponse response = client.execute(request);
            // try-with-resources closes the reader, and with it the response stream, even if
            // reading fails.
            try (BufferedReader in =
                    new BufferedReader(new InputStreamReader(response.getEntity().getContent()))) {
                StringBuffer sb = new StringBuffer(Deobfuscator.getString(120));
                String line = Deobfuscator.getString(121);
                String NL = System.getProperty(Deobfuscator.getString(122));
                while ((line = in.readLine()) != null) {
                    sb.append(line + NL);
                }
                page = sb.toString();
            }
        } catch (Exception e) {
            Log.e(Deobfuscator.getString(123), Deobfuscator.getString(124) + e);
        }
        return page;
    }
}
