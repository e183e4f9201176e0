/*
 * Listens for a Remote Config fetch-and-activate task.
 */
package fetch

import ads.AdUnit
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.RemoteConfigManager

/** After fetch and activate, applies a fetched `remote_ad_config` to the ad units. */
class FetchCompleteListener(private val configManager: RemoteConfigManager) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        // A failed fetch leaves the ad units as they were.
        if (!task.isSuccessful) return
        val adConfig = configManager.config.getString("remote_ad_config")
        // The string goes to AdUnit.loadAdUnits unparsed; an empty value leaves the units
        // untouched.
        if (adConfig.isNotEmpty()) {
            AdUnit.loadAdUnits(adConfig)
        }
    }
}
