// Stand-in for kotlinx.coroutines' internal DelayKt (`context.delay`) and DefaultDelay: the Delay of a
// context's dispatcher, else a daemon timer thread.
package pa

import java.util.concurrent.Executors
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * This daemon thread never shuts down when idle, unlike kotlinx's DefaultExecutor.
 */
@OptIn(InternalCoroutinesApi::class)
private val defaultDelay = Executors.newSingleThreadScheduledExecutor { task ->
    Thread(task, "pa-timeout").apply { isDaemon = true }
}.asCoroutineDispatcher() as Delay

@OptIn(InternalCoroutinesApi::class)
val CoroutineContext.delay: Delay
    get() = this[ContinuationInterceptor] as? Delay ?: defaultDelay
