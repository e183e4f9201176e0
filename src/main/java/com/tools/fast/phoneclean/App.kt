package com.tools.fast.phoneclean

import android.content.Intent
import android.os.RemoteException
import ads.AdUnit
import com.google.android.gms.internal.ads.aw
import com.google.android.gms.internal.ads.ck
import com.google.android.gms.internal.ads.jn
import com.google.android.gms.internal.ads.nm
import com.google.android.gms.internal.ads.on
import com.google.android.gms.internal.ads.tu
import com.google.android.gms.internal.ads.xv
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.tools.fast.phoneclean.base.BaseApp
import com.tools.fast.phoneclean.service.RunningService
import config.RemoteConfigManager
import config.RemoteSettings
import content.ServiceLauncher
import fetch.ActivateContinuation
import fetch.FetchCompleteListener
import fetch.FetchContinuation
import java.util.concurrent.Executors
import tasks.IgnoreResultContinuation
import util.AppActivities
import v4.AdsLog
import wrapper.ValueWrapper

class App : BaseApp() {

    companion object {
        @JvmStatic
        lateinit var INS: App
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set first: the bundled config fallback and the lifecycle registration below both
        // read App.INS.
        INS = this
        ServiceLauncher.startForeground(this, Intent(this, RunningService::class.java))

        // One-time Mobile Ads SDK initialization
        val settings = nm.a()
        // Runs only while flags d and e are both false; d is set first under the lock on b, so a
        // later caller skips the block.
        synchronized(settings.b) {
            if (!settings.d && !settings.e) {
                settings.d = true
                try {
                    if (xv.c == null) {
                        xv.c = xv()
                    }
                    xv.c.f(this, null)
                    settings.c(this)
                    settings.c.d1(aw())
                    settings.c.a()
                    settings.c.c1(null, ValueWrapper<Any?>(null))
                    on.a(this)
                    val flag: jn<Boolean> = on.i3
                    if (!ck.d.c.a(flag) && !settings.b().endsWith("0")) {
                        AdsLog.log("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settings.g = tu(settings)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is swallowed, so start-up continues with the config steps
                    // below.
                    AdsLog.logLevel(5)
                }
            }
        }

        val configManager = RemoteConfigManager.instance
        var adConfig = RemoteSettings.getInstance().config.getString("remote_ad_config")
        // Fall back to the bundled ad config when no remote value is set
        if (adConfig.isNullOrEmpty()) {
            adConfig = App.INS.assets.open("config/ad").bufferedReader().readText()
        }
        // Runs before the asynchronous fetch below completes, so a newly fetched ad config is not
        // applied by this call.
        AdUnit.loadConfig(adConfig)

        // Fetch and activate the remote config
        val remoteConfig = configManager.remoteConfigLazy.value as FirebaseRemoteConfig
        val fetchHandler: ConfigFetchHandler = remoteConfig.f
        // Falls back to ConfigFetchHandler.i when no interval is stored.
        val interval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.i)
        // The result is discarded before the step on remoteConfig.b; the listener runs on a new
        // single-thread executor each start.
        fetchHandler.e.b().h(fetchHandler.c, FetchContinuation(fetchHandler, interval)).n(IgnoreResultContinuation.INSTANCE)
            .o(remoteConfig.b, ActivateContinuation(remoteConfig))
            .b(Executors.newSingleThreadExecutor(), FetchCompleteListener(configManager))

        App.INS.registerActivityLifecycleCallbacks(AppActivities.getInstance())
    }
}
