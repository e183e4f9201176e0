/*
 * Runs as a started foreground service. onCreate posts an ongoing notification whose tap and four
 * buttons open the clean, boost, battery and CPU screens. It then registers one receiver under two
 * filters and sends NotificationEventReceiver the Timer operation. onDestroy undoes the
 * registration and sends Cancel, and nothing binds to the service.
 */
package com.tools.fast.phoneclean.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.clean.CpuActivity
import com.tools.fast.phoneclean.pop.receiver.NotificationEventReceiver
import com.tools.fast.phoneclean.pop.receiver.SystemEventReceiver
import notification.NotificationHelper

/**
 * Keeps the app in the foreground with a notification whose shortcuts open the features, and
 * listens for the system events that raise the prompts; the timer prompt runs while it lives.
 */
class RunningService : Service() {
    /**
     * One instance serves both filters, so the single unregisterReceiver in onDestroy drops both
     * registrations.
     */
    private val receiver = SystemEventReceiver()

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8 and later the channel has to exist before startForeground posts on it.
        NotificationHelper.createChannel(manager, CHANNEL_ID)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .setContentIntent(shortcut(CleanActivity::class.java))
            .addAction(0, getString(R.string.clean), shortcut(CleanActivity::class.java))
            .addAction(0, getString(R.string.boost), shortcut(BoostActivity::class.java))
            .addAction(0, getString(R.string.manage), shortcut(BatteryActivity::class.java))
            .addAction(0, getString(R.string.cool_down), shortcut(CpuActivity::class.java))
            .build()
        // A service started through startForegroundService has to call this soon after it starts,
        // or the system treats it as an error.
        startForeground(NOTIFICATION_ID, notification)
        registerReceiver(receiver, receiver.filter)
        registerReceiver(receiver, receiver.packageFilter)
        timer("phone.cleaner.notification.timer.Timer")
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        timer("phone.cleaner.notification.timer.Cancel")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun timer(operate: String) =
        sendBroadcast(Intent(this, NotificationEventReceiver::class.java).putExtra("Operate", operate))

    private fun shortcut(screen: Class<*>): PendingIntent {
        val intent = Intent(this, screen).putExtra("not_from", "from_running")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code comes from the class name, so each screen keeps its own code. With
        // FLAG_UPDATE_CURRENT a repeat build replaces the extras, and a mutability flag is
        // required from Android 12.
        return PendingIntent.getActivity(this, screen.name.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val CHANNEL_ID = "running"
        const val NOTIFICATION_ID = 1
    }
}
