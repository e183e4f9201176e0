/*
 * Tests this package's withTimeoutOrNull, EventLoop and DispatchedTask. The cases are a result in
 * time, null on timeout, and a zero timeout that skips the block. A failing child must be rethrown
 * while the caller stays active. An unconfined queue must keep its order as it grows.
 */
package pa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class TimeoutAndEventLoopTest {

    @Test
    fun timeoutOrNullReturnsTheResultOrNull() = runBlocking {
        assertEquals(5, withTimeoutOrNull(1_000) { delay(10); 5 })
        assertNull(withTimeoutOrNull(50) { delay(10_000); 5 })
        var ran = false
        // A zero timeout gives null without running the block at all.
        assertNull(withTimeoutOrNull(0) { ran = true; 5 })
        assertFalse(ran)
    }

    @Test
    fun aFailingChildOfTheBlockIsThrownAndTheCallerStaysActive() = runBlocking {
        val thrown = try {
            // The child fails after 10 ms, well before the 300 ms delay ends, so 5 is never
            // returned.
            withTimeoutOrNull(1_000) { launch { delay(10); throw IllegalStateException("child failed") }; delay(300); 5 }
            null
        } catch (e: IllegalStateException) {
            e
        }
        assertEquals("child failed", thrown?.message)
        assertTrue(coroutineContext[Job]!!.isActive)
    }

    @Test
    fun unconfinedQueueGrowingPast16KeepsOrder() {
        val loop = object : EventLoop() {
            // Runs blocks inline; only the unconfined queue is under test.
            override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        }
        val done = mutableListOf<Int>()
        // 40 tasks are more than 16, so the queue grows while filled, and order must survive the
        // growth.
        repeat(40) { i -> loop.dispatchUnconfined(object : DispatchedTask<Unit>() { override fun run() { done += i } }) }
        while (loop.processUnconfinedEvent()) Unit
        assertEquals((0 until 40).toList(), done)
    }
}
