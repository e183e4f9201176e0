/*
 * Each of the four Animator callbacks has an empty body, so any event a subclass does not override
 * is ignored, and a null Animator is accepted.
 */
package anim

import android.animation.Animator

/**
 * An [Animator.AnimatorListener] that does nothing, so that a listener overrides only the
 * events it needs.
 */
open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
