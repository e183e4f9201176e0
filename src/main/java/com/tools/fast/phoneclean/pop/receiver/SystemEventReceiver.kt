package com.tools.fast.phoneclean.pop.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.tools.fast.phoneclean.pop.activity.AliveActivity
import junk.JunkScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notification.NotificationHelper
import util.AppActivities
import util.AppUtil
import util.FirebaseLog
import utils.CleanUtils
import kotlin.random.Random

class SystemEventReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                (FirebaseLog.getInstance()).logEvent("p_charge_t")
                if (AppUtil.hasOverlayPermission(context)) { (FirebaseLog.getInstance()).logEvent("p_charge_s") }
                NotificationHelper.showNotification(context, "power", "power", "Detected some apps slowing down charging speed, Click to Improve")
            }
            Intent.ACTION_SCREEN_OFF -> {
                isScreenOn = false
                NotificationHelper.showNotification(context, "alive", "alive", "")
            }
            Intent.ACTION_SCREEN_ON -> {
                isScreenOn = true
                for (activity: Activity in AppUtil.toArrayList(AppActivities.getInstance().activities)) {
                    if (activity is AliveActivity) {
                        activity.finish()
                    }
                }
            }
            Intent.ACTION_USER_PRESENT-> {
                GlobalScope.launch(Dispatchers.Default) {
                    // Wait until no activity of the app is started
                    while (AppActivities.getInstance().startedCount > 0) {
                        delay(10)
                    }
                    isScreenOn = true
                    (FirebaseLog.getInstance()).logEvent("p_unlock_t")
                    val rand = Random.nextInt(4)
                    val types = arrayListOf("cpu", "battery", "clean", "booster")
                    val messages = arrayListOf(
                        "Using CPU cooler to cool down your phone",
                        "Detected some apps are consuming your battery",
                        "${CleanUtils.formatSize(JunkScanner.getJunkBytes())} Junk has been detected. Clean up now",
                        "${CleanUtils.getBoostValue()} of memory used, Tap to speed up device")
                    if (AppUtil.hasOverlayPermission(context)) { (FirebaseLog.getInstance()).logEvent("p_unlock_s") }
                    NotificationHelper.showNotification(context, "screen_on", types[rand], messages[rand])
                }
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    NotificationHelper.showNotification(context, "uninstall", "uninstall", "Detected junk files left by the removed app, Click to Clean")
                }
            }
        }
    }

    companion object {
        var isScreenOn = false
    }

    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_POWER_CONNECTED)
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_USER_PRESENT)
    }

    val packageFilter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") }

}
