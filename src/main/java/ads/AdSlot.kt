/*
 * Pairs an AdUnit with the ad object its load produced; onShown and onShowFailed both hand the
 * slot to AdManager.consume.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holds one loaded ad of a placement. Once shown (or failed to show) the ad is used up, so the
 * placement's next load fetches a new one.
 */
class AdSlot(@JvmField val adUnit: AdUnit) {

    @JvmField
    var ad: Any? = null

    /** Runs with this slot when a native ad makes its impression. */
    @JvmField
    var onLoaded: (AdSlot) -> Unit = {}

    fun onShown() {
        AdManager.instance.consume(this)
    }

    fun onShowFailed(message: String) {
        Log.w("AdSlot", adUnit.placementType + " show failed: " + message)
        AdManager.instance.consume(this)
    }

    fun destroy() {
        (ad as? NativeAd)?.destroy()
        ad = null
    }
}
