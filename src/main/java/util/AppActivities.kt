/*
 * A lazily created, process-wide lifecycle callback that keeps the activities created but not yet
 * destroyed, in creation order, and a count of those started but not yet stopped. It sees only the
 * events delivered after it is registered with the application.
 */
package util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.fast.phoneclean.pages.WelcomeActivity

/**
 * Tracks the live activities and how many are started. `welcomeShown` is true while a welcome
 * screen is alive.
 */
class AppActivities : Application.ActivityLifecycleCallbacks {

    companion object {
        private val INS by lazy { AppActivities() }

        @JvmStatic
        fun getInstance(): AppActivities = INS
    }

    val activities: MutableList<Activity> = mutableListOf()
    /**
     * Rises on each start and falls on each stop, so 0 means no activity is currently started.
     */
    var startedCount = 0
    val welcomeShown: Boolean
        get() = activities.any { it is WelcomeActivity }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added on create and removed only on destroy, so stopped activities stay listed.
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
