/*
 * Runs the launch screen: a progress bar animates toward 1000 over ten seconds while welcomeFlow
 * runs on the IO dispatcher. onCreate also clears MainActivity.skipAutoLoad and records the number
 * of calendar days since install as the "retention_user" analytics property. It then opens an
 * install-referrer connection handled by ReferrerListener and starts delayedLoad in GlobalScope.
 * The animator is kept in a field, so a later call to startProgressAnimation can cancel it and
 * restart from the bar's current value.
 */
package com.tools.fast.phoneclean.pages

import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.android.installreferrer.api.InstallReferrerClient
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.App
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import databinding.ActivityWelcomeBinding
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import settings.AppSettings
import splash.delayedLoad
import splash.ProgressUpdateListener
import splash.welcomeFlow
import util.AppActivities
import util.FirebaseLog
import util.ReferrerListener

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    override fun createBinding(): ActivityWelcomeBinding {
        val view = layoutInflater.inflate(R.layout.activity_welcome, null, false)
        var missingId = R.id.logo
        val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.logo)
        if (logo != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                return ActivityWelcomeBinding(view as ConstraintLayout, logo, progressBar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Replaces any running animation with one that runs from the bar's current progress to 1000
     * over the given milliseconds; ProgressUpdateListener receives each frame.
     */
    fun startProgressAnimation(duration: Long) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(binding.progressBar.progress, 1000)
        progressAnimator?.duration = duration
        progressAnimator?.addUpdateListener(ProgressUpdateListener(this))
        progressAnimator?.start()
    }

    var progressAnimator: ValueAnimator? = null

    /**
     * Back is ignored once AppActivities reports welcomeShown; otherwise default handling applies.
     */
    override fun onBackPressed() {
        val activities: AppActivities = AppActivities.getInstance()
        if (activities.welcomeShown) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startProgressAnimation(10000)

        // Tied to lifecycleScope, so this job is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { welcomeFlow(this@WelcomeActivity) }

        MainActivity.skipAutoLoad = false
        val firebaseLog = FirebaseLog.getInstance()
        val timestampInstall = AppSettings.instance.getTimestampInstall()
        val installDate = Date(timestampInstall)
        // Date.year counts from 1900
        val nowDate = Calendar.getInstance()
        // The install day at now's time of day, so that whole days are counted (install day is day_0).
        val installCalendar = (nowDate.clone() as Calendar).apply { this.set(installDate.year + 1900, installDate.month, installDate.date) }
        var numberOfDays = 0
        // Example: installed yesterday at 22:00 and opened now at 09:00. The calendar starts at
        // yesterday 09:00, and one step reaches today 09:00, which is not before now. The count is
        // 1, so the property is day_1.
        while (installCalendar.before(nowDate)) {
            installCalendar.add(Calendar.DAY_OF_YEAR, 1)
            numberOfDays += 1
        }
        val dayString = "day_${numberOfDays}"
        firebaseLog.analytics.setUserProperty("retention_user", dayString)

        val referrerClient = InstallReferrerClient.newBuilder(App.instance).build()
        referrerClient.startConnection(ReferrerListener(referrerClient))
        // GlobalScope is not tied to this activity, unlike the welcomeFlow job above.
        GlobalScope.launch { delayedLoad() }
    }
}
