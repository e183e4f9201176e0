package app.measurement;

public final class ProviderHolder implements Provider<ProviderValue> {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    /**
     * Built once per holder. Every get() defers to this delegate.
     */
    public final Provider<ProviderValue> delegate = app.util.ProviderCache.memoize(new com.google.android.gms.internal.measurement.b1_2<>(new ProviderSource()));

    public final ProviderValue get() {
        return this.delegate.get();
    }
}
