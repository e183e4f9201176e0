/*
 * Drives CleanActivity through a scan of external storage, the user unpicking groups, and the
 * clean itself, then checks the hand-over to ResultActivity. Helpers grant storage permission,
 * write zero-filled files of a given size, pump the main looper until a condition holds, and find
 * a list row by its title. Each test starts with a last-clean time of 0, because a clean less than
 * two minutes ago skips the scan. Without permission the screen only closes.
 */
package com.tools.fast.phoneclean.pages.clean

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieTask
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.result.ResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import util.AppActivities
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CleanActivityTest {

    @Before
    fun setUp() {
        // Lottie parses inline, so animation clips are ready on the thread that plays them.
        LottieTask.EXECUTOR = Executor { it.run() }
        // Zero keeps the two-minute shortcut from firing in tests that expect a scan.
        AppSettings.instance.store.putLong("last_clean_tms", 0L)
        // Activities left registered by earlier tests in this JVM are dropped.
        AppActivities.getInstance().activities.clear()
    }

    private fun grant() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun put(path: String, size: Int): File {
        val f = File(Environment.getExternalStorageDirectory(), path)
        f.parentFile!!.mkdirs()
        f.writeBytes(ByteArray(size))
        return f
    }

    /**
     * Each round gives background work 10 ms of real sleep and the looper 100 ms of time. After
     * 400 rounds, about 4 s real and 40 s of looper time, it fails with what was awaited.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("$what did not happen")
    }

    private fun scanned(): CleanActivity {
        val a = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        // The clean group turns visible once the scan has filled the list.
        idleUntil("the scan") { a.cleanBinding.groupClean.visibility == View.VISIBLE }
        return a
    }

    /**
     * Only attached children are searched, so the row must be laid out; the title is compared with
     * the name view's text.
     */
    private fun row(a: CleanActivity, title: String): View {
        val rv = a.cleanBinding.rvContent
        for (i in 0 until rv.childCount) {
            val v = rv.getChildAt(i)
            if (v.findViewById<TextView>(R.id.tv_name).text == title) return v
        }
        throw AssertionError("no row $title")
    }

    @Test
    fun cleanDeletesThePickedJunkAndShowsTheFreedSize() {
        grant()
        val apk = put("Download/old.apk", 3000)
        val picked = mapOf(
            "Log Files" to put("Documents/crash.log", 1200),
            "Temp Files" to put("Pictures/edit.tmp", 700),
            "AD Junk" to put("Movies/ads/banner.dat", 900),
        )
        // Counted once, in the leftover folder, though the cache pattern fits it too.
        put("Android/data/com.gone.app/cache/data.bin", 5000)
        // The whole leftover folder is expected to go, not just its cache file.
        val residue = File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.app")
        // A music file fits no junk type and must survive the clean.
        val song = put("Music/song.mp3", 400)

        val a = scanned()
        picked.forEach { (title, f) ->
            assertEquals(Formatter.formatFileSize(a, f.length()), row(a, title).findViewById<TextView>(R.id.tv_size).text)
        }
        // formatFileSize follows the device locale, so the expected text is built the same way
        // instead of being written out.
        assertEquals(Formatter.formatFileSize(a, 5000), row(a, "App Residual").findViewById<TextView>(R.id.tv_size).text)
        assertEquals(Formatter.formatFileSize(a, 3000), row(a, "Apk Files").findViewById<TextView>(R.id.tv_size).text)

        // the user keeps the apk
        row(a, "Apk Files").findViewById<View>(R.id.iv_state).performClick()
        // Picked total 1200 + 700 + 900 + 5000 = 7800 bytes; 7800 / 1024 = 7.617..., shown with
        // two decimals as 7.62 KB.
        assertEquals("7.62", a.cleanBinding.tvNum.text)
        assertEquals("KB", a.cleanBinding.tvUnit.text)

        // vClean starts the clean; the activity finishes once it opens the result.
        a.cleanBinding.vClean.performClick()
        idleUntil("the result screen") { a.isFinishing }
        picked.values.forEach { assertFalse(it.path, it.exists()) }
        assertFalse(residue.exists())
        // The unpicked apk and the song that is not junk stay in place.
        assertTrue(apk.exists())
        assertTrue(song.exists())

        val next = shadowOf(a).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        val result = Robolectric.buildActivity(ResultActivity::class.java, next).setup().get()
        // The result screen repeats the same freed size and unit.
        assertEquals("7.62", result.findViewById<TextView>(R.id.tv_junk_size).text)
        assertEquals("KB", result.findViewById<TextView>(R.id.tv_unit).text)
    }

    @Test
    fun unpickingEverythingHidesTheCleanButton() {
        grant()
        put("Download/old.apk", 3000)
        val a = scanned()
        assertEquals(View.VISIBLE, a.cleanBinding.vClean.visibility)
        // Unpicking every junk type leaves nothing to clean.
        a.mJunkList.forEach { row(a, it.type.title).findViewById<View>(R.id.iv_state).performClick() }
        assertEquals(View.GONE, a.cleanBinding.vClean.visibility)
        assertEquals(View.GONE, a.cleanBinding.tvClean.visibility)
    }

    @Test
    fun aCleanLessThanTwoMinutesAgoGoesStraightToTheResult() {
        grant()
        // Sixty seconds ago is inside the two-minute window.
        AppSettings.instance.store.putLong("last_clean_tms", System.currentTimeMillis() - 60_000)
        val a = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        assertTrue(a.isFinishing)
        assertEquals(ResultActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutStoragePermissionTheScreenCloses() {
        // No grant() here, so storage permission is missing.
        val a = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        assertTrue(a.isFinishing)
        // Nothing is started; the screen only closes.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}
