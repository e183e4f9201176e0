/*
 * Ends the clean page: it closes straight away behind the welcome screen; otherwise, after
 * resuming, it shows the ph_clean ad before the result step.
 */
package app.soldania

import com.tools.fast.phoneclean.pages.clean.CleanActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import util.AppActivities

/**
 * Kotlin Coroutine: junk clean finish waiter
 */
suspend fun CleanFinishWaiter(activity: CleanActivity) {
    // While the welcome screen is up, the page closes without the ad or the result page.
    if (AppActivities.getInstance().welcomeShown) {
        activity.finish()
        return
    }

    // 等待页面恢复
    while (activity.paused) {
        delay(12L)
    }

    // 显示广告，回调中启动新协程等待结果
    AdManager.instance.showAd(activity, "ph_clean") {
        // The result wait starts only from the ad's callback and is cancelled with the activity's
        // lifecycle.
        activity.lifecycleScope.launch {
            CleanResultWaiter(activity)
        }
    }
}
