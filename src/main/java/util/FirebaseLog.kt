/*
 * A lazily created singleton that forwards named events, with optional parameters, to Firebase
 * Analytics, which it obtains for the application only on first use.
 */
package util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.tools.fast.phoneclean.App

class FirebaseLog {

    companion object {
        private val INS by lazy { FirebaseLog() }

        fun getInstance(): FirebaseLog = INS
    }

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(App.instance) }

    /**
     * Java callers also get a name-only overload.
     */
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        analytics.logEvent(name, params)
    }
}
