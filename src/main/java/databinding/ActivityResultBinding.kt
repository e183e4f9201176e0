/*
 * Holds the result screen's views: one RelativeLayout per feature (app, battery, boost, clean,
 * CPU), the text views for its figures, an ad container and back. The root here is a FrameLayout,
 * so getRoot is typed FrameLayout rather than ConstraintLayout as on most screens.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout activity_result, built by ResultActivity.createBinding.
 */
class ActivityResultBinding(
    private val rootView: FrameLayout,
    val adContainer: FrameLayout,
    val back: ImageView,
    val layoutApp: RelativeLayout,
    val layoutBattery: RelativeLayout,
    val layoutBoost: RelativeLayout,
    val layoutClean: RelativeLayout,
    val layoutCpu: RelativeLayout,
    val top: View,
    val tvBattery: TextView,
    val tvBooster: TextView,
    val tvCleaned: TextView,
    val tvJunkSize: TextView,
    val tvOptimized: TextView,
    val tvUnit: TextView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView
}
