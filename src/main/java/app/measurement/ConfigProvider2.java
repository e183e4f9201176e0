package app.measurement;

import com.google.android.gms.internal.measurement.b1_2;
import supplier.SupplierFactory;

public final class ConfigProvider2 implements Provider<FeatureFlags> {
    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();
    public final Provider<FeatureFlags> delegate;

    @Override
    public final FeatureFlags get() {
        return this.delegate.get();
    }

    /**
     * Each instance, INSTANCE included, wraps its own new SnapshotSource; get() only forwards to
     * that delegate.
     */
    public ConfigProvider2() {
        SnapshotSource provider = new SnapshotSource();
        this.delegate = SupplierFactory.wrap(new b1_2<>(provider));
    }
}
