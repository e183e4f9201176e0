/*
 * Runs the three optimize screens, BoostActivity, BatteryActivity and CpuActivity, through the
 * same checks. Each plays its stages on the main looper and ends on the optimizing text, then
 * starts ResultActivity with an entry extra naming the screen class. The back view and system back
 * both lead to MainActivity. A start carrying not_from=from_running logs a per-screen event that a
 * plain start does not.
 */
package com.tools.fast.phoneclean.pages.clean

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieTask
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.main.MainActivity
import com.tools.fast.phoneclean.pages.result.ResultActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import util.AppActivities

/** Phone boost, battery saver and CPU cooler: stages, result, back, notification start. */
@RunWith(RobolectricTestRunner::class)
class OptimizeScreensTest {

    private val screens = listOf(BoostActivity::class.java, BatteryActivity::class.java, CpuActivity::class.java)

    @Before
    fun setUp() {
        // Lottie parses on the calling thread, so each stage's clip is there when it is played.
        LottieTask.EXECUTOR = java.util.concurrent.Executor { it.run() }
        // Screens left open by earlier tests in this JVM (a welcome screen) would stop the finish.
        AppActivities.getInstance().activities.clear()
    }

    /**
     * Builds the screen through create, start and resume, with a plain intent for its class unless
     * one is given.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun runsItsStagesAndOpensTheResult(type: Class<out Activity>) {
        val activity = start(type)
        // 100 rounds of 100 ms is ten seconds of looper time, enough for every stage to run out.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(activity.getString(R.string.optimizing), activity.findViewById<TextView>(R.id.tv_content).text.toString())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component?.className)
        // The entry extra holds the simple class name of the screen that ran.
        assertEquals(type.simpleName, next.getStringExtra("entry"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun boostRunsItsStagesAndOpensTheResult() = runsItsStagesAndOpensTheResult(BoostActivity::class.java)

    @Test
    fun batteryRunsItsStagesAndOpensTheResult() = runsItsStagesAndOpensTheResult(BatteryActivity::class.java)

    @Test
    fun cpuCoolerRunsItsStagesAndOpensTheResult() = runsItsStagesAndOpensTheResult(CpuActivity::class.java)

    @Test
    fun backButtonAndBackGoHome() {
        @Suppress("DEPRECATION")
        val actions = listOf<(Activity) -> Unit>({ it.findViewById<View>(R.id.back).performClick() }, { it.onBackPressed() })
        for (type in screens) {
            for (act in actions) {
                val activity = start(type)
                act(activity)
                // The latest start (the stages may have opened the result before).
                val next = shadowOf(activity).nextStartedActivity
                // The message names the screen that failed.
                assertEquals(type.simpleName, MainActivity::class.java.name, next.component?.className)
                assertTrue(activity.isFinishing)
            }
        }
    }

    @Test
    fun startFromTheRunningNotificationLogsItsEvent() {
        val events = listOf("c_noti_ram", "c_noti_battery", "c_noti_cpu")
        // Events are read from the Robolectric log, which keeps every line written during the
        // test.
        fun logged(event: String) = ShadowLog.getLogs().any { it.msg == "Logging event: $event" }
        for (type in screens) {
            start(type)
        }
        // Plain starts log none of the three events.
        assertFalse(events.any { logged(it) })
        for ((type, event) in screens.zip(events)) {
            // Each check runs right after its own start, and none of these events was logged
            // before, so only that screen's start can have logged it.
            start(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("not_from", "from_running"))
            assertTrue(event, logged(event))
        }
    }
}
