// Stand-in for the measurement SDK's message d0_2: an element of the entries list of k0_2.
package com.google.android.gms.internal.measurement;

public final class d0_2 {
}
