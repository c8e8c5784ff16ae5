/*
 * Static wrappers around typed Intent and Bundle extra lookups and OnBackInvokedDispatcher
 * registration, each taking its receiver as the first argument. The typed getParcelableExtra,
 * getSerializableExtra and getParcelable overloads that take a Class exist only from Android API
 * 33, so calls into them need that SDK level.
 */
package androidx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.dialer.model.CallInfo;

import com.inmobi.media.Z5;

import java.io.Serializable;

public abstract class y_2 {
    /**
     * Unchecked cast that throws ClassCastException when obj is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback b(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * Returns null when the extra is absent or is not a CallInfo.
     */
    public static Serializable h(Intent intent) {
        return intent.getSerializableExtra("call_info_model", CallInfo.class);
    }

    public static Object i(Intent intent) {
        return intent.getParcelableExtra("destinationUri", Uri.class);
    }

    public static Object j(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.ringtone.PICKED_URI", Uri.class);
    }

    /**
     * Registers at priority 1000000, which is above the default priority 0 that r uses, so the
     * dispatcher offers back events to this callback first.
     */
    public static void o(OnBackInvokedDispatcher onBackInvokedDispatcher, o0_2 onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static Object p(Intent intent) {
        return intent.getParcelableExtra("sourceUri", Uri.class);
    }

    public static void r(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    public static Object s(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object t(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Z5.class);
    }
}
