/*
 * Formats the share of memory in use and byte counts as display strings, the latter through
 * SizeFormatter.
 */
package utils

import com.tools.fast.phoneclean.App
import memory.MemoryUtils
import java.text.DecimalFormat

object CleanUtils {

    private const val KB = 1024L
    private const val MB = 1024L * 1024L
    private const val GB = 1024L * 1024L * 1024L

    /**
     * The share of memory in use, e.g. "63%": what a boost can free.
     */
    @JvmStatic
    fun getBoostValue(): String {
        val total = MemoryUtils.getTotalMemory()
        // Integer arithmetic truncates, for example 8 GB total with 3 GB free gives 500 / 8 = 62.
        // A zero total yields 0%.
        val percent = if (total > 0) (total - MemoryUtils.getAvailMemory(App.instance)) * 100 / total else 0L
        return "$percent%"
    }

    /**
     * "<number> <unit>", with the same strict thresholds as the home screen: 1024 bytes is "1024 B".
     */
    @JvmStatic
    fun formatSize(size: Long): String {
        // Built per call rather than shared, as DecimalFormat instances are not synchronized.
        val df = DecimalFormat("#.##")
        return when {
            size > GB -> SizeFormatter.format(size, GB, df, " GB")
            size > MB -> SizeFormatter.format(size, MB, df, " MB")
            // The comparisons are strict, so 1048576 bytes is not above MB and prints as 1024 KB.
            size > KB -> SizeFormatter.format(size, KB, df, " KB")
            else -> SizeFormatter.format(size, 1L, df, " B")
        }
    }
}
