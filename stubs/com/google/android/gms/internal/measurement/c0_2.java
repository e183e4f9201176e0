// Stand-in for the measurement SDK's message c0_2: a message without fields here; DefaultInstanceBuilder starts
// from its default instance, o().
package com.google.android.gms.internal.measurement;

public final class c0_2 implements j1_2.Copyable<c0_2> {
    private static final c0_2 DEFAULT = new c0_2();

    public static c0_2 o() {
        return DEFAULT;
    }

    @Override
    public c0_2 copy() {
        return new c0_2();
    }
}
