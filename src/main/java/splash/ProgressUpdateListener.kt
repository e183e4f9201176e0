/*
 * Copies each animation frame's value into the welcome progress bar; the animator must produce
 * Ints, or the cast throws.
 */
package splash

import android.animation.ValueAnimator
import com.tools.fast.phoneclean.pages.WelcomeActivity

class ProgressUpdateListener(private val activity: WelcomeActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding.progressBar.progress = animation.animatedValue as Int
    }
}
