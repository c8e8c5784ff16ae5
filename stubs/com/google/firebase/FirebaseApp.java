/*
 * Stand-in for Firebase's FirebaseApp: the default app and its components (only Remote Config's
 * component is asked for). No registry serves Firebase here.
 */
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

    public static FirebaseApp getInstance() {
        return instance;
    }

    public <T> T get(Class<T> component) {
        return component.cast(component == RemoteConfigComponent.class ? remoteConfigComponent : null);
    }
}
