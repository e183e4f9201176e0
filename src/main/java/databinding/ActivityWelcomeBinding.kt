/*
 * Holds the welcome screen's logo and progress bar. ProgressUpdateListener writes animator values
 * into progressBar through WelcomeActivity's binding field.
 */
package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout activity_welcome, built by WelcomeActivity.createBinding.
 */
class ActivityWelcomeBinding(
    private val rootView: ConstraintLayout,
    val logo: ImageView,
    val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
