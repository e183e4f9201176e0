// Stand-in for Firebase Analytics (not served): every event and user property is written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Nothing is uploaded here, unlike the real logEvent, which sends events to Google Analytics.
     */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "Logging event: " + name + (params != null ? ", params=" + params : ""));
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "Setting user property: " + name + "=" + value);
    }
}
