// Stand-in for Google Mobile Ads' MobileAds (not served): initialisation only records that it ran.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static boolean initialized;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("Ads", "Mobile Ads initialized for " + context.getPackageName());
        }
    }
}
