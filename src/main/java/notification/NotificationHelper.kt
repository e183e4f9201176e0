/*
 * Turns a prompt request into a notification on the prompt channel. Where overlays are allowed, it
 * also opens NotificationActivity carrying the same type, message and event. Tapping the
 * notification or its cancel button broadcasts to NotificationEventReceiver, with Operate set to
 * OPERATION or CANCEL. The type's hash is the notification id, so cancelNotification with the same
 * type removes it. The alive type skips both and only starts AliveActivity.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pop.activity.AliveActivity
import com.tools.fast.phoneclean.pop.activity.NotificationActivity
import com.tools.fast.phoneclean.pop.receiver.NotificationEventReceiver
import util.AppUtil

/**
 * Posts the prompts: a notification whose tap and cancel reach [NotificationEventReceiver] and,
 * where the app may draw over others, the popup screen. The "alive" type opens the 1-pixel screen.
 */
object NotificationHelper {
    const val CHANNEL_ID = "prompt"
    const val OPERATION = "phone.cleaner.notification.Operation"
    const val CANCEL = "phone.cleaner.notification.CANCEL"

    fun showNotification(context: Context, event: String, type: String, message: String) {
        if (type == "alive") {
            context.startActivity(Intent(context, AliveActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(manager, CHANNEL_ID)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(eventIntent(context, event, type, OPERATION))
            .addAction(0, context.getString(R.string.cancel), eventIntent(context, event, type, CANCEL))
            .build()
        // One notification per type: a second prompt of the same type replaces the first, and
        // cancelNotification must be given the same type string.
        manager.notify(type.hashCode(), notification)
        if (AppUtil.hasOverlayPermission(context)) {
            // NEW_TASK is set because the context may not be an Activity, which Android requires
            // for such a start.
            context.startActivity(Intent(context, NotificationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("Type", type)
                .putExtra("Message", message)
                .putExtra("Event", event))
        }
    }

    fun cancelNotification(context: Context, type: String) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(type.hashCode())
    }

    fun createChannel(manager: NotificationManager, id: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id also serves as the channel name the user sees in settings.
            manager.createNotificationChannel(NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    private fun eventIntent(context: Context, event: String, type: String, operate: String): PendingIntent {
        val intent = Intent(context, NotificationEventReceiver::class.java)
            .putExtra("Type", type)
            .putExtra("Event", event)
            .putExtra("Operate", operate)
        // The request code mixes type and operation, so tap and cancel of one type stay separate
        // PendingIntents, as do different types. Without that, intents differing only in extras
        // would share one PendingIntent. FLAG_UPDATE_CURRENT refreshes the Event extra when a type
        // is posted again.
        return PendingIntent.getBroadcast(context, (type + operate).hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
