/*
 * Polls every 12 ms until the boost screen is resumed and the welcome flag is clear. It then logs
 * booster_result_s, opens the result page named after this activity's class, and finishes.
 */
package app.soldania

import com.tools.fast.phoneclean.pages.clean.BoostActivity
import com.tools.fast.phoneclean.pages.result.ResultActivity
import kotlinx.coroutines.delay
import util.AppActivities
import util.FirebaseLog

/**
 * Kotlin Coroutine: 手机加速结果页等待器
 */
suspend fun BoostResultWaiter(activity: BoostActivity) {
    while (true) {
        val isPaused = activity.paused
        val appActivities = AppActivities.getInstance()
        
        if (!isPaused && !appActivities.welcomeShown) {
            break
        }
        delay(12L)
    }
    
    // 记录进入结果页事件
    FirebaseLog.getInstance().logEvent("booster_result_s")
    
    // 启动结果页
    ResultActivity.start(activity, activity.javaClass.simpleName)
    activity.finish()
}
