/*
 * Tests the app manager screen end to end, and its list adapter on its own. install registers a
 * fake package with a label, a launcher activity and storage stats; AppManagerActivity reads these
 * into rows with sizes. Clicking the rows' state icons selects them, and the uninstall button then
 * asks the system to delete each selected package. The adapter test binds one row per byte count
 * to pin down the size text at each unit threshold, then toggles selection on one row.
 */
package com.tools.fast.phoneclean.pages.apps

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.appmanager.AppInfo
import app.appmanager.AppListAdapter
import com.phone.speed.appmanager.R
import java.time.Duration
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

/** App manager: the installed apps with sizes, selection and uninstall; the row rules. */
@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun install(packageName: String, label: String, codeBytes: Long) {
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            // nonLocalizedLabel becomes the row's name, which the rows are keyed by below.
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        // A MAIN/LAUNCHER filter gives the package a launcher activity, like the installed apps
        // the screen lists.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // codeBytes is the only size set, so it alone decides the row's size text.
        shadowOf(context.getSystemService(StorageStatsManager::class.java)).addStorageStats(
            StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), StorageStats().apply { this.codeBytes = codeBytes })
    }

    @Test
    fun listsInstalledAppsAndUninstallsTheSelectedOnes() {
        // 3 * 1048576 bytes is exactly 3 MB, 2048 bytes 2 KB and 5 * 1073741824 bytes 5 GB, so no
        // decimals appear.
        install("com.example.alpha", "Alpha", 3L * 1048576)
        install("com.example.beta", "Beta", 2048L)
        install("com.example.gamma", "Gamma", 5L * 1073741824)
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_apps)
        // The apps are read on a background thread, then the list waits half a second for sizes.
        repeat(50) {
            // It sleeps only while the list is empty, giving the background read time to finish.
            // Each round also advances the looper 100 ms, 5 s in all, well past the half-second
            // wait.
            if (list.adapter!!.itemCount == 0) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Only rows attached as children are found, so all four apps must be laid out on screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        fun size(name: String) = rows.getValue(name).findViewById<TextView>(R.id.tv_size).text.toString()
        assertEquals("3 MB", size("Alpha"))
        assertEquals("2 KB", size("Beta"))
        assertEquals("5 GB", size("Gamma"))
        // This app itself is listed too; with no size from the system it shows no text.
        assertEquals("", size(activity.getString(R.string.app_name)))

        rows.getValue("Alpha").findViewById<View>(R.id.iv_state).performClick()
        rows.getValue("Gamma").findViewById<View>(R.id.iv_state).performClick()
        activity.findViewById<View>(R.id.tv_uninstall).performClick()
        val shadow = shadowOf(activity)
        // One delete request is expected per selected app; their order is not checked, hence the
        // set below.
        val asked = listOf(shadow.nextStartedActivity, shadow.nextStartedActivity)
        assertEquals(listOf(Intent.ACTION_DELETE, Intent.ACTION_DELETE), asked.map { it.action })
        assertEquals(setOf("package:com.example.alpha", "package:com.example.gamma"), asked.map { it.data.toString() }.toSet())
        // Beta was never selected, so no third request follows.
        assertNull(shadow.nextStartedActivity)
    }

    @Test
    fun rowShowsSizeByThresholdAndTogglesSelection() {
        val adapter = AppListAdapter()
        // A unit switches only above 1024 of the smaller one, so 1024 stays 1024 B and 1048576
        // stays 1024 KB, while 1025 becomes 1 KB. 1572865 bytes shows as 1.5 MB and 5905580032
        // bytes as 5.5 GB; zero shows no text.
        val cases = listOf(0L to "", 1024L to "1024 B", 1025L to "1 KB", 1048576L to "1024 KB",
            1048577L + 1048576 / 2 to "1.5 MB", 1073741824L to "1024 MB", 1073741824L * 11 / 2 to "5.5 GB")
        // Packages are named p plus the byte count, so every case is distinct and matches its
        // position.
        cases.forEach { (bytes, _) -> adapter.apps.add(AppInfo("p$bytes").apply { size = bytes }) }
        val parent = FrameLayout(context)
        cases.forEachIndexed { position, (bytes, text) ->
            val holder = adapter.onCreateViewHolder(parent, 0) as AppListAdapter.AppViewHolder
            adapter.onBindViewHolder(holder, position)
            // Each case gets a fresh holder; the message names the byte count that failed.
            assertEquals("$bytes bytes", text, holder.sizeView.text.toString())
        }

        val holder = adapter.onCreateViewHolder(parent, 0) as AppListAdapter.AppViewHolder
        adapter.onBindViewHolder(holder, 0)
        // One click sets both the model's selected flag and the view's selected state; a second
        // click clears both.
        holder.stateView.performClick()
        assertTrue(adapter.apps[0].selected && holder.stateView.isSelected)
        holder.stateView.performClick()
        assertFalse(adapter.apps[0].selected || holder.stateView.isSelected)
    }
}
