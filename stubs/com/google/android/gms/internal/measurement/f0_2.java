// Stand-in for the measurement SDK's message f0_2: an element of the items list of k0_2, built by ItemBuilder.
package com.google.android.gms.internal.measurement;

public final class f0_2 implements j1_2.Copyable<f0_2> {
    @Override
    public f0_2 copy() {
        return new f0_2();
    }
}
