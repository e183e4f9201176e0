// Stand-in for the measurement SDK's message o0_2: an element of the params list of k0_2, built by NestedBuilder.
package com.google.android.gms.internal.measurement;

public final class o0_2 implements j1_2.Copyable<o0_2> {
    @Override
    public o0_2 copy() {
        return new o0_2();
    }
}
