package app.measurement;

import android.net.Uri;

import com.google.android.gms.internal.measurement.w0_2;

/**
 * A flag namespace: the content Uri its rows are read from, and the factory of its typed flags.
 */
public final class ConfigSettings {
    public final Uri uri;

    public ConfigSettings(Uri uri) {
        this.uri = uri;
    }

    public final w0_2<Boolean> createBoolean(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue);
    }

    public final w0_2<Long> createLong(String name, long defaultValue) {
        return new LongValueParser(this, name, defaultValue);
    }
}
