/*
 * One app-wide holder; the Firebase Remote Config instance is obtained on the first config read,
 * not at construction.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Holds the remote config, created on first use. */
class RemoteConfigManager {

    companion object {
        @JvmStatic
        val instance by lazy { RemoteConfigManager() }
    }

    val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy { FirebaseRemoteConfig.getInstance() }

    val config: FirebaseRemoteConfig
        get() = remoteConfigLazy.value
}
