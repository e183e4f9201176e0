// Stand-in for the measurement SDK's message l0_2: a message without fields here; MessageBuilder starts
// from its default instance, o().
package com.google.android.gms.internal.measurement;

public final class l0_2 implements j1_2.Copyable<l0_2> {
    private static final l0_2 DEFAULT = new l0_2();

    public static l0_2 o() {
        return DEFAULT;
    }

    @Override
    public l0_2 copy() {
        return new l0_2();
    }
}
