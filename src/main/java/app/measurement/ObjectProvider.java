package app.measurement;

public final class ObjectProvider implements Provider {
    public static final ObjectProvider INSTANCE = new ObjectProvider();

    public final Provider<ObjectValue> delegate = app.util.ProviderCache.memoize(new com.google.android.gms.internal.measurement.b1_2<>(new ObjectSource()));

    /**
     * Declared with a raw Provider, so callers receive Object and must cast.
     */
    public final Object get() {
        return (ObjectValue)this.delegate.get();
    }
}
