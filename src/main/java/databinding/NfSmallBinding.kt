/*
 * Wraps an inflated nf_small view. bind looks up message, close and operate under it by id, and
 * getRoot returns the view it was given.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.phone.speed.appmanager.R

/** Binding of layout nf_small. */
class NfSmallBinding(private val root: View, val message: TextView, val close: View, val operate: TextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = NfSmallBinding(view, view.findViewById(R.id.message),
            view.findViewById(R.id.close), view.findViewById(R.id.operate))
    }
}
