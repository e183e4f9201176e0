/*
 * root is the whole inflated layout and rootView the FrameLayout found inside it by id, two
 * different views despite the names.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.phone.speed.appmanager.R

/** Binding of layout notification: the popup frame that holds one of the nf_* views. */
class NotificationBinding(private val root: View, val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationBinding {
            // With a null parent the root's layout_ attributes are dropped, as there is no parent
            // to build layout params from.
            val root = inflater.inflate(R.layout.notification, null, false)
            return NotificationBinding(root, root.findViewById(R.id.root_view))
        }
    }
}
