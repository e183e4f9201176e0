/*
 * Each click logs p_uninstall_c through FirebaseLog, then starts the clean page before finishing
 * the popup, so the clean page comes up as the popup goes away.
 */
package app.soldania

import android.content.Intent
import android.view.View
import com.tools.fast.phoneclean.pages.clean.CleanActivity
import com.tools.fast.phoneclean.pop.activity.NotificationActivity
import util.FirebaseLog

/** The uninstall popup's button: opens the junk clean and closes the popup. */
class UninstallOperateListener(private val activity: NotificationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FirebaseLog.getInstance().logEvent("p_uninstall_c")
        activity.startActivity(Intent(activity, CleanActivity::class.java))
        activity.finish()
    }
}
