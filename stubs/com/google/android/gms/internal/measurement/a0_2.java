// Stand-in for the measurement SDK's message a0_2: a message without fields here; ConfigBuilder starts
// from its default instance, t().
package com.google.android.gms.internal.measurement;

public final class a0_2 implements j1_2.Copyable<a0_2> {
    private static final a0_2 DEFAULT = new a0_2();

    public static a0_2 t() {
        return DEFAULT;
    }

    @Override
    public a0_2 copy() {
        return new a0_2();
    }
}
