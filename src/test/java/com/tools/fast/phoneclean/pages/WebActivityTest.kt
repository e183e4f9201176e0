/*
 * Checks that WebActivity loads the page named by its url extra into its web view, and that its
 * back view finishes it.
 */
package com.tools.fast.phoneclean.pages

import android.content.Intent
import android.view.View
import com.phone.speed.appmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun webPageLoadsItsUrlAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", "https://app.example/privacy")
        val a = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The shadow web view records the last URL asked for instead of fetching anything.
        assertEquals("https://app.example/privacy", shadowOf(a.binding.web).lastLoadedUrl)
        a.requireViewById<View>(R.id.back).performClick()
        assertTrue(a.isFinishing)
    }
}
