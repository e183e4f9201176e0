/*
 * Receives the result of an interstitial ad load. On success it stores the ad in the given AdSlot
 * and passes true to onAdLoaded. On failure it passes false and leaves the slot untouched.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager callbacks;
    public final Function1<Boolean, Unit> onAdLoaded;
    public final AdSlot adHolder;

    @Override
    public void onAdFailedToLoad(@NotNull final LoadAdError error) {
        Intrinsics.checkNotNullExpressionValue(error.getMessage(), "error.message");
        Objects.requireNonNull(this.callbacks);
        this.onAdLoaded.invoke(false);
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        // The ad is assigned before onAdLoaded(true) fires, so the slot already holds it when the
        // caller reacts.
        this.adHolder.ad = ad;
        Objects.requireNonNull(this.callbacks);
        this.onAdLoaded.invoke(true);
    }

    public InterstitialLoadCallback(final AdManager adManager, final String s, final Function1<? super Boolean, Unit> function1, final AdSlot adHolder) {
        super();
        this.callbacks = adManager;
        this.onAdLoaded = (Function1<Boolean, Unit>) function1;
        this.adHolder = adHolder;
    }
}
