/*
 * Holds the web screen's back button, ProgressBar and WebView, under a ConstraintLayout root
 * returned by getRoot.
 */
package databinding

import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout activity_web, built by WebActivity.createBinding.
 */
class ActivityWebBinding(
    private val rootView: ConstraintLayout,
    val back: ImageView,
    val progressBar: ProgressBar,
    val web: WebView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
