/*
 * Feeds cleaner scan callbacks into the main screen's scanning view. Found file lengths and
 * counted sizes add to one running byte total shown while scanning. The start time saved in
 * onCleanStart lets onCleanFinished keep the scanning state up for at least 2.5 seconds.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import app.clean.CleanMaster
import com.tools.fast.phoneclean.clean.engine.CacheEnum
import com.tools.fast.phoneclean.pages.main.MainActivity
import com.tools.fast.phoneclean.pages.widget.ScanningLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class ScanProgressListener(private val activity: MainActivity) : CleanMaster.CleanListener {
    private var scannedBytes = 0L
    private var startTimeMillis = 0L

    override fun onCleanStart() {
        startTimeMillis = System.currentTimeMillis()
        activity.binding.scan.updateState(
            ScanningLayout.State.SCANNING,
            0L,
        )
    }

    override fun onCleanFinished(size: Long) {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        activity.lifecycleScope.launch {
            // Example: a scan done in 900 ms waits 1600 ms more; one over 2500 ms shows at once.
            // The final figure is size, not the running total.
            if (elapsed < 2500) delay(2500 - elapsed)
            activity.binding.scan.updateState(ScanningLayout.State.SCANNED, size)
        }
    }

    override fun onCacheFileFound(file: File, cacheEnum: CacheEnum) {
        scannedBytes += file.length()
        activity.binding.scan.updateState(ScanningLayout.State.SCANNING, scannedBytes)
    }

    override fun onSizeCounted(size: Long) {
        scannedBytes += size
        activity.binding.scan.updateState(ScanningLayout.State.SCANNING, scannedBytes)
    }

    override fun onPathScanned(filePath: String) {}
}
