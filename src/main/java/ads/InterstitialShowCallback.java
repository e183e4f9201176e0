/*
 * Listens to ad events for a shown AdSlot. Failures go to the onAdLoaded function as false.
 * Success is taken from the impression event, which marks the slot as shown and then passes the
 * slot to its own onLoaded function. Close and click events reach neither function.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Events of a native ad. A failed load is reported through onAdLoaded, the same callback as a
 * successful one.
 */
public final class InterstitialShowCallback extends AdListener {
    public final AdManager callbacks;
    public final Function1<Boolean, Unit> onAdLoaded;
    public final AdSlot adHolder;

    @Override
    public void onAdImpression() {
        // onShown runs before the slot's onLoaded function, so that function sees the slot already
        // marked as shown.
        this.adHolder.onShown();
        AdSlot adSlot = this.adHolder;
        adSlot.onLoaded.invoke(adSlot);
    }

    @Override
    public void onAdFailedToLoad(@NotNull final LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullExpressionValue(error.getMessage(), "error.message");
        Objects.requireNonNull(this.callbacks);
        // A failed load reports false.
        this.onAdLoaded.invoke(false);
    }

    @Override
    public void onAdClosed() {
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " close");
    }

    @Override
    public void onAdClicked() {
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " clicked");
    }

    public InterstitialShowCallback(final AdManager adManager, final String s, final Function1<? super Boolean, Unit> function1, final AdSlot adHolder) {
        super();
        this.callbacks = adManager;
        this.onAdLoaded = (Function1<Boolean, Unit>) function1;
        this.adHolder = adHolder;
    }
}
