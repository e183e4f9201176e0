package com.tools.fast.phoneclean

import android.content.Intent
import ads.AdUnit
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tools.fast.phoneclean.base.BaseApp
import com.tools.fast.phoneclean.service.RunningService
import config.RemoteConfigManager
import content.ServiceLauncher
import fetch.FetchCompleteListener
import java.util.concurrent.Executors
import util.AppActivities

class App : BaseApp() {

    companion object {
        @JvmStatic
        lateinit var INS: App

        @JvmStatic
        val instance: App get() = INS
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set first: the bundled config fallback and the lifecycle registration below both
        // read App.INS.
        INS = this
        ServiceLauncher.startForeground(this, Intent(this, RunningService::class.java))

        // One-time Mobile Ads SDK initialization
        MobileAds.initialize(this)

        val configManager = RemoteConfigManager.instance
        var adConfig = configManager.config.getString("remote_ad_config")
        // Fall back to the bundled ad config when no remote value is set
        if (adConfig.isNullOrEmpty()) {
            adConfig = App.INS.assets.open("config/ad").bufferedReader().use { it.readText() }
        }
        // Runs before the asynchronous fetch below completes, so a newly fetched ad config is not
        // applied by this call.
        AdUnit.loadAdUnits(adConfig)

        // Fetch and activate the remote config
        val remoteConfig = configManager.remoteConfigLazy.value as FirebaseRemoteConfig
        // The listener runs on a new single-thread executor each start.
        remoteConfig.fetchAndActivate().addOnCompleteListener(Executors.newSingleThreadExecutor(), FetchCompleteListener(configManager))

        App.INS.registerActivityLifecycleCallbacks(AppActivities.getInstance())
    }
}
