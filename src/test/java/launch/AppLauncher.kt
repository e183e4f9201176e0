/*
 * The loop keeps one current screen. Each pass builds the activity named by the pending intent,
 * lets 100 ms of real and looper time pass, and takes the next start request. It stops after 150
 * passes in a row with no new screen, about 15 s of quiet, then prints the last screen's visible
 * texts depth first.
 */
package launch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app the way its host does (not a test; `mvn -B test -Dtest=AppLauncher`): Robolectric
 * creates the Application from the manifest, this launches the MAIN/LAUNCHER activity, runs the main
 * looper, starts each activity the app asks for, and prints the screen that shows with its texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        // Counts idle passes; it is reset whenever a screen is built.
        var quiet = 0
        while (quiet < 150) {
            val name = intent?.component?.className // system screens (permission dialogs) are not ours to start
            if (name != null) {
                val type = Class.forName(name).asSubclass(Activity::class.java)
                screen = Robolectric.buildActivity(type, intent).setup().get()
                quiet = 0
            }
            Thread.sleep(100) // work on background dispatchers runs in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The screen's own queue is read first, and the application's queue only when it is
            // empty, which catches starts from services or receivers.
            intent = screen?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            quiet++
        }
        println("Screen: ${screen?.javaClass?.name}")
        screen?.window?.decorView?.let { printTexts(it) }
    }

    private fun printTexts(view: View) {
        // An invisible view hides its whole subtree, so its children are skipped too.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
