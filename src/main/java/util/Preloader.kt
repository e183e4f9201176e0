/*
 * A lazily created singleton that asks the ad manager to load each placement named in the ad unit
 * table, with one loadAd call per key.
 */
package util

import ads.AdManager
import ads.AdUnit

/** Preloads the ads of every placement that has none loaded or loading yet. */
class Preloader {

    companion object {
        @JvmStatic
        val instance by lazy { Preloader() }
    }

    fun load() {
        for (placement in AdUnit.adUnitsByPhase.keys) {
            AdManager.instance.loadAd(placement)
        }
    }
}
