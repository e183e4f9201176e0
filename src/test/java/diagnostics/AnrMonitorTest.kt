/*
 * Checks that AnrMonitor saves a report for a not-responding process of this app's uid only when
 * the main thread is inside SDK code, and only once. A shadow ActivityManager always reports three
 * error states. Each round has the monitor's scheduler wait until the main thread blocks, then
 * check. The round's report files are read and deleted.
 */
package diagnostics

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.app.ActivityManager.ProcessErrorStateInfo.CRASHED
import android.app.ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
import android.content.Context
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Future
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnrMonitorTest.ErrorStates::class])
class AnrMonitorTest {

    /**
     * Offset 0 gives this process's uid and 1 another, so only the last entry is an ANR of this
     * app.
     */
    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
        @Implementation
        protected fun getProcessesInErrorState() = listOf(state(CRASHED, 0, "crash"), state(NOT_RESPONDING, 1, "other"),
            state(NOT_RESPONDING, 0, "ANR"))

        private fun state(condition: Int, uidOffset: Int, message: String) = ProcessErrorStateInfo()
            .also { it.condition = condition; it.uid = Process.myUid() + uidOffset; it.shortMsg = message }
    }

    private fun reportsWhileMainWaits(manager: ActivityManager, mainInSdk: Boolean): List<String> {
        // The monitor's own thread samples the main thread once it waits, inside SDK code or not.
        val main = Thread.currentThread()
        val check = AnrMonitor.scheduler.submit {
            // Spins until the main thread is parked in get(), so the check samples it inside that
            // call.
            while (main.state != Thread.State.WAITING) Thread.yield()
            AnrMonitor.checkAnrState(manager)
        }
        // invokeMethodQuietly calls get() by reflection from SDK code, so the waiting main thread
        // has SDK frames on its stack; the plain call has none.
        if (mainInSdk) Utility.invokeMethodQuietly(check, Future::class.java.getMethod("get")) else check.get()
        return InstrumentUtility.listAnrReportFiles().map { file -> file.readText().also { file.delete() } }
    }

    @Test
    fun anrOfThisUidIsSavedOnceWhileTheMainThreadRunsSdkCode() {
        val context = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("token")
        FacebookSdk.setAutoInitEnabled(false)
        // An executor that drops every task, so the SDK's own background work never runs.
        FacebookSdk.setExecutor { }
        FacebookSdk.sdkInitialize(context)
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Rounds false, true, true give 0 with no SDK frames, 1 for the first SDK-frame sample,
        // and 0 when the same ANR is seen again.
        val saved = listOf(false, true, true).map { reportsWhileMainWaits(manager, it) }
        assertEquals(listOf(0, 1, 0), saved.map { it.size })
        assertTrue(saved[1][0].contains("\"reason\":\"ANR\""))
    }
}
