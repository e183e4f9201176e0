/*
 * Robolectric tests of AdManager. Ad units come from JSON config per placement and are tried in
 * priority order, and a second load during a running one reuses it. Native ads are bound into a
 * given view and container, and a full-screen ad holds back its follow-up block until dismissal.
 * The home screen fills its ad container, and a layout lacking a bound view fails with that view's
 * name.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.main.loadAdLoop
import com.google.android.gms.ads.nativead.NativeAdView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import util.AppActivities

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val id = "ca-app-pub-3940256099942544/"

    @Before
    fun setUp() {
        // The tracker is a process-wide singleton, so activities left by an earlier test would
        // otherwise stay listed.
        AppActivities.getInstance().activities.clear()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Gives up silently after ten seconds, and the caller's next assertion then reports the
        // miss.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances the main looper by 50 ms and sleeps briefly, so loader threads
            // can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * One unit entry: add is the unit id, quanz its priority and ad_format its kind.
     */
    private fun unit(add: String, quanz: String, format: String) = """{"add":"$add","eqr":"e","ad_format":"$format","quanz":"$quanz"}"""

    @Test
    fun unitsAreTriedInPriorityOrderAndAFailedLoadReportsFalse() {
        // ph_main is tried as 9 (a failing id), then 5, then 1, so unit 5 ends up serving. ph_open
        // has no unit that yields an ad.
        AdUnit.loadAdUnits("""{"ph_main":[${unit(id + "1", "1", "native")},${unit("bad", "9", "native")},${unit(id + "5", "5", "native")}],
            "ph_open":[${unit("bad", "1", "open")},${unit(id + "2", "0", "banner")}]}""")
        val manager = AdManager()
        val main = manager.loadAd("ph_main")!!
        // A second load while the first runs makes no request of its own and gets the first's result.
        assertSame(main, manager.loadAd("ph_main"))
        val open = manager.loadAd("ph_open")!!
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(runBlocking { main.await() })
        assertFalse(runBlocking { open.await() })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val adView = LayoutInflater.from(activity).inflate(R.layout.ad_main, container, false) as NativeAdView
        var shown: AdSlot? = null
        manager.showNativeAd(container, adView, "ph_main") { shown = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(id + "5", shown?.adUnit?.adUnitId)
        assertEquals("Test Ad", adView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(adView, container.getChildAt(0))
    }

    @Test
    fun showAdRunsTheBlockAtOnceWhenNothingIsLoadedAndAfterTheDismissalOtherwise() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var nothing = false
        // A fresh manager with no loaded ad must run the block synchronously.
        AdManager().showAd(activity, "ph_clean") { nothing = true }
        assertTrue(nothing)

        AdManager.instance.loadAd("ph_clean")
        // loadAd returns null once the placement already holds a loaded ad, so polling it waits
        // for the first load without starting another.
        idleUntil { AdManager.instance.loadAd("ph_clean") == null }
        var dismissed = false
        AdManager.instance.showAd(activity, "ph_clean") { dismissed = true }
        // While the ad is up the block has not run; idling the main looper then runs it.
        assertFalse(dismissed)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
        // Shown once, the interstitial is used up.
        assertNotNull(AdManager.instance.loadAd("ph_clean"))
    }

    @Test
    fun homeScreenNativeAdLandsInAdContainer() {
        MainActivity.skipAutoLoad = false
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { home.binding.adContainer.childCount > 0 }
        val adView = home.binding.adContainer.getChildAt(0) as NativeAdView
        assertEquals("Test Ad", adView.findViewById<TextView>(R.id.title).text.toString())
        assertNotNull(home.resourceHolder)
        // The activity sets the skip flag again after its own load.
        assertTrue(MainActivity.skipAutoLoad)
    }

    @Test
    fun aLayoutMissingARequiredViewThrowsNamingIt() {
        // Stops the activity's own load, so the test runs loadAdLoop itself.
        MainActivity.skipAutoLoad = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val inflater = controller.get().layoutInflater
        // Inflates ad_main's body as a view without the id.
        ReflectionHelpers.setField(inflater, "mFactorySet", false)
        // LayoutInflater accepts only one factory and the activity has set one already, hence the
        // flag reset above. Returning null leaves all other views to normal inflation.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            // A Space made without attrs gets no id, so the binding cannot find body.
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) == R.id.body) Space(context) else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
        val home = controller.start().resume().visible().get()
        var error: Throwable? = null
        // Runs the loop in the activity's scope and captures the binding's NullPointerException
        // instead of letting it escape.
        home.lifecycleScope.launch {
            try {
                loadAdLoop(home)
            } catch (e: NullPointerException) {
                error = e
            }
        }
        idleUntil { error != null }
        assertEquals("Missing required view with ID: com.phone.speed.appmanager:id/body", error?.message)
    }
}
