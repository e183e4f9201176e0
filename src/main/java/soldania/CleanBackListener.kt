/*
 * Returns from the clean page to MainActivity, started before finish so home appears even when
 * nothing lies under this page.
 */
package soldania

import android.content.Intent
import android.view.View
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pages.main.MainActivity

/**
 * The back button: like system back, it opens MainActivity and finishes the page.
 */
class CleanBackListener(private val activity: CleanActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
