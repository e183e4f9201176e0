// Stand-in for the measurement SDK's message b0_2: a message without fields here; AppConfigBuilder starts
// from its default instance, o().
package com.google.android.gms.internal.measurement;

public final class b0_2 implements j1_2.Copyable<b0_2> {
    private static final b0_2 DEFAULT = new b0_2();

    public static b0_2 o() {
        return DEFAULT;
    }

    @Override
    public b0_2 copy() {
        return new b0_2();
    }
}
