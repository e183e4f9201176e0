/*
 * Creates sample files on Robolectric's external storage, runs a CleanMaster scan and checks the
 * category reported for each relative path. Music/song.mp3 matches no pattern and is not reported.
 * An unknown package's folder is reported whole, without its file.
 */
package app.clean

import android.os.Environment
import android.os.Looper
import com.tools.fast.phoneclean.clean.engine.CacheEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanMasterTest {

    @Test
    fun eachFileGoesToTheFirstCategoryThatMatches() {
        val root = Environment.getExternalStorageDirectory()
        // This app's package is installed, so its Android/data folder is walked and its files are
        // sorted like any other.
        val pkg = RuntimeEnvironment.getApplication().packageName
        val expected = mapOf(
            "temp/crash.log" to CacheEnum.LogFile, // log before temp
            "cache/update.apk" to CacheEnum.TempFile, // temp before apk
            "ads/promo.apk" to CacheEnum.ApkFile, // apk before ads
            "Android/data/$pkg/cache/x.bin" to CacheEnum.TempFile,
            "Android/data/com.gone.app" to CacheEnum.AppResidual,
        )
        listOf("temp/crash.log", "cache/update.apk", "ads/promo.apk", "Android/data/$pkg/cache/x.bin",
            "Android/data/com.gone.app/notes.txt", "Music/song.mp3").forEach {
            // Ten bytes each, with the parent folders created first.
            File(root, it).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(10))
        }
        val found = HashMap<String, CacheEnum>()
        var finished = false
        CleanMaster.ins.startClean(object : CleanMaster.CleanListener {
            override fun onCleanStart() {}
            override fun onCleanFinished(size: Long) { finished = true }
            // Keyed by path relative to root, to match the keys of expected.
            override fun onCacheFileFound(file: File, cacheEnum: CacheEnum) { found[file.relativeTo(root).path] = cacheEnum }
            override fun onPathScanned(str: String) {}
            override fun onSizeCounted(j: Long) {}
        })
        // Polls at most 300 rounds, each sleeping and then advancing the main looper by 10 ms, and
        // then asserts whether or not the scan finished.
        repeat(300) {
            if (!finished) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
        }
        assertEquals(expected, found)
    }
}
