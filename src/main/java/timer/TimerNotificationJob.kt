/*
 * Suspends forever, posting the timer notification once every hour until the calling coroutine is
 * cancelled.
 */
package timer

import android.content.Context
import com.tools.fast.phoneclean.pop.receiver.NotificationEventReceiver
import kotlinx.coroutines.delay
import notification.NotificationHelper

/** How long the timer waits between two prompts. */
const val TIMER_INTERVAL_MS = 60 * 60 * 1000L

/** Until it is cancelled, posts the "timer" prompt once each interval. */
suspend fun TimerNotificationJob(receiver: NotificationEventReceiver, context: Context) {
    while (true) {
        // Waiting first means the first prompt comes a full interval after start, and a
        // cancellation ends the loop at this suspension.
        delay(TIMER_INTERVAL_MS)
        NotificationHelper.showNotification(context, "timer", "clean", "Junk files are piling up, clean them now")
    }
}
