package com.tools.fast.phoneclean.pop.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.clean.CpuActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.NotificationHelper
import timer.TimerNotificationJob
import util.FirebaseLog

class NotificationEventReceiver: BroadcastReceiver() {
    companion object {
        // Kept across broadcasts: the manifest makes a new receiver for each one.
        var timerJob: Job? = null
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val type = intent.getStringExtra("Type") ?: ""
            val event = intent.getStringExtra("Event") ?: ""
            NotificationHelper.cancelNotification(context, type)
            val operate = intent.getStringExtra("Operate")
            when (operate) {
                "phone.cleaner.notification.Operation" -> {
                    val intent = Intent()
                    when (type) {
                        "cpu" -> intent.setClass(context, CpuActivity::class.java)
                        "booster" -> intent.setClass(context, BoostActivity::class.java)
                        "battery" -> intent.setClass(context, BatteryActivity::class.java)
                        "clean" -> intent.setClass(context, CleanActivity::class.java)
                        "uninstall" -> intent.setClass(context, CleanActivity::class.java)
                        "power" -> intent.setClass(context, BatteryActivity::class.java)
                        else -> intent.setClass(context, CleanActivity::class.java)
                    }
                    when (event) {
                        "screen_on" -> FirebaseLog.getInstance().logEvent("p_unlock_c")
                        "power" -> FirebaseLog.getInstance().logEvent("p_charge_c")
                        "timer" -> FirebaseLog.getInstance().logEvent("p_time_c")
                        "uninstall" -> FirebaseLog.getInstance().logEvent("p_uninstall_c")
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("From_Notification", type) // pass variable to activity
                    context.startActivity(intent)
                }
                "phone.cleaner.notification.CANCEL" -> {
                    NotificationHelper.cancelNotification(context, type)
                }
                "phone.cleaner.notification.timer.Cancel" -> {
                    timerJob?.cancel()
                }
                "phone.cleaner.notification.timer.Timer" -> {
                    timerJob?.cancel()
                    timerJob = GlobalScope.launch(Dispatchers.Default) {
                        TimerNotificationJob(this@NotificationEventReceiver, context)
                    }
                }
            }
        }
    }
}
