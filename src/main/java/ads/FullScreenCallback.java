package ads;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class FullScreenCallback extends p4.f_2 {
    public final Function0<Unit> dismissCallback;
    public final AdSlot adHolder;

    @Override
    public void a() {
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " clicked");
    }

    @Override
    public void b() {
        // dismissCallback runs both on close and on show failure. It always runs before the slot
        // is told of the failure.
        this.dismissCallback.invoke();
        Intrinsics.stringPlus(this.adHolder.adUnit.placementType, " close");
    }

    @Override
    public void c(@NotNull final com.google.android.gms.ads.a_2 error) {
        this.dismissCallback.invoke();
        final AdSlot adHolder = this.adHolder;
        final String message = error.b;
        Intrinsics.checkNotNullExpressionValue(message, "error.message");
        // Only the message is passed, so onShowFailed never sees the error object.
        adHolder.onShowFailed(message);
    }

    @Override
    public void d() {
        this.adHolder.onShown();
    }

    public FullScreenCallback(final Function0<Unit> dismissCallback, final AdSlot adHolder) {
        super();
        this.dismissCallback = dismissCallback;
        this.adHolder = adHolder;
    }
}
