package com.MiviLix.observer;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;

import com.MiviLix.activity.MainActionCallback;

/**
 * CallLogObserver est responsable de l'écoute des changements dans le journal d'appels.
 *
 * Quand un changement est détecté dans le journal d'appels, l'écouteur est notifié.
 */
public final class CallLogObserver extends ContentObserver {
    private final Uri callLogUri;

    public CallLogObserver(ContentResolver contentResolver, Handler handler, MainActionCallback onCallLogChanged) {
        super(handler);
        this.contentResolver = contentResolver;
        this.onCallLogChanged = onCallLogChanged;
        this.callLogUri = CallLog.Calls.CONTENT_URI;
    }

    /**
     * Enregistre le ContentObserver via ContentResolver.
     */
    public void register() {
        // Passing true also reports changes to URIs below the call log URI, not only the exact
        // one.
        contentResolver.registerContentObserver(callLogUri, true, this);
    }

    /**
     * Désenregistre le ContentObserver du ContentResolver.
     */
    public void unregister() {
        // The resolver keeps notifying this observer until this is called.
        contentResolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Runs on the Handler given to the constructor. Every change fires the callback, whatever
        // selfChange and uri say.
        onCallLogChanged.invoke();
    }

    private final ContentResolver contentResolver;
    private final MainActionCallback onCallLogChanged;
}
