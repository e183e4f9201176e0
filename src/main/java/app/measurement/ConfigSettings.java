/*
 * Ties flags to one namespace: each create call builds a new flag object bound to this settings
 * object, its name and its default, so calling twice gives two separate flags.
 */
package app.measurement;

import android.net.Uri;

import com.google.android.gms.internal.measurement.ConfigFlag;

/**
 * A flag namespace: the content Uri its rows are read from, and the factory of its typed flags.
 */
public final class ConfigSettings {
    public final Uri uri;

    public ConfigSettings(Uri uri) {
        this.uri = uri;
    }

    public final ConfigFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue);
    }

    public final ConfigFlag<Long> createLong(String name, long defaultValue) {
        return new LongFlag(this, name, defaultValue);
    }
}
