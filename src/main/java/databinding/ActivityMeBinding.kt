/*
 * Holds the Me screen's views: the shared bottom bar as a nested NavbarBinding and five text rows.
 * getRoot gives the ConstraintLayout the activity displays.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout activity_me, built by MeActivity.createBinding.
 */
class ActivityMeBinding(
    private val rootView: ConstraintLayout,
    val navbar: NavbarBinding,
    val top: View,
    val tvFeedback: TextView,
    val tvPrivacy: TextView,
    val tvProtect: TextView,
    val tvRateus: TextView,
    val tvShare: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
