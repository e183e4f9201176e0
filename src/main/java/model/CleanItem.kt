/*
 * Mutable state of one junk category; ShowResultRunnable clears isScanning on every item when the
 * scan ends.
 */
package model

import com.tools.fast.phoneclean.clean.engine.CacheEnum
import java.io.File

/**
 * One junk category on the clean screen: the files found for it and their total size. It starts
 * picked and scanning.
 */
class CleanItem(val type: CacheEnum) {
    var size: Long = 0
    val files: MutableList<File> = ArrayList()
    var isSelected = true
    var isScanning = true
}
