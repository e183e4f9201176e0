/*
 * Shared provider that builds a SessionFlags through a memoizing cache and returns it typed as
 * ConfigFlags. Every get call goes through that cached delegate.
 */
package app.measurement;

public final class ConfigProvider implements ValueProvider<ConfigFlags> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public final ValueProvider<ConfigFlags> delegate = app.util.ProviderCache.memoize(SessionFlags::new);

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
