package ads;

import ga.l_2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import w9.k_2;

/**
 * On failure this reports false. On success it stores the ad in adHolder and then reports true.
 */
public final class InterstitialLoadCallback extends w4.b_2 {
    public final AdManager callbacks;
    public final l_2<Boolean, k_2> onAdLoaded;
    public final AdSlot adHolder;

    @Override
    public void a(@NotNull final com.google.android.gms.ads.c_2 error) {
        ha.h_2.c(error.b, "error.message");
        Objects.requireNonNull(this.callbacks);
        this.onAdLoaded.invoke(false);
    }

    @Override
    public void b(final Object o) {
        final w4.a_2 ad = (w4.a_2)o;
        // The ad is stored before onAdLoaded runs, so the listener can already read adHolder.ad.
        this.adHolder.ad = ad;
        Objects.requireNonNull(this.callbacks);
        this.onAdLoaded.invoke(true);
    }

    public InterstitialLoadCallback(final AdManager adManager, final String s, final l_2<? super Boolean, k_2> function1, final AdSlot adHolder) {
        super();
        this.callbacks = adManager;
        this.onAdLoaded = (l_2<Boolean, k_2>) function1;
        this.adHolder = adHolder;
    }
}
