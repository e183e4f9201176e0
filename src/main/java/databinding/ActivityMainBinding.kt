/*
 * Holds the home screen's views as fields, each looked up once. The bottom bar is a nested
 * NavbarBinding, so its tabs are reached as navbar.tabHome and navbar.tabMe.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.tools.fast.phoneclean.pages.widget.ScanningLayout

/**
 * Binding of layout activity_main, built by MainActivity.createBinding.
 */
class ActivityMainBinding(
    private val rootView: ConstraintLayout,
    val adContainer: FrameLayout,
    val navbar: NavbarBinding,
    val scan: ScanningLayout,
    val title: ImageView,
    val vApp: View,
    val vBattery: View,
    val vBoost: View,
    val vCpu: View,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
