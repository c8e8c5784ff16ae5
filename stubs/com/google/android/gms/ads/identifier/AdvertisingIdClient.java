/*
 * Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier). With no
 * Play services behind it, it answers the all-zero id that the service gives when the user has
 * opted out of ad personalisation.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    /**
     * Works on the main thread too, where Play services' call throws.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info("00000000-0000-0000-0000-000000000000");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
