/*
 * Keeps at most one loaded ad per placement in loaded and one pending load in loading. loadAd
 * starts a chain on the main thread that tries the placement's units in order until one succeeds.
 * finishLoad stores the winner and completes the shared Deferred. showAd and showNativeAd read the
 * stored slot, and consume drops it after use so the next loadAd fetches again.
 */
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.App
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Loads and shows the ads of each placement (ph_open, ph_main, ph_clean, ph_clean_res) from the
 * units in [AdUnit.adUnitsByPhase], trying them in their priority order until one loads.
 */
class AdManager {

    companion object {
        /**
         * These strings are matched against AdUnit.adFormat to pick the loader; any other format
         * counts as a failed unit.
         */
        const val FORMAT_OPEN = "open"
        const val FORMAT_INTERSTITIAL = "interstitial"
        const val FORMAT_NATIVE = "native"

        @JvmStatic
        val instance by lazy { AdManager() }
    }

    private val loaded = HashMap<String, AdSlot>()
    private val loading = HashMap<String, CompletableDeferred<Boolean>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts loading the placement. Returns null when there is nothing to wait for (no units, or an
     * ad already loaded). While the placement's load runs, returns that load's result.
     */
    @Synchronized
    fun loadAd(placement: String): Deferred<Boolean>? {
        val units = AdUnit.adUnitsByPhase[placement]
        // A placement whose slot is still held counts as ready, so no second ad loads until
        // consume removes it.
        if (units.isNullOrEmpty() || loaded[placement] != null) return null
        // Concurrent callers share the one in-flight Deferred instead of starting a second chain.
        loading[placement]?.let { return it }
        val result = CompletableDeferred<Boolean>()
        loading[placement] = result
        // The chain walks its own copy, so later edits to the map's list cannot shift indexes
        // mid-load.
        val candidates = ArrayList(units)
        // The load calls are issued from the main thread, while the caller gets the Deferred at
        // once.
        mainHandler.post { loadUnit(placement, candidates, 0, result) }
        return result
    }

    private fun loadUnit(placement: String, units: List<AdUnit>, index: Int, result: CompletableDeferred<Boolean>) {
        // Past the last unit, e.g. index 2 with units [A, B] that both failed, the load ends with
        // false and nothing is stored.
        if (index >= units.size) {
            finishLoad(placement, null, result)
            return
        }
        val unit = units[index]
        val slot = AdSlot(unit)
        // Success stops the chain and failure moves to the next unit, so units load one at a time,
        // never in parallel.
        val onResult: (Boolean) -> Unit = { success ->
            if (success) finishLoad(placement, slot, result) else loadUnit(placement, units, index + 1, result)
        }
        val request = AdRequest.Builder().build()
        when (unit.adFormat) {
            FORMAT_OPEN -> AppOpenAd.load(App.instance, unit.adUnitId, request, AppOpenLoadCallback(this, placement, onResult, slot))
            FORMAT_INTERSTITIAL -> InterstitialAd.load(App.instance, unit.adUnitId, request, InterstitialLoadCallback(this, placement, onResult, slot))
            FORMAT_NATIVE -> AdLoader.Builder(App.instance, unit.adUnitId)
                .forNativeAd { ad ->
                    slot.ad = ad
                    onResult(true)
                }
                .withAdListener(InterstitialShowCallback(this, placement, onResult, slot))
                .build()
                .loadAd(request)
            else -> onResult(false)
        }
    }

    @Synchronized
    private fun finishLoad(placement: String, slot: AdSlot?, result: CompletableDeferred<Boolean>) {
        // Only a success is stored; loading is cleared in both cases so a later loadAd can start
        // anew.
        if (slot != null) loaded[placement] = slot
        loading.remove(placement)
        result.complete(slot != null)
    }

    /** Drops a shown slot, so the placement loads a fresh ad next time. */
    @Synchronized
    fun consume(slot: AdSlot) {
        // Removes the slot only if the map still holds this exact slot, so a stale slot cannot
        // drop a newer ad of the same placement.
        if (loaded[slot.adUnit.placementType] == slot) loaded.remove(slot.adUnit.placementType)
    }

    /**
     * Shows the placement's loaded full-screen ad; [onDone] runs when it is dismissed or fails to
     * show, or at once when nothing is loaded. Called off the main thread, it moves there first.
     */
    fun showAd(activity: Activity, placement: String, onDone: () -> Unit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showAd(activity, placement, onDone) }
            return
        }
        // Read under the instance lock, since loadAd, finishLoad and consume change the map under
        // that same lock.
        val slot = synchronized(this) { loaded[placement] }
        // A native ad is not a FullScreenAd, so a native placement falls through to onDone without
        // showing anything.
        val ad = slot?.ad as? FullScreenAd
        if (ad == null) {
            onDone()
            return
        }
        ad.setFullScreenContentCallback(FullScreenCallback(onDone, slot))
        ad.show(activity)
    }

    /**
     * Binds the placement's loaded native ad into [adView] and puts it into [container]; [onShown]
     * gets the slot at the ad's impression. Nothing happens when no native ad is loaded.
     */
    fun showNativeAd(container: ViewGroup, adView: NativeAdView, placement: String, onShown: (AdSlot) -> Unit) {
        val slot = synchronized(this) { loaded[placement] } ?: return
        val ad = slot.ad as? NativeAd ?: return
        slot.onLoaded = onShown
        // Each asset view is optional: a layout missing an id just skips that asset.
        adView.findViewById<TextView>(R.id.title)?.let {
            it.text = ad.headline
            adView.headlineView = it
        }
        adView.findViewById<TextView>(R.id.body)?.let {
            it.text = ad.body
            adView.bodyView = it
        }
        adView.findViewById<TextView>(R.id.action)?.let {
            it.text = ad.callToAction
            adView.callToActionView = it
        }
        adView.findViewById<ImageView>(R.id.icon)?.let {
            it.setImageDrawable(ad.icon.drawable)
            adView.iconView = it
        }
        adView.findViewById<MediaView>(R.id.media)?.let { adView.mediaView = it }
        // setNativeAd runs only after the asset views are registered; the container is then
        // emptied so it holds only this ad.
        adView.setNativeAd(ad)
        container.removeAllViews()
        container.addView(adView)
    }
}
