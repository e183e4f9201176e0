/*
 * Robolectric tests cover the app's prompts. These are the ongoing notification RunningService
 * posts with its shortcuts, the prompts it posts on charging and app removal, and
 * NotificationActivity pop-ups with their sizes. They also cover the alive screen tied to screen
 * off and on, and NotificationEventReceiver's timer job and click logging. Broadcasts are
 * delivered through the main looper, so every send is followed by idle(). Notifications are read
 * from the shadow NotificationManager, and their pending intents are fired to see which screen
 * opens.
 */
package com.tools.fast.phoneclean.pop

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.clean.CpuActivity
import com.tools.fast.phoneclean.pop.activity.AliveActivity
import com.tools.fast.phoneclean.pop.activity.NotificationActivity
import com.tools.fast.phoneclean.pop.receiver.NotificationEventReceiver
import com.tools.fast.phoneclean.service.RunningService
import notification.WindowLayoutListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import utils.DisplayUtils

@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Runs queued main-looper work, which is where sent broadcasts reach their receivers.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Not made visible: its window listener sets the window's size on every layout pass, which
    // under Robolectric lays the window out again without end.
    private fun popup(intent: Intent) =
        Robolectric.buildActivity(NotificationActivity::class.java, intent).create().start().resume().get()

    private fun action(type: String, event: String, operate: String) =
        Intent(app, NotificationEventReceiver::class.java)
            .putExtra("Type", type).putExtra("Event", event).putExtra("Operate", operate)

    @Test
    fun serviceShortcutsAndPowerPromptOpenTheirScreens() {
        // Creating the service posts its ongoing notification; single() fails if anything else was
        // posted.
        Robolectric.buildService(RunningService::class.java).create()
        val running = notifications.allNotifications.single()
        // savedIntent is the intent the second action's PendingIntent was built from, so it can be
        // read without firing it.
        val shortcut = shadowOf(running.actions[1].actionIntent).savedIntent
        assertEquals(BoostActivity::class.java.name, shortcut.component!!.className)
        assertEquals("from_running", shortcut.getStringExtra("not_from"))

        // Charging makes the service post the power prompt, picked out by its text since the
        // ongoing notification is also there.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle()
        val power = notifications.allNotifications.single { it.extras.getCharSequence("android.text") ==
            "Detected some apps slowing down charging speed, Click to Improve" }

        // Firing the prompt starts Battery and logs p_charge_c under the FA tag.
        power.contentIntent.send()
        idle()
        assertEquals(BatteryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg == "Logging event: p_charge_c" })
    }

    @Test
    fun eachPopupShowsItsMessageAndOpensItsScreen() {
        for ((type, screen) in listOf("power" to BatteryActivity::class.java, "uninstall" to CleanActivity::class.java,
                "cpu" to CpuActivity::class.java)) {
            val intent = Intent(app, NotificationActivity::class.java).putExtra("Type", type)
                .putExtra("Message", "msg $type").putExtra("Event", "screen_on")
            val popup = popup(intent)
            assertEquals("msg $type", popup.findViewById<TextView>(R.id.message).text.toString())
            popup.findViewById<TextView>(R.id.operate).performClick()
            assertEquals(screen.name, shadowOf(popup).nextStartedActivity.component!!.className)
            assertTrue(popup.isFinishing)
        }
    }

    @Test
    fun popupSizeFollowsItsKind() {
        // Heights in dp by kind, converted with the pop-up's own density, so the check holds on
        // any screen.
        for ((type, height) in listOf("uninstall" to 290, "power" to 272, "booster" to 148)) {
            val intent = Intent(app, NotificationActivity::class.java).putExtra("Type", type)
            val popup = popup(intent)
            // Called by hand because the pop-up is never laid out.
            WindowLayoutListener(popup).onGlobalLayout()
            assertEquals(DisplayUtils.dpToPx(popup, height).toInt(), popup.window.attributes.height)
        }
    }

    @Test
    fun screenOffOpensTheAliveScreenAndScreenOnFinishesIt() {
        Robolectric.buildService(RunningService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        val alive = shadowOf(app).nextStartedActivity
        assertEquals(AliveActivity::class.java.name, alive.component!!.className)
        // Built from the started intent so it gets the same extras the service sent.
        val activity = Robolectric.buildActivity(AliveActivity::class.java, alive).setup().get()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun timerStartsAndCancelStopsItsJob() {
        // The Timer operation starts timerJob; Cancel with the same type and event must cancel
        // that same job object.
        app.sendBroadcast(action("clean", "timer", "phone.cleaner.notification.timer.Timer"))
        idle()
        val job = NotificationEventReceiver.timerJob!!
        assertTrue(job.isActive)
        app.sendBroadcast(action("clean", "timer", "phone.cleaner.notification.timer.Cancel"))
        idle()
        assertTrue(job.isCancelled)
    }

    @Test
    fun theServiceRunsTheTimerWhileItLives() {
        // timerJob is static, so a job left by an earlier test is cleared first; otherwise it
        // could be read instead of the service's.
        NotificationEventReceiver.timerJob = null
        val service = Robolectric.buildService(RunningService::class.java).create()
        idle()
        val job = NotificationEventReceiver.timerJob!!
        assertTrue(job.isActive)
        // Destroying the service cancels its timer.
        service.destroy()
        idle()
        assertTrue(job.isCancelled)
    }

    @Test
    fun anAppRemovalPostsTheUninstallPromptAndAReplacementDoesNot() {
        Robolectric.buildService(RunningService::class.java).create()
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.gone.app"))
        val text = "Detected junk files left by the removed app, Click to Clean"
        // A copy with EXTRA_REPLACING set means the app is updated, not removed, and must post
        // nothing; the original intent stays without the extra.
        app.sendBroadcast(Intent(removed).putExtra(Intent.EXTRA_REPLACING, true))
        idle()
        assertFalse(notifications.allNotifications.any { it.extras.getCharSequence("android.text") == text })
        app.sendBroadcast(removed)
        idle()
        notifications.allNotifications.single { it.extras.getCharSequence("android.text") == text }.contentIntent.send()
        idle()
        assertEquals(CleanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachEventLogsItsClick() {
        // Only the event changes, so each log name depends on the event alone; the booster type
        // opens Boost, checked once after the loop.
        for ((event, log) in listOf("screen_on" to "p_unlock_c", "timer" to "p_time_c", "uninstall" to "p_uninstall_c")) {
            app.sendBroadcast(action("booster", event, "phone.cleaner.notification.Operation"))
            idle()
            assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg == "Logging event: $log" })
        }
        assertEquals(BoostActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
