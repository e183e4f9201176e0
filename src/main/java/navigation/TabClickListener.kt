/*
 * MainActivity is not finished, so it stays under MeActivity, and finishing MeActivity, as the Me
 * screen's Home tab does, returns to it.
 */
package navigation

import android.content.Intent
import android.view.View
import com.tools.fast.phoneclean.pages.main.MainActivity
import com.tools.fast.phoneclean.pages.main.MeActivity

/**
 * The Me tab of the home screen's navbar: opens MeActivity over the home screen.
 */
class TabClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, MeActivity::class.java))
    }
}
