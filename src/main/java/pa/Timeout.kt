/*
 * Runs a block under a time limit. withTimeoutOrNull wraps the caller's continuation in a
 * TimeoutCoroutine, and setupTimeout arms a timer and runs the block. The result comes back
 * directly, or later if the block suspends. A timeout raised for this call's own coroutine ends as
 * null; anything else is rethrown.
 */
@file:OptIn(InternalCoroutinesApi::class)

package pa

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException

fun <U, T : U> setupTimeout(
    coroutine: TimeoutCoroutine<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // The timer comes from the caller's context and gets the coroutine itself as the task to run
    // after time ms. Its handle is tied to the coroutine's completion on the next step.
    val handle = coroutine.uCont.context.delay.invokeOnTimeout(
        coroutine.time,
        coroutine,
        coroutine.context
    )
    coroutine.invokeOnCompletion(false, true, DisposeOnCompletion(handle))

    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<CoroutineScope, Continuation<T>, Any?>).invoke(coroutine, coroutine)
    } catch (t: Throwable) {
        // A failure in the block is wrapped so it takes the same completion path as a normal
        // result.
        CompletedExceptionally(t)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val afterBody = coroutine.makeCompletingOnce(result)
    // The coroutine is not complete yet, so the caller must suspend.
    if (afterBody === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    // Only a timeout raised for this very coroutine is swallowed; any other failure is rethrown
    if (afterBody is CompletedExceptionally) {
        val timeoutCancellation = afterBody.cause as? TimeoutCancellationException
        if (timeoutCancellation?.coroutine === coroutine) {
            // Example: the block, cancelled by this timer, throws a TimeoutCancellationException
            // naming this coroutine. It is rethrown here, and withTimeoutOrNull's catch matches it
            // to started and returns null.
            if (result is CompletedExceptionally) throw result.cause
            return result
        } else {
            throw afterBody.cause
        }
    } else {
        return unboxState(afterBody)
    }
}

suspend fun <T> withTimeoutOrNull(
    timeoutMillis: Long,
    block: suspend CoroutineScope.() -> T
): T? {
    // A non-positive timeout returns null without running the block.
    if (timeoutMillis <= 0) return null
    var started: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = TimeoutCoroutine(timeoutMillis, continuation)
            // Set before setupTimeout runs, so a timeout thrown during setup can already be
            // matched.
            started = coroutine
            setupTimeout(coroutine, block)
        }
    } catch (t: TimeoutCancellationException) {
        // Only this call's own timeout becomes null; a timeout from an enclosing call propagates
        // to its owner.
        if (t.coroutine === started) {
            return null
        } else {
            throw t
        }
    }
}
