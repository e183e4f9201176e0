/*
 * Waits for the "ph_main" ad load, then for the main screen to be in front, inflates the ad
 * layout, checks its required views and passes it to AdManager for display. The show callback
 * replaces the activity's resourceHolder and sets MainActivity.skipAutoLoad; the function ends
 * after one show or throws.
 */
package app.main

import ads.AdManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.NativeAdView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.AppActivities

// Runs on the main thread, since it inflates and attaches views.
suspend fun loadAdLoop(activity: MainActivity) = withContext(Dispatchers.Main) {
    coroutineScope {
        // A null from loadAd only leaves this inner scope; the loop below still runs.
        val deferred = AdManager.instance.loadAd("ph_main") ?: return@coroutineScope
        deferred.await()
    }
    while (true) {
        // Polls every 12 ms while paused or behind the welcome screen; any other pass returns or
        // throws, so the loop only repeats while waiting.
        if (activity.paused || AppActivities.getInstance().welcomeShown) {
            delay(12)
            continue
        }

        val view = activity.layoutInflater.inflate(
            R.layout.ad_main,
            activity.binding.adContainer,
            false
        )
        // Every view the native ad layout needs must be present before it is shown
        var missingId = R.id.action
        // missingId moves ahead before each check, so a failure reports the first absent view,
        // e.g. icon when action and body exist.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.action) != null) {
            missingId = R.id.body
            if (ViewBindings.findChildViewById<TextView>(view, R.id.body) != null) {
                missingId = com.applovin.sdk.R.id.icon
                if (ViewBindings.findChildViewById<ImageView>(view, com.applovin.sdk.R.id.icon) != null) {
                    missingId = com.applovin.sdk.R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, com.applovin.sdk.R.id.title) != null) {
                        val adView = view as NativeAdView
                        AdManager.instance.showNativeAd(
                            activity.binding.adContainer,
                            adView,
                            "ph_main",
                        ) {
                            // Skipped for the same holder, so the kept one is not destroyed.
                            if (activity.resourceHolder != it) {
                                val previous = activity.resourceHolder
                                if (previous != null) previous.destroy()
                            }
                            activity.resourceHolder = it
                            MainActivity.skipAutoLoad = true
                        }
                        return@withContext
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
