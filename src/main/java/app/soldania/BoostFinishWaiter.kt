/*
 * Closes the boost screen at once if the welcome flag is set. Otherwise it polls every 12 ms until
 * the activity is no longer paused, then shows the ph_clean ad and launches BoostResultWaiter from
 * the ad callback.
 */
package app.soldania

import com.tools.fast.phoneclean.pages.clean.BoostActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import util.AppActivities

/**
 * Kotlin Coroutine: 手机加速完成等待器
 */
suspend fun BoostFinishWaiter(activity: BoostActivity) {
    val appActivities = AppActivities.getInstance()
    
    // 检查是否需要立即关闭
    if (appActivities.welcomeShown) {
        activity.finish()
        return
    }
    
    // Suspend until page is not paused
    while (true) {
        val isPaused = activity.paused
        if (!isPaused) {
            break
        }
        delay(12L)
    }
    
    // 显示广告，回调中启动新协程等待结果
    AdManager.instance.showAd(activity, "ph_clean") {
        activity.lifecycleScope.launch {
            BoostResultWaiter(activity)
        }
    }
}
