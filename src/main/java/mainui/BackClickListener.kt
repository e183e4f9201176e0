/*
 * Closes the Me screen, uncovering the MainActivity that TabClickListener left beneath it.
 */
package mainui

import android.view.View
import com.tools.fast.phoneclean.pages.main.MeActivity

/**
 * The Home tab of the Me screen's navbar. MeActivity is opened over the home screen, so finishing
 * it goes back there.
 */
class BackClickListener(private val activity: MeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
