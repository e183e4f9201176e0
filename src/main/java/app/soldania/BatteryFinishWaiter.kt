/*
 * Closes the battery screen at once if the welcome flag is set. Otherwise it polls every 12 ms
 * until the activity is no longer paused, then shows the ph_clean ad and launches
 * BatteryResultWaiter from the ad callback.
 */
package app.soldania

import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import util.AppActivities

/**
 * Kotlin Coroutine: Battery cleaning finish waiter
 */
suspend fun BatteryFinishWaiter(activity: BatteryActivity) {
    val appActivities = AppActivities.getInstance()
    
    // 检查是否需要立即关闭
    if (appActivities.welcomeShown) {
        activity.finish()
        return
    }
    
    // 等待页面恢复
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
            BatteryResultWaiter(activity)
        }
    }
}
