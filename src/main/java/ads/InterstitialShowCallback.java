package ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Show-time events for an interstitial. A show error is reported through onAdLoaded, the same
 * callback that load results use.
 */
public final class InterstitialShowCallback extends p4.a_2 {
    public final AdManager callbacks;
    public final Function1<Boolean, Unit> onAdLoaded;
    public final AdSlot adHolder;

    @Override
    public void d() {
        // onShown runs before onLoaded, and onLoaded receives the slot itself.
        this.adHolder.onShown();
        AdSlot adSlot = this.adHolder;
        adSlot.onLoaded.invoke(adSlot);
    }

    @Override
    public void c(@NotNull final com.google.android.gms.ads.c_2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullExpressionValue(error.b, "error.message");
        Objects.requireNonNull(this.callbacks);
        // A failure to show reports false, just as a failed load does.
        this.onAdLoaded.invoke(false);
    }

    @Override
    public void b() {
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " close");
    }

    @Override
    public void Q() {
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " clicked");
    }

    public InterstitialShowCallback(final AdManager adManager, final String s, final Function1<? super Boolean, Unit> function1, final AdSlot adHolder) {
        super();
        this.callbacks = adManager;
        this.onAdLoaded = (Function1<Boolean, Unit>) function1;
        this.adHolder = adHolder;
    }
}
