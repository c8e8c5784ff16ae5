/*
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig). With no Firebase project or network
 * behind it, a fetch activates nothing: fetchAndActivate completes with false.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseRemoteConfig {
    private FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Nothing is ever activated, so every key reads as Remote Config's default string, "". */
    public String getString(String key) {
        return "";
    }
}
