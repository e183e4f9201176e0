/*
 * Relays full-screen ad events to the caller's dismissCallback and to the AdSlot being shown. A
 * dismissal and a failure to show both run dismissCallback, so the caller resumes either way. Only
 * a failure also passes the error message to the slot.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final Function0<Unit> dismissCallback;
    public final AdSlot adHolder;

    @Override
    public void onAdClicked() {
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " clicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // dismissCallback runs before the slot is touched, in both this method and the
        // show-failure method.
        this.dismissCallback.invoke();
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " close");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NotNull final AdError error) {
        this.dismissCallback.invoke();
        final AdSlot adHolder = this.adHolder;
        final String message = error.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        adHolder.onShowFailed(message);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The slot learns the ad is on screen here; a dismissal does not notify it.
        this.adHolder.onShown();
    }

    public FullScreenCallback(final Function0<Unit> dismissCallback, final AdSlot adHolder) {
        super();
        this.dismissCallback = dismissCallback;
        this.adHolder = adHolder;
    }
}
