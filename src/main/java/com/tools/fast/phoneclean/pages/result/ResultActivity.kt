/*
 * Shows the result screen after a phone-maintenance task and offers cards that lead to the other
 * tasks. The caller passes the simple class name of the screen it came from as the "entry" extra
 * through start. onCreate uses that name to hide the card for the same task, and to choose between
 * a cleaned-size readout and a generic optimized message. Tapping a card opens that task's
 * activity and finishes this one. The clean card first goes through a storage permission check,
 * whose answer arrives in onRequestPermissionsResult. An ad load is launched once the views are
 * set up.
 */
package com.tools.fast.phoneclean.pages.result

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ads.AdSlot
import com.phone.speed.appmanager.R
import app.result.ad.ResultAdLoader
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.pages.apps.AppManagerActivity
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.clean.CpuActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import databinding.ActivityResultBinding
import app.appmanager.NavigateBackListener
import utils.CleanUtils
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultActivity : BaseActivity<ActivityResultBinding>(), View.OnClickListener {

    /**
     * Set by requestPermissions just before the clean card asks for storage access.
     * onRequestPermissionsResult opens the clean screen only while this is true and clears it
     * afterwards, so a result for request 101 with no pending tap does nothing.
     */
    private var waitingForPermission = false

    /**
     * Released in onDestroy; the ?. call skips it while it is null.
     */
    var cleanupHandle : AdSlot ? = null

    // Binds the inflated layout, failing with the id of the first missing view
    override fun createBinding(): ActivityResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_result, null, false)
        // missingId is moved to the next id before each lookup, so a null result falls through the
        // nesting with missingId still naming that view. For example, if layout_battery is absent
        // the exception reports layout_battery, and the later ids are never checked.
        var missingId = R.id.ad_container
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_container)
        if (adContainer != null) {
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
            if (back != null) {
                missingId = R.id.layout_app
                val layoutApp = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_app)
                if (layoutApp != null) {
                    missingId = R.id.layout_battery
                    val layoutBattery = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_battery)
                    if (layoutBattery != null) {
                        missingId = R.id.layout_Boost
                        val layoutBoost = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_Boost)
                        if (layoutBoost != null) {
                            missingId = R.id.layout_clean
                            val layoutClean = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_clean)
                            if (layoutClean != null) {
                                missingId = R.id.layout_cpu
                                val layoutCpu = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_cpu)
                                if (layoutCpu != null) {
                                    // This id comes from the ad SDK's resource class rather than
                                    // the app's R, so the lookup matches a view carrying that
                                    // library id.
                                    missingId = com.applovin.sdk.R.id.top
                                    val top = ViewBindings.findChildViewById<View>(view, com.applovin.sdk.R.id.top)
                                    if (top != null) {
                                        missingId = R.id.tv_battery
                                        val tvBattery = ViewBindings.findChildViewById<TextView>(view, R.id.tv_battery)
                                        if (tvBattery != null) {
                                            missingId = R.id.tv_booster
                                            val tvBooster = ViewBindings.findChildViewById<TextView>(view, R.id.tv_booster)
                                            if (tvBooster != null) {
                                                missingId = R.id.tv_cleaned
                                                val tvCleaned = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cleaned)
                                                if (tvCleaned != null) {
                                                    missingId = R.id.tv_junk_size
                                                    val tvJunkSize = ViewBindings.findChildViewById<TextView>(view, R.id.tv_junk_size)
                                                    if (tvJunkSize != null) {
                                                        missingId = R.id.tv_optimized
                                                        val tvOptimized = ViewBindings.findChildViewById<TextView>(view, R.id.tv_optimized)
                                                        if (tvOptimized != null) {
                                                            missingId = R.id.tv_unit
                                                            val tvUnit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_unit)
                                                            if (tvUnit != null) {
                                                                // The inflated root is cast to FrameLayout, so a
                                                                // layout whose root is another type would throw
                                                                // ClassCastException here.
                                                                return ActivityResultBinding(view as FrameLayout, adContainer, back,
                                                                    layoutApp, layoutBattery, layoutBoost, layoutClean, layoutCpu,
                                                                    top, tvBattery, tvBooster, tvCleaned, tvJunkSize, tvOptimized, tvUnit)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The full resource name makes the failure
        // point at the exact layout entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, entry: String) {
            // entry should be the calling screen's simple class name, because onCreate compares it
            // against simpleName values to decide which card to hide.
            val intent = Intent(activity, ResultActivity::class.java)
            intent.putExtra("entry", entry)
            activity.startActivity(intent)
        }
    }

    /**
     * Back always goes to the main screen and finishes this one, rather than returning to the task
     * screen that launched it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Each card except clean opens its screen and finishes this activity. The clean card does so
     * only when requestPermissions reports that both storage permissions are already held;
     * otherwise the click just raises the permission dialog.
     */
    override fun onClick(view: View?) {

        when(view?.id) {

            R.id.back -> {
                finish()
            }

            R.id.layout_clean -> {
                if (!requestPermissions()) {
                    return
                }
                startActivity(Intent(this, CleanActivity::class.java))
                finish()
            }

            R.id.layout_Boost -> {
                val intent = Intent(this, BoostActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.layout_battery -> {
                val intent = Intent(this, BatteryActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.layout_cpu -> {
                val intent = Intent(this, CpuActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.layout_app -> {
                val intent = Intent(this, AppManagerActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding as ActivityResultBinding
        val entry = intent.getStringExtra("entry")
        binding.back.setOnClickListener(NavigateBackListener(this))
        binding.layoutClean.setOnClickListener(this)
        binding.layoutBoost.setOnClickListener(this)
        binding.layoutBattery.setOnClickListener(this)
        binding.layoutCpu.setOnClickListener(this)
        binding.layoutApp.setOnClickListener(this)

        // All cards are shown first so that the entry check below hides at most one. An entry
        // matching none of the names, including a null one, leaves all five visible.
        binding.layoutClean.visibility = View.VISIBLE
        binding.layoutBoost.visibility = View.VISIBLE
        binding.layoutBattery.visibility = View.VISIBLE
        binding.layoutCpu.visibility = View.VISIBLE
        binding.layoutApp.visibility = View.VISIBLE

        // Both the clean screen and the main screen hide the clean card. For example, entry
        // "MainActivity" hides layout_clean and leaves boost, battery, cpu and app visible.
        if (entry == CleanActivity::class.simpleName || entry == MainActivity::class.simpleName) {
            binding.layoutClean.visibility = View.GONE
        } else if (entry == BoostActivity::class.simpleName) {
            binding.layoutBoost.visibility = View.GONE
        } else if (entry == BatteryActivity::class.simpleName) {
            binding.layoutBattery.visibility = View.GONE
        } else if (entry == CpuActivity::class.simpleName) {
            binding.layoutCpu.visibility = View.GONE
        } else if (entry == AppManagerActivity::class.simpleName) {
            binding.layoutApp.visibility = View.GONE
        }

        binding.tvBooster.text = String.format(getString(R.string.function_boost), CleanUtils.getBoostValue())

        // Counts launcher activities rather than distinct packages, so a package with two launcher
        // entries is added twice.
        val packageManager = packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val listResolveInfo = packageManager.queryIntentActivities(intent, 0)
        val list: MutableList<String> = ArrayList()
        var packageName: String?
        for (resolveInfo in listResolveInfo) {
            packageName = resolveInfo.activityInfo.packageName
            list.add(packageName)
        }
        // The battery figure is a third of that count plus a random 0 to 10. For example, 45
        // launcher entries give 15, so the shown value lands between 15 and 25 and can differ on
        // each visit.
        val appEmpty: Int = list.size/3
        binding.tvBattery.text = String.format(getString(R.string.function_battery), Random().nextInt(11) + appEmpty)

        // Only a clean entry shows the freed size. Its byte count comes from the "size" extra and
        // defaults to 0 when that extra is absent.
        if (entry == CleanActivity::class.simpleName) {
            binding.tvOptimized.visibility = View.GONE
            binding.tvJunkSize.visibility = View.VISIBLE
            binding.tvUnit.visibility = View.VISIBLE
            binding.tvCleaned.visibility = View.VISIBLE
            val items = CleanUtils.formatSize(this.intent.getLongExtra("size", 0L)).split(" ")
            // The formatted size is taken as a number and a unit separated by one space. Any other
            // split leaves both text views with their layout defaults.
            if (items.size == 2) {
                binding.tvJunkSize.text = items[0]
                binding.tvUnit.text = items[1]
            }
        } else {
            binding.tvOptimized.visibility = View.VISIBLE
            binding.tvJunkSize.visibility = View.GONE
            binding.tvUnit.visibility = View.GONE
            binding.tvCleaned.visibility = View.GONE
        }

        // Runs on the main thread inside lifecycleScope, which cancels the coroutine when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            ResultAdLoader(this@ResultActivity).load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanupHandle?.destroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the write permission is rechecked here. When it is granted, the clean screen is
            // started, but unlike the direct path in onClick this activity stays open.
            101 -> {
                if (waitingForPermission && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(Intent(this, CleanActivity::class.java))

                }
                waitingForPermission = false
            }
        }

    }

    /**
     * Returns true when both read and write storage permissions are already held, letting the
     * caller continue at once. Otherwise it starts the system request with code 101 and returns
     * false, leaving the follow-up to onRequestPermissionsResult. The waiting flag is set in
     * either case.
     */
    private fun requestPermissions(): Boolean {
        waitingForPermission = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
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
        return true
    }
}
