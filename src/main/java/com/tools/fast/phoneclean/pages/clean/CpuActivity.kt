/*
 * Runs a CPU cooling screen as a chain of three Lottie animations: the one set in the layout, then
 * a cleaning animation under the optimizing caption, then a finish animation played once, after
 * which runFinish is called half a second later. Two flags shared by a single animator listener
 * record which stages have ended, so each end event moves the chain one step. handleIntent runs on
 * create and on every new intent; it logs a notification-tap event and preloads two ad slots. The
 * system back action starts MainActivity and closes this screen.
 */
package com.tools.fast.phoneclean.pages.clean

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import ads.AdManager
import databinding.ActivityCpuBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.FirebaseLog
import java.util.concurrent.atomic.AtomicBoolean
import anim.SimpleAnimatorListener
import cooler.CpuBackClickListener

class CpuActivity : BaseActivity<ActivityCpuBinding>() {

    // Inflates the layout and binds the required child views
    override fun createBinding(): ActivityCpuBinding {
        val view = layoutInflater.inflate(R.layout.activity_cpu_cooler, null, false)
        // id is updated before each lookup, so if one fails the exception names the view that was
        // missing rather than an earlier one.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(view, id)
        if (back != null) {
            id = R.id.lottie
            val lottie = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
            if (lottie != null) {
                id = R.id.tv_content
                val tvContent = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvContent != null) {
                    return ActivityCpuBinding(view as ConstraintLayout, back, lottie, tvContent)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra gives null, which fails the comparison, so only an explicit from_running
        // value logs the event.
        if (intent.getStringExtra("not_from") == "from_running") {
            FirebaseLog.getInstance().logEvent("c_noti_cpu")
        }
        AdManager.instance.loadAd("ph_clean")
        AdManager.instance.loadAd("ph_clean_res")
    }

    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(CpuBackClickListener(this))

        val hasChanged1 = AtomicBoolean(false)
        val hasChanged2 = AtomicBoolean(false)
        binding.lottie.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                // getAndSet returns the old value and sets true in one step, so the first end
                // event takes this branch, the second takes the next, and every later one reaches
                // the final branch.
                if (!hasChanged1.getAndSet(true)) {
                    binding.tvContent.text = getString(R.string.optimizing)
                    binding.lottie.setAnimation("cpu/clean/data.json")
                    binding.lottie.setImageAssetsFolder("cpu/clean/images")
                    binding.lottie.playAnimation()
                } else if (!hasChanged2.getAndSet(true)) {
                    binding.lottie.setAnimation("finish/data.json")
                    binding.lottie.setImageAssetsFolder("finish/images")
                    // Zero repeats lets this animation end after one play, and that end event is
                    // what reaches the final branch.
                    binding.lottie.repeatCount = 0
                    binding.lottie.playAnimation()
                } else {
                    // Launched in lifecycleScope, so if the activity is destroyed during the 500
                    // ms wait, runFinish is not called.
                    lifecycleScope.launch {
                        delay(500)
                        runFinish(this@CpuActivity)
                    }
                }
            }
        })
        binding.lottie.playAnimation()

        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        FirebaseLog.getInstance().logEvent("cpu_page_s")
    }

    /**
     * Only the intent handling reruns here; the animation sequence already under way is left
     * alone.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
