/*
 * Both figures come from a MemoryInfo that getMemoryInfo fills in place, and every call takes a
 * fresh reading. Total memory is read through the App instance, available memory through the
 * caller's context.
 */
package memory

import android.app.ActivityManager
import android.content.Context
import com.tools.fast.phoneclean.App

/**
 * Device memory in bytes, both read from the ActivityManager.
 */
object MemoryUtils {

    fun getTotalMemory(): Long = memoryInfo(App.instance).totalMem

    fun getAvailMemory(context: Context): Long = memoryInfo(context).availMem

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }
}
