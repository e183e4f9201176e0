/*
 * Binds builder base j1_2 to a0_2 and this class, starting from a0_2.t(); the marker constructor
 * ignores its argument and does the same.
 */
package app.measurement;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigBuilder extends com.google.android.gms.internal.measurement.j1_2<com.google.android.gms.internal.measurement.a0_2, ConfigBuilder> {
    public ConfigBuilder() {
        super(com.google.android.gms.internal.measurement.a0_2.t());
    }

    public ConfigBuilder(DefaultConstructorMarker unused) {
        super(com.google.android.gms.internal.measurement.a0_2.t());
    }
}
