/*
 * Handles clicks for two screens through one listener: the constructor used fixes a type code, and
 * onClick casts the stored host back to that activity. On the clean screen it logs an event, saves
 * the total size, starts the cleaning visuals and launches CleanRunner in the activity's lifecycle
 * scope. On the notification screen it logs an event and opens the battery screen in its place.
 */
package app.soldania

import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.clean.BatteryActivity
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pop.activity.NotificationActivity
import kotlinx.coroutines.launch
import util.FirebaseLog

/**
 * 清理页与通知页共用的点击监听，按构造时的类型分派
 */
class ActionClickListener private constructor(
    private val type: Int,
    private val host: Any
) : View.OnClickListener {

    /**
     * Type 0 selects the clean-screen branch in onClick.
     */
    constructor(activity: CleanActivity) : this(0, activity)

    /**
     * Type 1, like any non-zero type, selects the notification branch.
     */
    constructor(activity: NotificationActivity) : this(1, activity)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = this.host as CleanActivity
                
                // 记录扫描页清理事件
                FirebaseLog.getInstance().logEvent("scan_page_clean")
                
                // 保存总大小
                activity.timestamp = activity.totalSize
                
                // 显示清理视图
                activity.binding.vCleaning.setVisibility(View.VISIBLE)
                
                // 设置清理背景过渡动画
                val transitionDrawable = 
                    activity.getDrawable(R.drawable.transition_clean_bg) 
                    as TransitionDrawable
                
                activity.binding.vTop.background = transitionDrawable
                
                transitionDrawable.startTransition(2000)
                
                // 设置Lottie动画
                activity.binding.lottie.setRepeatCount(-1)
                activity.binding.lottie.playAnimation()
                
                // 启动协程执行实际清理
                val job = activity.lifecycleScope.launch {
                    // Running in lifecycleScope means the cleaning coroutine is cancelled if the
                    // activity is destroyed.
                    CleanRunner(activity)
                }
                activity.scanJob = job
            }
            
            else -> {
                val activity = this.host as NotificationActivity
                
                // 记录通知页点击事件
                FirebaseLog.getInstance().logEvent("p_charge_c")
                
                // 启动电池页面
                val intent = Intent(activity, BatteryActivity::class.java)
                intent.putExtra("From_Notification", activity.popupType)
                activity.startActivity(intent)
                // Finishing removes the notification screen, so going back does not return to it.
                activity.finish()
            }
        }
    }
}
