/*
 * Invalidates a ConfigLoader's cached flags when its URI changes, increments the global flag
 * version, then runs the loader's listeners.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ConfigFlag;

import android.database.ContentObserver;
import android.os.Handler;

public final class ConfigObserver extends ContentObserver {
    public final ConfigLoader loader;

    public ConfigObserver(ConfigLoader loader) {
        // With a null Handler, onChange is called on whichever thread delivers the notification.
        super((Handler) null);
        this.loader = loader;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        ConfigLoader loader = this.loader;
        // Clearing under the load lock means the reset lands before or after a load, never inside
        // one.
        synchronized (loader.lock) {
            loader.cache = null;
            ConfigFlag.globalVersion.incrementAndGet();
        }
        synchronized (loader) {
            for (Action configListener : loader.listeners) {
                configListener.run();
            }
        }
    }
}
