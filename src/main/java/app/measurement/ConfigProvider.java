package app.measurement;

/**
 * Shared through INSTANCE. get() defers to the delegate built once per instance.
 */
public final class ConfigProvider implements Provider<ConfigFlags> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public final Provider<ConfigFlags> delegate = app.util.ProviderCache.memoize(new com.google.android.gms.internal.measurement.b1_2<>(new ConfigSource()));

    public ConfigProvider() {
        super();
    }

    // Reads the flag but always reports true.
    public static boolean isSupported() {
        INSTANCE.get().isStartupCheckEnabled();
        return true;
    }

    public final ConfigFlags get() {
        return (ConfigFlags)this.delegate.get();
    }
}
