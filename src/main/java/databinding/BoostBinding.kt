package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of layout activity_boost, built by BoostActivity.createBinding.
 */
class BoostBinding(
    private val rootView: ConstraintLayout,
    val back: ImageView,
    val lottie: LottieAnimationView,
    val tvContent: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
