/*
 * Closes the web page, returning to whatever screen started it.
 */
package splash

import android.view.View
import com.tools.fast.phoneclean.pages.WebActivity

/**
 * The back button of the web page: closes it.
 */
class BackClickListener(private val activity: WebActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
