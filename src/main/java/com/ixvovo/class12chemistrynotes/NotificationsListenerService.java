/*
 * Receives GCM messages entirely through GcmListenerService's inherited behaviour, adding no
 * overrides.
 */
package com.ixvovo.class12chemistrynotes;

import com.google.android.gms.gcm.GcmListenerService;

import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class NotificationsListenerService extends GcmListenerService {
}
