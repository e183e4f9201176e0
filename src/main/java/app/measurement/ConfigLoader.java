/*
 * Reads key/value rows from a content provider URI and caches them, keeping at most one loader per
 * URI in a static registry. Each loader registers a ContentObserver when it is built.
 * ConfigObserver then drops the cache, so the next getFlags() queries again. getFlags() loads
 * lazily under lock, and clearAll() unregisters every observer and empties the registry.
 */
package app.measurement;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.ArrayMap;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ConfigLoader implements ConfigSource {
    /**
     * Both getLoader and clearAll lock ConfigLoader.class while touching this map.
     */
    @GuardedBy("ConfigurationContentLoader.class")
    public static final Map<Uri, ConfigLoader> loaders = new ArrayMap<>();
    public static final String[] PROJECTION_COLUMNS = {"key", "value"};
    /**
     * Null means not yet loaded or invalidated; volatile lets getFlags skip the lock once a map is
     * published.
     */
    public volatile Map<String, String> cache;
    public final ContentObserver observer = new ConfigObserver(this);
    public final ContentResolver resolver;
    public final Uri uri;
    public final Object lock = new Object();
    @GuardedBy("this")
    public final List<Action> listeners = new ArrayList();

    public ConfigLoader(ContentResolver contentResolver, Uri uri) {
        Objects.requireNonNull(contentResolver);
        Objects.requireNonNull(uri);
        this.resolver = contentResolver;
        this.uri = uri;
        // A SecurityException thrown here propagates to getLoader, which then returns null.
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    /**
     * Returns the cached loader for uri or builds and stores one, so callers must handle a null
     * result when construction fails.
     */
    public static ConfigLoader getLoader(ContentResolver contentResolver, Uri uri) {
        ConfigLoader loader;
        synchronized (ConfigLoader.class) {
            Map<Uri, ConfigLoader> map = loaders;
            loader = map.get(uri);
            if (loader == null) {
                try {
                    ConfigLoader created = new ConfigLoader(contentResolver, uri);
                    try {
                        loader = created;
                        map.put(uri, created);
                    } catch (SecurityException unused) {
                        loader = created;
                    }
                } catch (SecurityException unused2) {
                }
            }
        }
        return loader;
    }

    public static synchronized void clearAll() {
        for (ConfigLoader loader : loaders.values()) {
            loader.resolver.unregisterContentObserver(loader.observer);
        }
        loaders.clear();
    }

    /**
     * Double-checked locking: the second read under lock stops two threads from querying at once.
     */
    public final Map<String, String> getFlags() {
        StrictMode.ThreadPolicy threadPolicy;
        Map<String, String> map = this.cache;
        if (map == null) {
            synchronized (this.lock) {
                map = this.cache;
                if (map == null) {
                    // The query may read disk, so the thread policy is relaxed temporarily and
                    // always restored in finally.
                    threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        map = queryFlags();
                    } catch (SecurityException | SQLiteException | IllegalStateException unused) {
                        // A failed query caches null, so the next call retries while this one
                        // returns an empty map.
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    this.cache = map;
                }
            }
        }
        return map != null ? map : Collections.emptyMap();
    }

    public final Map queryFlags() {
        // Selects only key and value, which are therefore column indexes 0 and 1 below.
        Cursor query = this.resolver.query(this.uri, PROJECTION_COLUMNS, null, null, null);
        // A null cursor yields a non-null empty map, which stays cached until the observer clears
        // it.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map<String, String> arrayMap = new ArrayMap<>(count);
            while (query.moveToNext()) {
                // If a key repeats, the later row's value overwrites the earlier one.
                arrayMap.put(query.getString(0), query.getString(1));
            }
            return arrayMap;
        } finally {
            query.close();
        }
    }

    @Override
    public final Object getValue(String str) {
        // Gives null for a key absent from the flags.
        return (String) getFlags().get(str);
    }
}
