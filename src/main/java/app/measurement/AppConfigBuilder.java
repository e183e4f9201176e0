/*
 * Binds the generic builder base j1_2 to b0_2 and this class, starting from b0_2.o().
 */
package app.measurement;

public final class AppConfigBuilder extends com.google.android.gms.internal.measurement.j1_2<com.google.android.gms.internal.measurement.b0_2, AppConfigBuilder> {
    public AppConfigBuilder() {
        super(com.google.android.gms.internal.measurement.b0_2.o());
    }
}
