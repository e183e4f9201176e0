/*
 * Before API 26 ContextCompat falls back to startService; from 26 on, the started service must
 * call startForeground soon itself.
 */
package content

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object ServiceLauncher {

    /** Starts a service that puts itself in the foreground (startForegroundService on API 26+). */
    @JvmStatic
    fun startForeground(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
