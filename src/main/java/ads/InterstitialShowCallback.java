package ads;

import ga.l_2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import w9.k_2;

/**
 * Show-time events for an interstitial. A show error is reported through onAdLoaded, the same
 * callback that load results use.
 */
public final class InterstitialShowCallback extends p4.a_2 {
    public final AdManager callbacks;
    public final l_2<Boolean, k_2> onAdLoaded;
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
        ha.h_2.d(error, "error");
        ha.h_2.c(error.b, "error.message");
        Objects.requireNonNull(this.callbacks);
        // A failure to show reports false, just as a failed load does.
        this.onAdLoaded.invoke(false);
    }

    @Override
    public void b() {
        ha.h_2.j(this.adHolder.adUnit.placementType, " close");
    }

    @Override
    public void Q() {
        ha.h_2.j(this.adHolder.adUnit.placementType, " clicked");
    }

    public InterstitialShowCallback(final AdManager adManager, final String s, final l_2<? super Boolean, k_2> function1, final AdSlot adHolder) {
        super();
        this.callbacks = adManager;
        this.onAdLoaded = (l_2<Boolean, k_2>) function1;
        this.adHolder = adHolder;
    }
}
