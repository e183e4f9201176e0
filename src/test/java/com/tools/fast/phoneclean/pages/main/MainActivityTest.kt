/*
 * Robolectric tests drive MainActivity: tiles and the Me tab must start their screens, and the
 * header must estimate the junk in external storage. The scan button must reach Clean only with
 * storage permission. A resume must either show the running animation or scan again, depending on
 * the time of the last clean. The helpers read started intents, play the answer to the permission
 * dialog and step the looper until the scan ends.
 */
package com.tools.fast.phoneclean.pages.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.apps.AppManagerActivity
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.clean.CpuActivity
import com.tools.fast.phoneclean.pages.widget.ScanningLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The next screen started, past the system's permission dialog. */
    private fun started(a: Activity) =
        generateSequence { shadowOf(a).nextStartedActivity }.mapNotNull { it.component?.className }.firstOrNull()

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()

    /** The user answers the system's permission dialog. */
    private fun answer(a: Activity, grant: Boolean) {
        // Drains started intents up to the permission request. The sequence ends at the first
        // null, so first() throws if no request was made, and any intents ahead of the request are
        // dropped.
        val dialog = generateSequence { shadowOf(a).nextStartedActivity }.first { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        // The permission state is set before the result arrives, so a permission check made while
        // handling the result agrees with it.
        if (grant) shadowOf(a.application).grantPermissions(*perms) else shadowOf(a.application).denyPermissions(*perms)
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(2) { if (grant) 0 else -1 })
        shadowOf(a).receiveResult(dialog, Activity.RESULT_OK, result)
    }

    /** Lets the background scan and the 2.5 s hold run until the header shows SCANNED. */
    private fun awaitScanned(a: Activity) {
        // Up to 300 rounds, each moving the looper clock 100 ms and sleeping 20 ms for the scan's
        // background threads: about 30 s of looper time before giving up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (text(a, R.id.tv_scan) == a.getString(R.string.clean)) return
            Thread.sleep(20)
        }
        fail("the estimate did not finish")
    }

    @Test
    fun tilesAndMeTabOpenTheirScreens() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each click is checked before the next, and started() takes intents off the queue, so one
        // tile's screen cannot pass for another's.
        mapOf(
            R.id.v_boost to BoostActivity::class.java, R.id.v_battery to BatteryActivity::class.java,
            R.id.v_cpu to CpuActivity::class.java, R.id.v_app to AppManagerActivity::class.java,
            R.id.tab_me to MeActivity::class.java,
        ).forEach { (id, screen) ->
            a.requireViewById<View>(id).performClick()
            assertEquals(screen.name, started(a))
        }
    }

    @Test
    fun homeEstimateShowsTheJunkFoundInExternalStorage() {
        // A 3000-byte apk in Download is the only junk: 3000 / 1024 = 2.93 KB, the number shown in
        // tv_junk and the unit in tv_found.
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old.apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(3000))
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitScanned(a)
        assertEquals("2.93", text(a, R.id.tv_junk))
        assertEquals("KB junk found", text(a, R.id.tv_found))
    }

    @Test
    fun scanTapOpensCleanOnlyAfterStoragePermissionIsGranted() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        answer(a, true) // a grant of the request made at start opens nothing
        assertNull(started(a))
        // Revoke again so the taps below start without permission and must ask.
        shadowOf(a.application).denyPermissions(*perms)

        a.requireViewById<View>(R.id.scan).performClick()
        assertEquals(101, shadowOf(a).lastRequestedPermission.requestCode)
        answer(a, false)
        assertNull(started(a))

        a.requireViewById<View>(R.id.scan).performClick()
        answer(a, true)
        assertEquals(CleanActivity::class.java.name, started(a))

        a.requireViewById<View>(R.id.scan).performClick()
        assertEquals(CleanActivity::class.java.name, started(a))
    }

    @Test
    fun scanOnResumeShowsRunningWithinTwoMinutesOfACleanElseScansAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        awaitScanned(a)
        MainActivity.scanOnResume = true
        // A clean 60 s ago is within the two minutes, so resume shows the running animation and
        // starts no scan.
        AppSettings.instance.store.putLong("last_clean_tms", System.currentTimeMillis() - 60_000L)
        controller.pause().resume()
        assertEquals(View.VISIBLE, a.requireViewById<View>(R.id.lottie_running).visibility)

        // A clean 180 s ago is past two minutes, so resume hides the animation and starts a new
        // scan, whose header reads scanning until it ends.
        AppSettings.instance.store.putLong("last_clean_tms", System.currentTimeMillis() - 180_000L)
        controller.pause().resume()
        assertEquals(View.INVISIBLE, a.requireViewById<View>(R.id.lottie_running).visibility)
        assertEquals(a.getString(R.string.scanning), text(a, R.id.tv_scan))
        awaitScanned(a)
    }

    @Test
    fun sizeTextChangesUnitOnlyAboveEachThreshold() {
        val scan = ScanningLayout(RuntimeEnvironment.getApplication())
        val junk = scan.requireViewById<TextView>(R.id.tv_junk)
        val found = scan.requireViewById<TextView>(R.id.tv_found)
        // A unit is kept up to 1024 of it: 1024 stays B, 1536 / 1024 = 1.5 KB, 1024 KB stays KB, 3
        // * 512 MB = 1536 MB = 1.5 GB, and 0 clears both texts.
        listOf(
            1024L to "1024 B", 1536L to "1.5 KB", 1024L * 1024 to "1024 KB", 5L * 1024 * 1024 to "5 MB",
            1024L * 1024 * 1024 to "1024 MB", 3L * 512 * 1024 * 1024 to "1.5 GB", 0L to "",
        ).forEach { (size, shown) ->
            scan.updateState(ScanningLayout.State.SCANNED, size)
            val shownFound = if (shown.isEmpty()) "" else shown.substringAfter(" ") + " junk found"
            assertEquals(shown.substringBefore(" ") to shownFound, junk.text.toString() to found.text.toString())
        }
    }
}
