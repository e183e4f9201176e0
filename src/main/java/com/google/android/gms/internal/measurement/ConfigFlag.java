/*
 * get() compares the flag's cached version with the shared globalVersion and, only when they
 * differ, rereads through ConfigLoader under the flag's own lock. Subclasses supply parse. Any
 * null along the way, whether from a missing loader, a missing row or a failed parse, turns into
 * the default.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import app.measurement.ConfigLoader;
import app.measurement.ConfigSettings;

/**
 * A typed config flag. Its value is the row named after it in its namespace's content provider,
 * parsed by parse(); without a context, without a row, or when the row does not parse, it is the
 * default. The value is kept until the shared globalVersion moves on (ConfigObserver bumps it).
 */
public abstract class ConfigFlag<T> {
    /** The global config version, bumped on every change of any namespace. */
    public static final AtomicInteger globalVersion = new AtomicInteger();
    /** The context whose content resolver the flags read through; while null, flags read their defaults. */
    public static volatile Context context;

    public final ConfigSettings settings;
    public final String name;
    public final T defaultValue;
    private volatile T value;
    private volatile int version = -1;

    public ConfigFlag(ConfigSettings settings, String name, T defaultValue) {
        this.settings = settings;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Parses the raw row text, or calls reportInvalid() and returns null when it does not parse. */
    public abstract Object parse(Object raw);

    public final T get() {
        Context ctx = context;
        if (ctx == null) {
            // With no context the default is returned and nothing is cached, so a real read
            // happens once a context is set.
            return defaultValue;
        }
        int current = globalVersion.get();
        if (version != current) {
            synchronized (this) {
                if (version != current) {
                    value = read(ctx);
                    // value is written before version, so a reader that sees the new version also
                    // sees the value. If globalVersion moved during the read, the older number is
                    // stored and the next get reads again.
                    version = current;
                }
            }
        }
        return value;
    }

    /** Reports a row that does not parse; get() then falls back to the default. */
    protected final void reportInvalid() {
        Log.e("ConfigFlag", "Invalid value for " + name);
    }

    @SuppressWarnings("unchecked")
    private T read(Context ctx) {
        ConfigLoader loader = ConfigLoader.getLoader(ctx.getContentResolver(), settings.uri);
        Object raw = loader == null ? null : loader.getValue(name);
        Object parsed = raw == null ? null : parse(raw);
        return parsed == null ? defaultValue : (T) parsed;
    }
}
