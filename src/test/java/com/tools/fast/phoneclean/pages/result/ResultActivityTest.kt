/*
 * Robolectric tests open ResultActivity with an entry name and a freed size as extras, and check
 * what it shows. The entry decides which of the five feature cards is hidden, and whether the
 * optimized text shows; after a clean, the size shows instead. A card click must start its feature
 * and finish this screen. The clean card must first get storage permission, through the same
 * played dialog answer the main screen's tests use.
 */
package com.tools.fast.phoneclean.pages.result

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * The five feature cards; hidden() lists the GONE ones in this order, so expected lists must
     * follow it.
     */
    private val cards = listOf(R.id.layout_clean, R.id.layout_Boost, R.id.layout_battery, R.id.layout_cpu, R.id.layout_app)

    private fun open(entry: String?, size: Long = 0L): ResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResultActivity::class.java)
            .putExtra("entry", entry).putExtra("size", size)
        return Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
    }

    private fun hidden(a: Activity) = cards.filter { a.requireViewById<View>(it).visibility == View.GONE }

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()

    /** The next screen started, past the system's permission dialog. */
    private fun started(a: Activity) =
        generateSequence { shadowOf(a).nextStartedActivity }.mapNotNull { it.component?.className }.firstOrNull()

    /** The user answers the system's permission dialog. */
    private fun answer(a: Activity, grant: Boolean) {
        val dialog = generateSequence { shadowOf(a).nextStartedActivity }.first { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        if (grant) shadowOf(a.application).grantPermissions(*perms) else shadowOf(a.application).denyPermissions(*perms)
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(2) { if (grant) 0 else -1 })
        shadowOf(a).receiveResult(dialog, Activity.RESULT_OK, result)
    }

    @Test
    fun afterACleanShowsTheFreedSizeAndACardOpensItsFeature() {
        // 3 MiB + 512 KiB = 3670016 bytes = 3.5 MB, split between the number and the unit views.
        val a = open("CleanActivity", 3L * 1024 * 1024 + 512 * 1024)
        assertEquals("3.5" to "MB", text(a, R.id.tv_junk_size) to text(a, R.id.tv_unit))
        // After a clean the freed size takes the place of the optimized text.
        assertEquals(View.GONE, a.requireViewById<View>(R.id.tv_optimized).visibility)
        assertEquals(listOf(R.id.layout_clean), hidden(a))
        // Only the shape is checked, so any number passes.
        assertTrue(text(a, R.id.tv_booster).matches(Regex("Boost your phone by \\d+%")))
        assertTrue(text(a, R.id.tv_battery).matches(Regex("Extend battery life by \\d+ minutes")))

        a.requireViewById<View>(R.id.layout_Boost).performClick()
        assertEquals(BoostActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun eachEntryHidesItsOwnCardAndBackGoesHome() {
        // MainActivity as the entry hides the clean card as well, and an unknown entry hides none;
        // every case here still shows the optimized text.
        mapOf(
            "BoostActivity" to listOf(R.id.layout_Boost), "BatteryActivity" to listOf(R.id.layout_battery),
            "CpuActivity" to listOf(R.id.layout_cpu), "AppManagerActivity" to listOf(R.id.layout_app),
            "MainActivity" to listOf(R.id.layout_clean), "Unknown" to emptyList(),
        ).forEach { (entry, gone) ->
            val a = open(entry)
            // The entry is the assertion message, so a failure names its case.
            assertEquals(entry, gone, hidden(a))
            assertEquals(entry, View.VISIBLE, a.requireViewById<View>(R.id.tv_optimized).visibility)
        }
        val a = open("Unknown")
        a.requireViewById<View>(R.id.back).performClick()
        assertEquals(MainActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun cleanCardOpensCleanOnlyWithStoragePermission() {
        val a = open("BoostActivity")
        // Coming from Boost, the clean card is shown; without permission a click asks with request
        // code 101.
        a.requireViewById<View>(R.id.layout_clean).performClick()
        assertEquals(101, shadowOf(a).lastRequestedPermission.requestCode)
        answer(a, false)
        assertNull(started(a))

        a.requireViewById<View>(R.id.layout_clean).performClick()
        answer(a, true)
        assertEquals(CleanActivity::class.java.name, started(a))
        // After a granted dialog, Clean opens but this screen stays. Only a click made with
        // permission already held finishes it, as the next step shows.
        assertFalse(a.isFinishing)

        a.requireViewById<View>(R.id.layout_clean).performClick()
        assertEquals(CleanActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }
}
