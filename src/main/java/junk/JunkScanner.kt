/*
 * Turns the clean engine's callback scan into one suspending call that returns the total reported
 * at the end.
 */
package junk

import app.clean.CleanMaster
import com.tools.fast.phoneclean.clean.engine.CacheEnum
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/** The junk size the unlock prompt quotes. */
object JunkScanner {

    /** Runs the clean engine's scan and answers the junk size it finds. */
    suspend fun getJunkBytes(): Long = suspendCancellableCoroutine { cont ->
        CleanMaster.ins.startClean(object : CleanMaster.CleanListener {
            override fun onCleanStart() {}
            override fun onCacheFileFound(file: File, cacheEnum: CacheEnum) {}
            override fun onPathScanned(str: String) {}
            override fun onSizeCounted(j: Long) {}
            // Only the final size is used. The isActive check keeps a cancelled caller, or a
            // repeated finish callback, from resuming the continuation twice, which would throw.
            override fun onCleanFinished(size: Long) {
                if (cont.isActive) cont.resume(size)
            }
        })
    }
}
