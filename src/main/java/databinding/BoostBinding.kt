/*
 * One class serves three layouts through the BatteryBinding and ActivityCpuBinding aliases, so
 * each of those layouts must provide back, lottie and tvContent.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of layouts activity_boost, activity_battery and activity_cpu_cooler.
 */
class BoostBinding(
    private val rootView: ConstraintLayout,
    val back: ImageView,
    val lottie: LottieAnimationView,
    val tvContent: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
