/*
 * Runs the splash sequence: starts ad loads, waits for the open ad, plays a progress animation,
 * waits until the activity is no longer paused, then shows the ad and opens MainActivity.
 */
package splash

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import com.tools.fast.phoneclean.pages.WelcomeActivity
import com.tools.fast.phoneclean.pages.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

suspend fun welcomeFlow(activity: WelcomeActivity) {
    AdManager.instance.loadAd("ph_main")

    // 最多等待 10 秒加载开屏广告，且至少等待 1 秒
    withTimeoutOrNull(10000L) {
        // This child keeps the timeout scope open for at least one second, even when loadAd
        // returns null or the ad finishes early.
        launch { delay(1000L) }

        val adJob = AdManager.instance.loadAd("ph_open") ?: return@withTimeoutOrNull
        adJob.await()
    }

    withContext(Dispatchers.Main) {
        activity.startProgressAnimation(500L)
    }
    delay(500L)

    // Polls every 12 ms so the ad is not shown while the activity is paused.
    while (activity.paused) delay(12L)


    AdManager.instance.showAd(activity, "ph_open") {
        activity.lifecycleScope.launch {
            if (activity.paused) {
                delay(12L)
            }
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()

        }

    }

}
