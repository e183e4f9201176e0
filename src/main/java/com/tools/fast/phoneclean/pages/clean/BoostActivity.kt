/*
 * Runs the boost page in the same way as the battery page. It builds a BoostBinding and starts a
 * Lottie animation whose stages BoostAnimationListener advances through two AtomicBoolean flags
 * made in onCreate. Every launch or new intent logs events and calls AdManager.loadAd. Back always
 * leads to MainActivity.
 */
package com.tools.fast.phoneclean.pages.clean

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ads.AdManager
import soldania.BoostBackListener
import com.airbnb.lottie.LottieAnimationView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import databinding.BoostBinding
import java.util.concurrent.atomic.AtomicBoolean
import util.FirebaseLog

class BoostActivity : BaseActivity<BoostBinding>() {

    val boostBinding: BoostBinding
        get() = binding

    override fun createBinding(): BoostBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_boost, null, false)
        // id tracks the view currently being looked up, so the thrown message names the first
        // absent view. For example, a missing tv_content leaves id at R.id.tv_content.
        var id = R.id.back
        val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView?
        if (back != null) {
            id = R.id.lottie
            val lottie = ViewBindings.findChildViewById(view, R.id.lottie) as LottieAnimationView?
            if (lottie != null) {
                id = R.id.tv_content
                val tvContent = ViewBindings.findChildViewById(view, R.id.tv_content) as TextView?
                if (tvContent != null) {
                    return BoostBinding(view as ConstraintLayout, back, lottie, tvContent)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        boostBinding.back.setOnClickListener(BoostBackListener(this))
        // New flags for each onCreate, handed only to the listener. The listener flips them in
        // order: the first to start the optimizing clip, the second to start the finish clip.
        val isOptimizingStarted = AtomicBoolean(false)
        val isBoostFinishStarted = AtomicBoolean(false)
        boostBinding.lottie.addAnimatorListener(BoostAnimationListener(isOptimizingStarted, this, isBoostFinishStarted))
        boostBinding.lottie.playAnimation()
        val initialIntent = intent
        handleIntent(initialIntent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        FirebaseLog.getInstance().logEvent("booster_page_s")
    }

    /**
     * Called from both onCreate and onNewIntent. Only a not_from value of from_running logs
     * c_noti_ram; a null extra skips it. The two loadAd calls run every time.
     */
    fun handleIntent(intent: Intent) {
        val extra = intent.getStringExtra("not_from")
        if (extra == "from_running") {
            FirebaseLog.getInstance().logEvent("c_noti_ram")
        }

        AdManager.instance.loadAd("ph_clean")
        AdManager.instance.loadAd("ph_clean_res")
    }

    /**
     * Goes to MainActivity and finishes, rather than doing the default back navigation.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
