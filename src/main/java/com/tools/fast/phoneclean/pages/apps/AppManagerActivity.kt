/*
 * App loading runs once per creation in lifecycleScope. The package query and the per-app size
 * requests run on the IO dispatcher, and the results land in appList on the main thread.
 * AppListUpdater, sharing the size counter, then delivers the list that replaces the adapter's
 * rows. The back and action buttons are wired to NavigateBackListener and SelectionActionListener,
 * and updateSelection walks selectedPackages.
 */
package com.tools.fast.phoneclean.pages.apps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.appmanager.AppInfo
import app.appmanager.AppListAdapter
import app.appmanager.AppListUpdater
import app.appmanager.AppSizeTask
import app.appmanager.NavigateBackListener
import app.appmanager.SelectionActionListener
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.base.BaseActivity
import databinding.ActivityAppManagerBinding
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stats.SizeObserver

/**
 * Lists the installed launchable apps with icon, name and size; the user selects some and the
 * action button asks the system to uninstall them.
 */
class AppManagerActivity : BaseActivity<ActivityAppManagerBinding>() {

    /** The listed apps; the adapter shows a copy taken once their sizes are in. */
    @JvmField
    val appList = ArrayList<AppInfo>()

    /** Rebuilt by the action button from the selected rows. */
    @JvmField
    val selectedPackages = ArrayList<String>()

    /**
     * The same adapter instance is attached in onCreate and refilled by the updater callback.
     */
    private val adapter = AppListAdapter()

    override fun createBinding(): ActivityAppManagerBinding {
        // Inflated with no parent; the binding is assembled by hand from the root and three views
        // looked up by id.
        val view = layoutInflater.inflate(R.layout.activity_app_manager, null, false)
        return ActivityAppManagerBinding(view as ConstraintLayout, view.findViewById(R.id.back),
            view.findViewById(R.id.rv_apps), view.findViewById(R.id.tv_uninstall))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(NavigateBackListener(this))
        binding.tvUninstall.setOnClickListener(SelectionActionListener(this))
        binding.rvApps.layoutManager = LinearLayoutManager(this)
        binding.rvApps.adapter = adapter

        lifecycleScope.launch {
            // One counter is shared by every AppSizeTask and by AppListUpdater.
            val counter = AtomicInteger(0)
            // withContext suspends until loading finishes, so addAll runs back on the main thread.
            appList.addAll(withContext(Dispatchers.IO) { loadApps(counter) })
            AppListUpdater(counter, this@AppManagerActivity) { list ->
                adapter.apps.clear()
                adapter.apps.addAll(list)
                // A full refresh, since the whole list was replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * One entry per package that has a launcher activity, with its label and icon; each one's size
     * is asked for through an AppSizeTask that counts itself done on counter.
     */
    private fun loadApps(counter: AtomicInteger): List<AppInfo> {
        val apps = ArrayList<AppInfo>()
        val intent = Intent(Intent.ACTION_MAIN, null)
        // ACTION_MAIN with CATEGORY_LAUNCHER matches only activities that show in the launcher.
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        for (resolveInfo in packageManager.queryIntentActivities(intent, 0)) {
            val app = AppInfo(resolveInfo.activityInfo.packageName)
            // AppInfo equality is by package, so a second launcher activity adds no row.
            if (apps.contains(app)) {
                continue
            }
            app.label = resolveInfo.activityInfo.applicationInfo.loadLabel(packageManager).toString()
            app.icon = resolveInfo.activityInfo.applicationInfo.loadIcon(packageManager)
            apps.add(app)
            // Size queries start while the list is still being built, one per kept package.
            SizeObserver.query(this, app.packageName, AppSizeTask(app, counter))
        }
        return apps
    }

    /**
     * Asks the system to uninstall each selected package; the system confirms each with the user.
     */
    fun updateSelection() {
        for (packageName in selectedPackages) {
            // Each package gets its own ACTION_DELETE intent on a package: URI, started one after
            // another. An empty selection starts nothing, and the list is left as it was.
            startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
        }
    }
}
