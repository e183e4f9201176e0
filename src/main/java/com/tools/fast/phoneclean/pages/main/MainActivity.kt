/*
 * Drives the home screen: four feature tiles and a scan control each open their own screen and log
 * an event, a storage-permission check sits in front of the clean flow, and CleanMaster scans are
 * started with a ScanProgressListener built on this activity. The scan tap sets
 * cleanPendingPermission before asking for permission, so onRequestPermissionsResult can still
 * open CleanActivity once the user grants it. Each onResume logs, may start a new scan when
 * scanOnResume is set, preloads an ad slot and, unless skipAutoLoad is set, replaces any running
 * ad loop with a fresh one on the IO dispatcher.
 */
package com.tools.fast.phoneclean.pages.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.pages.apps.AppManagerActivity
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.clean.CpuActivity
import com.tools.fast.phoneclean.pages.widget.ScanningLayout
import ads.AdSlot
import ads.AdManager
import app.clean.CleanMaster
import databinding.ActivityMainBinding
import databinding.NavbarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.FirebaseLog
import settings.AppSettings
import app.main.ScanProgressListener
import app.main.loadAdLoop
import navigation.TabClickListener

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    companion object {
        /**
         * JvmField exposes both flags as plain static fields, shared by every instance of this
         * activity.
         */
        @JvmField
        var skipAutoLoad = false
        /**
         * Set to false in onCreate, since onCreate starts its own scan and the first onResume
         * would otherwise act on an earlier value.
         */
        @JvmField
        var scanOnResume = false
    }

    // Inflates the layout and binds the required child views
    override fun createBinding(): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.ad_container
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (adContainer != null) {
            id = R.id.navbar
            val navbarView = ViewBindings.findChildViewById<View>(view, id)
            if (navbarView != null) {
                // The navbar is an included layout, so it is bound with its own binding class
                // instead of being passed as a plain view.
                val navbar = NavbarBinding.bind(navbarView)
                id = R.id.scan
                val scan = ViewBindings.findChildViewById<ScanningLayout>(view, id)
                if (scan != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (title != null) {
                        id = R.id.v_app
                        val vApp = ViewBindings.findChildViewById<View>(view, id)
                        if (vApp != null) {
                            id = R.id.v_battery
                            val vBattery = ViewBindings.findChildViewById<View>(view, id)
                            if (vBattery != null) {
                                id = R.id.v_boost
                                val vBoost = ViewBindings.findChildViewById<View>(view, id)
                                if (vBoost != null) {
                                    id = R.id.v_cpu
                                    val vCpu = ViewBindings.findChildViewById<View>(view, id)
                                    if (vCpu != null) {
                                        return ActivityMainBinding(view as ConstraintLayout, adContainer, navbar, scan, title, vApp,
                                            vBattery, vBoost, vCpu)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    var resourceHolder: AdSlot? = null

    /**
     * True only between a scan tap and the next permission result; onRequestPermissionsResult
     * resets it either way.
     */
    private var cleanPendingPermission = false
    /**
     * Holds the running ad loop so onResume can cancel it before starting another, keeping at most
     * one loop per activity instance.
     */
    private var loadJob: Job? = null

    /**
     * Returns true when both storage permissions are held; otherwise it starts the system request
     * with code 101 and returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    private fun checkPermissionAndShowStorage(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            101
        )
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 101) {
            // Allow or deny is decided from the write permission alone.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                FirebaseLog.getInstance().logEvent("permission_allow")

                // The request made from onCreate leaves the flag false, so granting there only
                // logs; only a request started by the scan tile continues into CleanActivity.
                if (cleanPendingPermission) {
                    startActivity(Intent(this, CleanActivity::class.java))
                }
            } else {
                FirebaseLog.getInstance().logEvent("permission_deny")
            }

            cleanPendingPermission = false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v_boost -> {
                FirebaseLog.getInstance().logEvent("c_booster")
                startActivity(Intent(this, BoostActivity::class.java))
            }
            R.id.v_battery -> {
                FirebaseLog.getInstance().logEvent("c_battery")
                startActivity(Intent(this, BatteryActivity::class.java))
            }
            R.id.v_cpu -> {
                FirebaseLog.getInstance().logEvent("c_cpu")
                startActivity(Intent(this, CpuActivity::class.java))
            }
            R.id.v_app -> {
                FirebaseLog.getInstance().logEvent("c_app")
                startActivity(Intent(this, AppManagerActivity::class.java))
            }
            R.id.scan -> {
                FirebaseLog.getInstance().logEvent("c_scan")

                // ⭐ 标记：清理前需要检查权限
                cleanPendingPermission = true

                // Without permission the method returns here, which also skips the ad preload
                // below; the clean screen then opens from onRequestPermissionsResult if the user
                // grants.
                if (!checkPermissionAndShowStorage()) {
                    return
                }

                startActivity(Intent(this, CleanActivity::class.java))
            }
        }

        // Runs after every branch, including a null view: for v null, v?.id is null, which differs
        // from R.id.v_app, so the slot is still preloaded.
        if (v?.id != R.id.v_app) {
            AdManager.instance.loadAd("ph_clean_res")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the launch time under first_open_time only while firstOpen is 0.
        if (AppSettings.instance.firstOpen == 0L) {
            AppSettings.instance.store.putLong("first_open_time", System.currentTimeMillis())
        }
        scanOnResume = false

        binding.navbar.tabHome.isSelected = true
        binding.navbar.tabMe.isSelected = false
        binding.navbar.tabMe.setOnClickListener(TabClickListener(this))
        binding.vBoost.setOnClickListener(this)
        binding.vBattery.setOnClickListener(this)
        binding.vCpu.setOnClickListener(this)
        binding.vApp.setOnClickListener(this)
        binding.scan.setOnClickListener(this)
        // Asks for storage permission at launch; cleanPendingPermission is false here, so the
        // result is only logged.
        checkPermissionAndShowStorage()

        CleanMaster.ins.startClean(ScanProgressListener(this))
    }

    override fun onResume() {
        super.onResume()
        FirebaseLog.getInstance().logEvent("home_page_s")

        if (scanOnResume) {
            // Milliseconds since the last clean, with 0 as default, so with no record the gap is
            // huge and a new scan starts. A clean 90,000 ms ago is under the 120,000 limit and
            // just shows the running state; one 150,000 ms ago triggers a rescan.
            val time = System.currentTimeMillis() - AppSettings.instance.store.getLong("last_clean_tms", 0L)
            if (time < 120000L) {
                binding.scan.updateState(ScanningLayout.State.RUNNING, 0)
            } else {
                CleanMaster.ins.startClean(ScanProgressListener(this))
            }
        }

        // Preloaded on every resume, even when skipAutoLoad cuts the method short.
        AdManager.instance.loadAd("ph_clean")

        if (skipAutoLoad) {
            return
        }

        // Cancelling first means returning to this screen restarts the loop rather than adding a
        // second one; the job is not stopped on pause, so it runs until cancelled here, cancelled
        // with lifecycleScope on destroy, or until loadAdLoop returns.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            loadAdLoop(this@MainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad slot held in resourceHolder, if one was set.
        resourceHolder?.destroy()
    }
}
