/*
 * Carries out the cleaning behind the clean screen's animation. After a pause it loops the
 * cleaning animation, deletes the selected junk files or kills the listed background processes,
 * and keeps the loop running for at least 1800 ms before playing the finish animation once. When
 * that animation ends, a new coroutine runs CleanFinishWaiter, so the next step follows the
 * animation rather than this function's return.
 */
package app.soldania

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import anim.SimpleAnimatorListener
import com.tools.fast.phoneclean.clean.engine.CacheEnum
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import app.clean.CleanMaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kotlin Coroutine: 清理执行协程
 */
suspend fun CleanRunner(activity: CleanActivity) {
    // 扫描后暂停1800ms
    delay(1800L)
    
    // 播放清理中动画
    activity.binding.lottie.setAnimation("clean/blue/data.json")
    activity.binding.lottie.setImageAssetsFolder("clean/blue/images")
    activity.binding.lottie.setRepeatCount(-1)
    activity.binding.lottie.playAnimation()
    val startTime = System.currentTimeMillis()
    
    // 逐项清理选中的垃圾
    activity.mJunkList.forEach { cleanItem ->
        if (!cleanItem.isSelected) return@forEach
        
        // The app cache entry is handled by killing each process in the process killer's list
        // instead of deleting files.
        if (cleanItem.type === CacheEnum.AppCache) {
            val processKiller = CleanMaster.ins.processKiller
            for (packageName in processKiller.processList) {
                processKiller.activityManager.value.killBackgroundProcesses(packageName)
            }
            delay(50L)
        } else {
            cleanItem.files.forEach { file ->
                try {
                    file.delete()
                } catch (e: Exception) {
                }
            }
        }
    }
    
    // 如果操作耗时过短，补充延迟确保动画完整
    val elapsedTime = System.currentTimeMillis() - startTime
    // For example, if cleaning took 300 ms, this waits another 1500 ms so the loop plays for at
    // least 1800 ms.
    if (elapsedTime < 1800L) {
        val remaining = 1800L - elapsedTime
        delay(remaining)
    }
    
    // 停留100ms
    delay(100L)
    
    // 播放清理完成动画，结束后进入下一步
    activity.binding.lottie.setAnimation("clean/clean_finish.json")
    activity.binding.lottie.setRepeatCount(0)
    
    activity.binding.lottie.addAnimatorListener(
        object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                activity.lifecycleScope.launch {
                    CleanFinishWaiter(activity)
                }
            }
        }
    )
    
    activity.binding.lottie.playAnimation()
}
