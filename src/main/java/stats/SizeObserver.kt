/*
 * Gives one query entry point over two system paths. Either way the sizes arrive through the
 * observer's onGetStatsCompleted, not as a return value.
 */
package stats

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager

/**
 * Measures one installed package (code, data and cache bytes) and hands the result to a [Base].
 */
object SizeObserver {

    /**
     * Receives one package's sizes in onGetStatsCompleted. It is the system's package-stats
     * callback, so systems before Android 8 can call it back themselves.
     */
    abstract class Base : IPackageStatsObserver.Stub()

    /**
     * Android 8 and later answer through StorageStatsManager, here on the calling thread; a
     * package that cannot be measured (no usage access, not installed) is reported as not
     * succeeded. Older systems measure through PackageManager.getPackageSizeInfo and call back
     * on a binder thread.
     */
    @JvmStatic
    fun query(context: Context, packageName: String, observer: Base) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val packageManager = context.packageManager
            // getPackageSizeInfo is not in the public SDK, so it is found and called by
            // reflection. A failure there propagates to the caller, and the observer is not
            // called.
            packageManager.javaClass
                .getMethod("getPackageSizeInfo", String::class.java, IPackageStatsObserver::class.java)
                .invoke(packageManager, packageName, observer)
            return
        }
        val stats = PackageStats(packageName)
        var succeeded = false
        try {
            val manager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageStats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle())
            stats.codeSize = storageStats.appBytes
            // StorageStats counts the cache inside the data bytes; PackageStats keeps them apart.
            stats.dataSize = storageStats.dataBytes - storageStats.cacheBytes
            stats.cacheSize = storageStats.cacheBytes
            succeeded = true
        } catch (e: Exception) {
            // SecurityException without usage access, NameNotFoundException for a removed app.
        }
        /**
         * Reached on both outcomes, so the observer is called once. After a failure every size
         * stays zero, as the new PackageStats left them.
         */
        observer.onGetStatsCompleted(stats, succeeded)
    }
}
