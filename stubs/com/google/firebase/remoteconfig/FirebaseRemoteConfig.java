// Stand-in for Firebase Remote Config (not served): there is no server, so it holds no remote
// values; fetchAndActivate completes through a real play-services-tasks Task with nothing activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    /**
     * No initialized FirebaseApp is needed here, unlike the real getInstance, which throws
     * IllegalStateException without one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** No value is ever activated, so every key reads as the default. */
    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
