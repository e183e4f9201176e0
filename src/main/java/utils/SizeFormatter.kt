/*
 * Divides a byte count by a unit and formats the quotient, followed by a suffix.
 */
package utils

import java.text.DecimalFormat

/**
 * Formats a byte count in the given unit, e.g. format(1536, 1024, DecimalFormat("#.##"), " KB")
 * gives "1.5 KB".
 */
object SizeFormatter {

    @JvmStatic
    fun format(size: Long, unit: Long, df: DecimalFormat, suffix: String): String {
        // Dividing as a double keeps the fraction that Long division would drop.
        return df.format(size / unit.toDouble()) + suffix
    }
}
