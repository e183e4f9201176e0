/*
 * Reads launch data. firstOpen comes from the default MMKV store, looked up on each read, and is 0
 * when the key was never written. The install time in ms comes from PackageManager.
 */
package settings

import com.tencent.mmkv.MMKV

class AppSettings {

    companion object {
        @JvmStatic
        val instance by lazy { AppSettings() }
    }

    val store: MMKV
        get() = MMKV.defaultMMKV()

    val firstOpen: Long
        get() = store.getLong("first_open_time", 0L)

    fun getTimestampInstall(): Long {
        val app = com.tools.fast.phoneclean.App.instance
        return app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
    }
}
