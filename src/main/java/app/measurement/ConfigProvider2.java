package app.measurement;

import app.util.ProviderCache;

public final class ConfigProvider2 implements ValueProvider<FeatureFlags> {
    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();
    public final ValueProvider<FeatureFlags> delegate;

    @Override
    public final FeatureFlags get() {
        return this.delegate.get();
    }

    /**
     * Each instance, INSTANCE included, wraps its own new PackageSideScreenFlag; get() only forwards to
     * that delegate.
     */
    public ConfigProvider2() {
        PackageSideScreenFlag provider = new PackageSideScreenFlag();
        this.delegate = ProviderCache.memoize(() -> provider);
    }
}
