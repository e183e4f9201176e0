/*
 * Keeps processList and a lazily fetched ActivityManager, while isProtected decides which packages
 * must be left alone.
 */
package app.clean

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Holds the packages whose background processes the app-cache clean kills.
 */
class ProcessKiller(val context: Context) {

    val processList: MutableList<String> = ArrayList()
    /**
     * The system service is fetched on first access, not at construction.
     */
    val activityManager: Lazy<ActivityManager> = lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    /** This app, the home launcher and system apps are never killed. */
    fun isProtected(pkg: String): Boolean {
        if (pkg == context.packageName) return true
        val pm = context.packageManager
        try {
            if (pm.getApplicationInfo(pkg, 0).flags and ApplicationInfo.FLAG_SYSTEM != 0) return true
        } catch (e: PackageManager.NameNotFoundException) {
            // A package the PackageManager cannot find is treated as protected.
            return true
        }
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // Resolves the current default home activity; when none resolves, the null result never
        // equals pkg.
        return pm.resolveActivity(home, 0)?.activityInfo?.packageName == pkg
    }
}
