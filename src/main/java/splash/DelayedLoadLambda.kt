/*
 * Suspends two seconds without blocking a thread, then calls Preloader.instance.load().
 */
package splash

import kotlinx.coroutines.delay
import util.Preloader

suspend fun delayedLoad() {
    delay(2000L)
    Preloader.instance.load()
}
