/*
 * Replacement for Firebase Remote Config (FirebaseRemoteConfig). With no Firebase project behind it,
 * the published parameters come from a local file that one setting names: the system property
 * firebase.remoteConfig holds its path, and the file holds a JSON object of parameter key to value, as
 * Remote Config publishes them. fetchAndActivate reads it and activates its values; unset, nothing is
 * activated, and an unreadable file fails the fetch. Keys that are not activated read as Remote
 * Config's defaults ("" and 0).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "firebase.remoteConfig";

    private FirebaseRemoteConfigSettings settings;
    private volatile Map<String, String> activated = Collections.emptyMap();

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Kept but never read: fetch timeout and minimum interval have no effect here.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with true when the fetched values differ from those activated before. */
    public Task<Boolean> fetchAndActivate() {
        // Reads the file on every call; no fetch is throttled as in Remote Config.
        String source = System.getProperty(SOURCE_PROPERTY);
        if (source == null) {
            return Tasks.forResult(false);
        }
        try {
            JSONObject published = new JSONObject(new String(Files.readAllBytes(Paths.get(source)), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = published.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, published.get(key).toString());
            }
            boolean changed = !fetched.equals(activated);
            activated = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
