/*
 * Moves the battery page's Lottie view to its next stage each time an animation ends. It reads and
 * sets the two flags the activity created to tell which stage has just finished.
 */
package com.tools.fast.phoneclean.pages.clean

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import anim.SimpleAnimatorListener
import app.soldania.BatteryFinishWaiter
import com.phone.speed.appmanager.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Plays the scan animation, then the optimizing animation, then the finish animation,
 * and launches the finishing work once the last one ends.
 */
class BatteryAnimationListener(
    private val isOptimizingStarted: AtomicBoolean,
    private val activity: BatteryActivity,
    private val isBatteryFinishStarted: AtomicBoolean,
) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator?) {
        // getAndSet returns the old value, so only the first end swaps in the optimizing clip and
        // text. Every later end goes to the else branch.
        if (!isOptimizingStarted.getAndSet(true)) {
            activity.batteryBinding.tvContent.text = activity.getString(R.string.optimizing)
            activity.batteryBinding.lottie.setAnimation("battery/clean/data.json")
            activity.batteryBinding.lottie.setImageAssetsFolder("battery/clean/images")
            activity.batteryBinding.lottie.playAnimation()
        } else {
            if (!isBatteryFinishStarted.getAndSet(true)) {
                activity.batteryBinding.lottie.setAnimation("finish/data.json")
                activity.batteryBinding.lottie.setImageAssetsFolder("finish/images")
                // A repeat count of 0 plays the finish clip once, so it ends and the next end
                // reaches the last branch.
                activity.batteryBinding.lottie.setRepeatCount(0)
                activity.batteryBinding.lottie.playAnimation()
            } else {
                // Any end after the finish clip has started launches a coroutine that constructs
                // BatteryFinishWaiter. The coroutine runs in the activity's lifecycleScope, so it
                // is cancelled when the activity is destroyed.
                activity.lifecycleScope.launch { BatteryFinishWaiter(activity) }
            }
        }
    }
}
