package app.appmanager;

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
}
