/*
 * Holds the clean screen's views. groupScanning and groupClean are ConstraintLayout Groups, each
 * setting the visibility of a set of views at once. When the scan ends, ShowResultRunnable hides
 * the first group and shows the second.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Binding of layout activity_clean, built by CleanActivity.createBinding.
 */
class CleanBinding(
    private val rootView: ConstraintLayout,
    val back: ImageView,
    val groupClean: Group,
    val groupScanning: Group,
    val lottie: LottieAnimationView,
    val progressScanning: ProgressBar,
    val rvContent: RecyclerView,
    val tvClean: TextView,
    val tvDesc: TextView,
    val tvNum: TextView,
    val tvScanning: TextView,
    val tvUnit: TextView,
    val vBottom: View,
    val vClean: View,
    val vCleaning: View,
    val vScan: View,
    val vTop: View,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
