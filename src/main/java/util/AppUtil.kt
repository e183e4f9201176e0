/*
 * Stateless helpers for the overlay permission, list snapshots and dp-based padding.
 */
package util

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View

object AppUtil {

    /** Whether the app may draw over other apps, which the popups need. */
    fun hasOverlayPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** A copy, so that the caller can walk it while the original changes. */
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /** Pads the view by [dp] on each side. */
    fun applyInsets(view: View, dp: Int) {
        // Density scaling truncated toward zero, for example 5 dp at density 2.75 is 13.75, giving
        // 13 px.
        val px = (dp * view.resources.displayMetrics.density).toInt()
        view.setPadding(px, px, px, px)
    }
}
