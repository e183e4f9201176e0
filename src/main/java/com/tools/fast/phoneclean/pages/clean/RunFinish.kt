/*
 * Finishes the CPU cooler run: unless the welcome screen is up, it waits for the page to be
 * resumed and shows an ad. After the ad it waits again, then logs cpu_result_s and opens the
 * result page.
 */
package com.tools.fast.phoneclean.pages.clean

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import com.tools.fast.phoneclean.pages.result.ResultActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.AppActivities
import util.FirebaseLog

/**
 * Kotlin Coroutine: CPU cooler finish, the same steps as BoostFinishWaiter and BoostResultWaiter:
 * the ph_clean ad, then the result page with this screen's entry.
 */
suspend fun runFinish(activity: CpuActivity) {
    // While the welcome screen is up, the page closes without the ad or the result page.
    if (AppActivities.getInstance().welcomeShown) {
        activity.finish()
        return
    }

    // Polls every 12 ms, so the ad is only requested once the page is in front again.
    while (activity.paused) {
        delay(12L)
    }

    AdManager.instance.showAd(activity, "ph_clean") {
        // The ad callback is not a suspend context, so the result wait runs in a new
        // lifecycle-bound coroutine.
        activity.lifecycleScope.launch {
            // Both conditions are read again here, since either may have changed while the ad was
            // up.
            while (activity.paused || AppActivities.getInstance().welcomeShown) {
                delay(12L)
            }
            FirebaseLog.getInstance().logEvent("cpu_result_s")
            ResultActivity.start(activity, activity.javaClass.simpleName)
            activity.finish()
        }
    }
}
