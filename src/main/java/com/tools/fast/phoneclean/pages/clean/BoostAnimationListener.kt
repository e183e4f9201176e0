/*
 * Advances the boost page's Lottie view each time a clip ends. The shared flags decide whether the
 * optimizing clip, the finish clip or the closing coroutine comes next.
 */
package com.tools.fast.phoneclean.pages.clean

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import anim.SimpleAnimatorListener
import app.soldania.BoostFinishWaiter
import com.phone.speed.appmanager.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Plays the scan animation, then the optimizing animation, then the finish animation,
 * and launches the finishing work once the last one ends.
 */
class BoostAnimationListener(
    private val isOptimizingStarted: AtomicBoolean,
    private val activity: BoostActivity,
    private val isBoostFinishStarted: AtomicBoolean
) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator?) {
        // Only the first end sees false here, because getAndSet also stores true. That end shows
        // the optimizing text and clip.
        if (!isOptimizingStarted.getAndSet(true)) {
            activity.boostBinding.tvContent.text = activity.getString(R.string.optimizing)
            activity.boostBinding.lottie.setAnimation("boost/clean/data.json")
            activity.boostBinding.lottie.setImageAssetsFolder("boost/clean/images")
            activity.boostBinding.lottie.playAnimation()
        } else {
            if (!isBoostFinishStarted.getAndSet(true)) {
                activity.boostBinding.lottie.setAnimation("finish/data.json")
                activity.boostBinding.lottie.setImageAssetsFolder("finish/images")
                // With no repeats, the finish clip ends after one play, which lets a later end
                // reach the final branch.
                activity.boostBinding.lottie.setRepeatCount(0)
                activity.boostBinding.lottie.playAnimation()
            } else {
                // Reached on any end after the finish clip has begun. It builds BoostFinishWaiter
                // inside a coroutine on the activity's lifecycleScope, which ties the work to the
                // activity's lifetime.
                activity.lifecycleScope.launch { BoostFinishWaiter(activity) }
            }
        }
    }
}
