/*
 * Receives cache-scan events: each found file with its CacheEnum, each scanned path, and a counted
 * size.
 */
package storage;

import com.tools.fast.phoneclean.clean.engine.CacheEnum;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface CacheCleanListener {
    void onCacheFileFound(@NotNull File file, @NotNull CacheEnum cacheEnum);

    void onPathScanned(@NotNull String str);

    void onSizeCounted(long j);
}
