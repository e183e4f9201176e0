/*
 * One Robolectric test walks MeActivity in order on a single instance. With the first-open time
 * stored in AppSettings, it checks the protection-days text. It then clicks share, rate, privacy
 * and the home tab, reading one started intent per click.
 */
package com.tools.fast.phoneclean.pages.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class MeActivityTest {

    @Test
    fun showsProtectionDaysSharesRatesOpensPrivacyAndHomeTabReturns() {
        // The first open was 3 days and 1 hour ago; the text counts whole days, so the extra hour
        // is dropped and 3 shows.
        AppSettings.instance.store.putLong("first_open_time", System.currentTimeMillis() - 3 * 86_400_000L - 3_600_000L)
        val a = Robolectric.buildActivity(MeActivity::class.java).setup().get()
        assertEquals("Protecting your phone for 3 days", a.requireViewById<TextView>(R.id.tv_protect).text.toString())

        a.requireViewById<View>(R.id.tv_share).performClick()
        // Share goes through a chooser, which carries the real share intent in EXTRA_INTENT.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.phone.speed.appmanager"))

        a.requireViewById<View>(R.id.tv_rateus).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.phone.speed.appmanager",
            shadowOf(a).nextStartedActivity.dataString)

        a.requireViewById<View>(R.id.tv_privacy).performClick()
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://app.example/privacy", web.getStringExtra("url"))

        a.requireViewById<View>(R.id.tab_home).performClick()
        // The home tab finishes this screen rather than starting another.
        assertTrue(a.isFinishing)
    }
}
