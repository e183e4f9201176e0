/*
 * Wraps an inflated nf_uninstall or nf_power view, since NfPowerBinding is an alias of it. bind
 * finds message, cancel and operate by id under the given root.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.phone.speed.appmanager.R

/** Binding of layout nf_uninstall. */
class NfUninstallBinding(private val root: View, val message: TextView, val cancel: View, val operate: View) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = NfUninstallBinding(view, view.findViewById(R.id.message),
            view.findViewById(R.id.cancel), view.findViewById(R.id.operate))
    }
}
