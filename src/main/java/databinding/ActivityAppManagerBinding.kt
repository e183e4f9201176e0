/*
 * Keeps the app manager screen's back button, app list and uninstall text as resolved fields.
 * getRoot returns the ConstraintLayout root for the activity to display.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binding of layout activity_app_manager, built by AppManagerActivity.createBinding.
 */
class ActivityAppManagerBinding(
    private val rootView: ConstraintLayout,
    val back: ImageView,
    val rvApps: RecyclerView,
    val tvUninstall: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
