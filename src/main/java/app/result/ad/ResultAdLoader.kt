package app.result.ad

import ads.AdManager
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.pages.result.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import util.AppActivities

/**
 * Loads and displays the native ad on the result screen. Polls until the activity is resumed and not
 * showing the welcome ad, then inflates `ad_result` and shows it, holding the returned cleanup handle.
 */
class ResultAdLoader(private val activity: ResultActivity) {

    // Runs on the main thread, since it inflates and attaches views.
    suspend fun load() = withContext(Dispatchers.Main) {
        // The preload runs to completion before polling starts, so the ad request is not held back
        // by the wait.
        preloadAd()
        // polls until visible and welcome ad not shown
        while (activity.paused || AppActivities.getInstance().welcomeShown) {
            // Checks every 12 ms with no timeout, so load() stays suspended while the activity is
            // paused or the welcome ad is showing.
            delay(12)
        }
        // attachToRoot is false, so the container only supplies layout params here and the view is
        // handed to showNativeAd unattached.
        val view = activity.layoutInflater.inflate(
            R.layout.ad_result,
            activity.binding.adContainer,
            false,
        )
        // every view the native ad binds to must be present in the layout
        val missingId = when {
            ViewBindings.findChildViewById<TextView>(view, R.id.action) == null -> R.id.action
            ViewBindings.findChildViewById<TextView>(view, R.id.body) == null -> R.id.body
            ViewBindings.findChildViewById<ImageView>(view, com.applovin.sdk.R.id.icon) == null -> com.applovin.sdk.R.id.icon
            ViewBindings.findChildViewById<MediaView>(view, R.id.media) == null -> R.id.media
            ViewBindings.findChildViewById<TextView>(view, com.applovin.sdk.R.id.title) == null -> com.applovin.sdk.R.id.title
            else -> null
        }
        // Only the first missing ID, in the order checked above, is reported.
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Throws ClassCastException if the layout root is not a NativeAdView.
        val adView = view as NativeAdView
        AdManager.instance.showNativeAd(activity.binding.adContainer, adView, "ph_clean_res") { handle ->
            val previous = activity.cleanupHandle
            // Releases the old handle only when a different one arrives, so a repeated callback
            // keeps the handle in use.
            if (previous != handle) previous?.destroy()
            activity.cleanupHandle = handle
        }
    }

    private suspend fun preloadAd() {
        // A null handle means there is nothing to preload.
        val handle = AdManager.instance.loadAd("ph_clean_res") ?: return
        handle.await()
    }
}
