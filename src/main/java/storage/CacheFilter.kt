/*
 * Turns folder names and file suffixes into regular expressions over absolute paths below a
 * storage root, and lists what a scan should test against them. For example, with root /sdcard the
 * folder pattern for cache matches /sdcard/a/cache/x. Each folder directly inside Android/data is
 * listed as one Folder, whose length is the total size of its contents and whose delete removes it
 * whole. The set of installed packages, read from the package manager once, decides which of those
 * folders are also walked into.
 */
package storage

import com.tools.fast.phoneclean.App
import java.io.File

/**
 * Walks the external storage [root] and turns folder names and file suffixes into patterns over
 * the whole absolute path below the root. The pattern lists are shared; CleanMaster fills them.
 */
class CacheFilter(val root: File) {

    companion object {
        @JvmField val filterTemp: MutableList<String> = ArrayList()
        @JvmField val filterLog: MutableList<String> = ArrayList()
        @JvmField val filterAds: MutableList<String> = ArrayList()
        @JvmField val filterApk: MutableList<String> = ArrayList()
    }

    var totalSize: Long = 0
    private val androidData = File(root, "Android/data")
    val isAndroidData: Boolean = androidData.canRead()
    private val installed by lazy { App.instance.packageManager.getInstalledPackages(0).map { it.packageName }.toSet() }

    /** The installed packages: their folders in Android/data are not residue. */
    fun whiteList(): Collection<String> = installed

    /** Any file inside a folder called [name], at any depth below the root. */
    fun toFolderPattern(name: String): String = quote(root.absolutePath) + "(/.*)?/" + quote(name) + "/.*"

    /** Any file below the root whose name ends with [suffix]. */
    fun toFilePattern(suffix: String): String = quote(root.absolutePath) + "/.*" + quote(suffix)

    /**
     * Every file below [dir], and every folder right inside Android/data as one entry (a package's
     * folder, which may be residue). A leftover folder is counted whole, so the walk does not go
     * into it; the folders of installed apps are walked.
     */
    fun listAll(dir: File): Iterable<File> = dir.walkTopDown()
        .onEnter { it.parentFile != androidData || it.name in whiteList() }
        .filter { it.isFile || it.parentFile == androidData }
        .map { if (it.isFile) it else Folder(it) }
        .plus(androidData.listFiles { f -> f.isDirectory && f.name !in whiteList() }.orEmpty().map { Folder(it) })
        .asIterable()

    // Backslash before every sign that is not a letter or digit, so the pattern still holds after
    // it is lower-cased.
    private fun quote(s: String): String =
        s.map { if (it.isLetterOrDigit()) it.toString() else "\\" + it }.joinToString("")

    /** A folder taken as one entry: its length is the size of what it holds, delete removes it all. */
    private class Folder(dir: File) : File(dir.path) {
        // Summed eagerly in the constructor, so building a Folder walks its whole tree. The
        // leftover folders that listAll appends are built, and summed, as soon as listAll is
        // called.
        private val size = walkTopDown().filter { it.isFile }.sumOf { it.length() }

        override fun length(): Long = size

        // A plain File is used because deleteRecursively calls delete on the File it starts from,
        // which for this object would come back into this override.
        override fun delete(): Boolean = File(path).deleteRecursively()
    }
}
