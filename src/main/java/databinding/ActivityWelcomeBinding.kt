package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class ActivityWelcomeBinding(
    private val rootView: ConstraintLayout,
    @JvmField val logo: ImageView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
