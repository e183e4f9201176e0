/*
 * Shared provider that builds a ConfigFeatureFlags through the memoizing cache and returns it
 * typed as Validatable.
 */
package app.measurement;

public final class ProviderHolder implements ValueProvider<Validatable> {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public final ValueProvider<Validatable> delegate = app.util.ProviderCache.memoize(ConfigFeatureFlags::new);

    public final Validatable get() {
        return this.delegate.get();
    }
}
