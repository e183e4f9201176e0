package app.appmanager;

import android.content.pm.PackageStats;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pairs one app with a counter that several tasks may share.
 */
public final class AppSizeTask extends stats.SizeObserver.Base {
    public final AppInfo app;
    public final AtomicInteger pendingCount;

    public AppSizeTask(AppInfo appInfo, AtomicInteger atomicInteger) {
        this.app = appInfo;
        this.pendingCount = atomicInteger;
    }

    /**
     * Sets the app's size (code, data and cache) and counts this task done, also when the system
     * could not measure it.
     */
    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (succeeded && stats != null) {
            this.app.size = stats.codeSize + stats.dataSize + stats.cacheSize;
        }
        this.pendingCount.incrementAndGet();
    }
}
