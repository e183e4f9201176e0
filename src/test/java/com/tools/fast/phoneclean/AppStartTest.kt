/*
 * Starts the app from its manifest under Robolectric and checks the application class, the service
 * it starts, the ad configuration it loads, and the splash screen's path to home. The first test
 * launches WelcomeActivity through the package's launcher intent. It pumps the main looper until
 * MainActivity is started, then checks the finished splash and the spent open-ad placement. The
 * second backdates the install time, looks for the retention day the splash logs as a user
 * property, and checks that back does not close the splash.
 */
package com.tools.fast.phoneclean

import ads.AdManager
import ads.AdUnit
import android.content.Intent
import android.os.Looper
import com.tools.fast.phoneclean.pages.WelcomeActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import com.tools.fast.phoneclean.service.RunningService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** App start from the manifest and the splash screen's hand-over to home. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        // Screens left open by earlier tests in this JVM would count as shown.
        AppActivities.getInstance().activities.clear()
    }

    @Test
    fun appStartsAndSplashShowsTheOpenAdThenOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // Starting the application is expected to have started RunningService, which the shadow
        // records.
        assertEquals(RunningService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // The bundled assets/config/ad was parsed, each phase in priority order.
        assertEquals(listOf("open", "interstitial"), AdUnit.adUnitsByPhase["ph_open"]!!.map { it.adFormat })
        assertEquals("native", AdUnit.adUnitsByPhase["ph_main"]!![0].adFormat)
        assertEquals("interstitial", AdUnit.adUnitsByPhase["ph_clean"]!![0].adFormat)
        assertEquals("native", AdUnit.adUnitsByPhase["ph_clean_res"]!![0].adFormat)

        // The launcher intent is resolved from the manifest, so this also checks that
        // WelcomeActivity is the launch entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup()
        val welcome = controller.get()
        var next: Intent? = null
        // The hand-over waits on work off the main thread. So each round sleeps in real time as
        // well as advancing the looper by 50 ms, within 15 s of wall time; if no start is seen,
        // next stays null and the assertion below fails.
        val end = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            next = shadowOf(welcome).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(welcome.isFinishing)
        // The progress bar stands at 1000 once the hand-over has been reached.
        assertEquals(1000, welcome.binding.progressBar.progress)
        // The app-open ad was shown and so used up: the placement loads anew.
        assertNotNull(AdManager.instance.loadAd("ph_open"))
        controller.destroy()
    }

    @Test
    fun splashCountsRetentionDaysAndIgnoresBack() {
        val app = RuntimeEnvironment.getApplication()
        // 3 * 24 * 3600 * 1000 = 259,200,000 ms, three days before now, which the splash reports
        // as day_3.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertTrue(ShadowLog.getLogs().any { it.msg == "Setting user property: retention_user=day_3" })

        @Suppress("DEPRECATION")
        controller.get().onBackPressed()
        // Back is consumed and the splash stays open.
        assertFalse(controller.get().isFinishing)
        controller.destroy()
    }
}
