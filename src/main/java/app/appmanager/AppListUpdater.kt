/*
 * Waits 500 ms, plus another 100 ms if the counter still trails the activity's list size, then
 * passes that list to the callback.
 */
package app.appmanager

import com.tools.fast.phoneclean.pages.apps.AppManagerActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay

/**
 * 等待应用列表加载后回调结果
 */
suspend fun AppListUpdater(
    counter: AtomicInteger,
    activity: AppManagerActivity,
    onResult: (ArrayList<AppInfo>) -> Unit
) {
    // 初始延迟
    delay(500L)
    
    // 列表尚未加载完成时再等待一次
    if (counter.get() < activity.appList.size) {
        delay(100L)
    }
    
    // 返回当前列表
    val finalList = activity.appList
    onResult(finalList)
}
