/*
 * CleanMaster runs one clean pass on a background coroutine and reports its progress through a
 * listener. It turns string-array resources into path patterns stored in CacheFilter's shared
 * static lists, then walks external storage and sorts each file into a category. It adds up the
 * sizes of the matched files, collects unprotected package names into ProcessKiller's list, and
 * adds a memory figure to the total. Every listener callback except onCleanStart is posted to the
 * main dispatcher.
 */
package app.clean

import android.content.Intent
import android.os.Environment
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.App
import com.tools.fast.phoneclean.clean.engine.CacheEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import memory.MemoryUtils
import storage.CacheCleanListener
import storage.CacheFilter
import java.io.File
import java.util.Locale

class CleanMaster {

    val processKiller = ProcessKiller(App.instance)
    private val cacheScanner = CacheScanner(App.instance)

    companion object {
        // Creation is synchronized, so only one instance is ever built, and building it runs the
        // init block once.
        val ins: CleanMaster by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

            CleanMaster()
            
        }
    }

    init {
        // A StartupTask is created with the application on the first access, and its result is not
        // kept.
        StartupTask(App.instance)
    }

    /**
     * The other callbacks used here (onPathScanned, onCacheFileFound and onSizeCounted) come from
     * CacheCleanListener.
     */
    interface CleanListener : CacheCleanListener {
      // 清理开始
      fun onCleanStart()
      // 清理完成
      fun onCleanFinished(size: Long)
    }

    /**
     * onCleanStart runs on the caller's thread. The rest runs in GlobalScope, so the pass is not
     * tied to any screen's lifecycle.
     */
    fun startClean(listener: CleanListener) {
        listener.onCleanStart()

        GlobalScope.launch {
            var cacheSize = 0L
            var killSize = 0L

            // clean path
            val root = Environment.getExternalStorageDirectory()
            // When storage is missing or empty, cacheSize stays 0 and the process step still runs.
            if (root != null) {
                val rootFiles = root.listFiles()
                if (rootFiles != null && rootFiles.isNotEmpty()) {
                    val cacheFilter = CacheFilter(root)

                    val filterFolders = mutableListOf<String>()
                    val filterFiles = mutableListOf<String>()

                    val context = App.instance
                    val resource = context.resources

                    filterFolders.addAll(resource.getStringArray(R.array.temp_filter_folders).toList())
                    filterFiles.addAll(resource.getStringArray(R.array.temp_filter_files).toList())

                    // Each list is cleared before it is refilled, so repeated passes do not pile
                    // up old patterns. Folder names go through toFolderPattern and file names
                    // through toFilePattern.
                    CacheFilter.filterTemp.clear()
                    for (f in filterFolders) {
                        CacheFilter.filterTemp.add(cacheFilter.toFolderPattern(f))
                    }
                    for (f in filterFiles) {
                        CacheFilter.filterTemp.add(cacheFilter.toFilePattern(f))
                    }
                    filterFolders.clear()
                    filterFiles.clear()

                    filterFolders.addAll(resource.getStringArray(R.array.log_filter_folders).toList())
                    filterFiles.addAll(resource.getStringArray(R.array.log_filter_files).toList())

                    CacheFilter.filterLog.clear()
                    for (f in filterFolders) {
                        CacheFilter.filterLog.add(cacheFilter.toFolderPattern(f))
                    }
                    for (f in filterFiles) {
                        CacheFilter.filterLog.add(cacheFilter.toFilePattern(f))
                    }
                    filterFolders.clear()
                    filterFiles.clear()

                    filterFolders.addAll(resource.getStringArray(R.array.ads_filter_folders).toList())
                    filterFiles.addAll(resource.getStringArray(R.array.ads_filter_files).toList())

                    CacheFilter.filterAds.clear()
                    for (f in filterFolders) {
                        CacheFilter.filterAds.add(cacheFilter.toFolderPattern(f))
                    }
                    for (f in filterFiles) {
                        CacheFilter.filterAds.add(cacheFilter.toFilePattern(f))
                    }

                    CacheFilter.filterApk.add(cacheFilter.toFilePattern(".apk"))

                    val allCacheFile = cacheFilter.listAll(cacheFilter.root)
                    for (cacheFile in allCacheFile) {
                        val path = cacheFile.absolutePath
                        // These are child launches, so the scan loop does not wait for them, and
                        // callbacks can arrive while scanning continues.
                        launch(Dispatchers.Main) {
                            listener.onPathScanned(path)
                        }
                        val type = analysisCacheFile(cacheFile, cacheFilter)
                        if (type != CacheEnum.Other) {
                            // Only classified files count toward the total. For files of 100, 200
                            // and 50 bytes where the 50-byte one is Other, the total is 300.
                            cacheFilter.totalSize += cacheFile.length()

                            launch(Dispatchers.Main) {
                                listener.onCacheFileFound(cacheFile, type)
                            }
                        }
                    }
                    cacheSize = cacheFilter.totalSize
                }
            }

            // 结束后台进程
            killSize = killBackgroundProcesses()
            launch(Dispatchers.Main) {
                listener.onSizeCounted(killSize)
            }

            // With cacheSize 300 and killSize 5000, onCleanFinished receives 5300.
            val totalSize = cacheSize + killSize
            launch(Dispatchers.Main) {
                listener.onCleanFinished(totalSize)
            }
        }

    }

    /**
     * The order of the checks settles overlaps: app residual first, then log, temp, apk, and ads
     * last. A path that matches both a log and a temp pattern is reported as LogFile.
     */
    private fun analysisCacheFile(file: File, cacheFilter: CacheFilter): CacheEnum {
        try {
            val parent = file.parentFile
            val filePathFull = file.absolutePath.lowercase(Locale.getDefault())

            // android data app cache type
            if (parent != null
                    && parent.parentFile != null
                    && cacheFilter.isAndroidData
                    && "data" == parent.name) {
                val pp = parent.parentFile
                if (pp != null && "Android" == pp.name) {
                    if (!cacheFilter.whiteList().contains(file.name) && file.name != ".nomedia") {
                        return CacheEnum.AppResidual
                    }
                }
            }

            for (pattern in CacheFilter.filterLog) {
                // Both the pattern and the path are lowercased, so matching ignores case. matches
                // needs the whole path to fit the pattern, not just part of it.
                val regex = Regex(pattern.lowercase(Locale.getDefault()))
                if (regex.matches(filePathFull)) {
                    return CacheEnum.LogFile
                }
            }

            for (pattern in CacheFilter.filterTemp) {
                val regex = Regex(pattern.lowercase(Locale.getDefault()))
                if (regex.matches(filePathFull)) {
                    return CacheEnum.TempFile
                }
            }

            for (pattern in CacheFilter.filterApk) {
                val regex = Regex(pattern.lowercase(Locale.getDefault()))
                if (regex.matches(filePathFull)) {
                    return CacheEnum.ApkFile
                }
            }

            for (pattern in CacheFilter.filterAds) {
                val regex = Regex(pattern.lowercase(Locale.getDefault()))
                if (regex.matches(filePathFull)) {
                    return CacheEnum.AdJunk
                }
            }

        } catch (e: NullPointerException) {
            // treated as an unclassified file
        }
        // This is reached when no rule matched, or when a NullPointerException cut the checks
        // short.
        return CacheEnum.Other
    }

    /**
     * The method only fills ProcessKiller's list. Its return value is total memory minus available
     * memory, measured in MemoryUtils' units.
     */
    private fun killBackgroundProcesses(): Long {
        processKiller.processList.clear()
        val processList = processKiller.activityManager.value.runningAppProcesses
        processList?.forEach {
            // Only the first package of each running process is considered.
            val pkgName = it.pkgList[0]
            if (!processKiller.isProtected(pkgName)) {
                processKiller.processList.add(pkgName)
            }
        }

        // Failed to get running background processes, using launcher apps instead
        if (processKiller.processList.isEmpty()) {
            val pm = processKiller.context.packageManager
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfos = pm.queryIntentActivities(intent, 0)
            val pkgNames = ArrayList<String>()
            for (resolveInfo in resolveInfos) {
                pkgNames.add(resolveInfo.activityInfo.packageName)
            }
            for (pkgName in pkgNames) {
                if (!processKiller.isProtected(pkgName)) {
                    processKiller.processList.add(pkgName)
                }
            }
        }

        // For example, a total of 8000 and 3000 available gives 5000.
        return MemoryUtils.getTotalMemory() - MemoryUtils.getAvailMemory(App.instance)
    }
}
