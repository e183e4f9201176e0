/*
 * Switches the clean screen from scanning to picking, using the activity's junk list, adapter,
 * binding and selection listener.
 */
package soldania

import android.annotation.SuppressLint
import android.view.View
import com.tools.fast.phoneclean.pages.clean.CleanActivity

/**
 * Ends the scan view: every category stops scanning and shows its toggle, the scan line gives way
 * to the pick view, and the picked size decides whether the clean button shows.
 */
class ShowResultRunnable(private val activity: CleanActivity) : Runnable {

    @SuppressLint("NotifyDataSetChanged")
    override fun run() {
        // Flags change before notifyDataSetChanged, so the rebind draws every row as finished.
        for (item in activity.mJunkList) {
            item.isScanning = false
        }
        activity.mJunkAdapter.notifyDataSetChanged()
        activity.cleanBinding.groupScanning.visibility = View.GONE
        activity.cleanBinding.groupClean.visibility = View.VISIBLE
        // Called last, once the pick view is already showing.
        activity.selectionListener.onSelectionChanged()
    }
}
