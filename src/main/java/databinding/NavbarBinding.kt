/*
 * Wraps the bottom bar's root view with its two tabs, as bind finds them under it.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.phone.speed.appmanager.R

/**
 * Binding of layout navbar (included as "navbar" by activity_main and activity_me).
 */
class NavbarBinding(
    private val rootView: View,
    val tabHome: View,
    val tabMe: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): NavbarBinding {
            // id always holds the last id tried, so the exception names the first missing tab:
            // tab_home if that is absent, otherwise tab_me.
            var id = R.id.tab_home
            val tabHome = ViewBindings.findChildViewById<View>(view, id)
            if (tabHome != null) {
                id = R.id.tab_me
                val tabMe = ViewBindings.findChildViewById<View>(view, id)
                if (tabMe != null) {
                    return NavbarBinding(view, tabHome, tabMe)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
