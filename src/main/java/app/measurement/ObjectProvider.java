package app.measurement;

public final class ObjectProvider implements ValueProvider {
    public static final ObjectProvider INSTANCE = new ObjectProvider();

    public final ValueProvider<FlagSource> delegate = app.util.ProviderCache.memoize(MeasurementFlags::new);

    /**
     * Declared with a raw ValueProvider, so callers receive Object and must cast.
     */
    public final Object get() {
        return (FlagSource)this.delegate.get();
    }
}
