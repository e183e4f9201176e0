/*
 * Polls every 12 ms until the clean screen is resumed and the welcome flag is clear. It then flags
 * the main screen to scan again, stores the clean time and opens the result page.
 */
package app.soldania

import android.content.Intent
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import com.tools.fast.phoneclean.pages.result.ResultActivity
import settings.AppSettings
import kotlinx.coroutines.delay
import util.AppActivities
import util.FirebaseLog

/**
 * Kotlin Coroutine: 扫描清理结果页等待器
 */
suspend fun CleanResultWaiter(activity: CleanActivity) {
    while (true) {
        // 检查页面和应用活动状态
        if (!activity.paused && 
            !AppActivities.getInstance().welcomeShown) {
            break
        }
        delay(12L) // 每12ms轮询一次
    }
    
    // 记录进入结果页事件
    FirebaseLog.getInstance().logEvent("scan_result_s")
    
    MainActivity.scanOnResume = true
    
    // 保存清理时间戳
    AppSettings.instance.store.putLong(
        "last_clean_tms", 
        System.currentTimeMillis()
    )
    
    // 跳转到结果页
    val intent = Intent(activity, ResultActivity::class.java)
    // timestamp holds the total size that ActionClickListener saved on click, so this sends the
    // cleaned size.
    intent.putExtra("size", activity.timestamp)
    intent.putExtra("entry", "CleanActivity")
    activity.startActivity(intent)
    activity.finish()
}
