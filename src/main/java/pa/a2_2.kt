@file:JvmName("a2_2")
@file:OptIn(InternalCoroutinesApi::class)

package pa

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException

fun <U, T : U> a(
    coroutine: z1_2<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    val handle = l0_2.b(coroutine.c.context).invokeOnTimeout(
        coroutine.d,
        coroutine,
        coroutine.b
    )
    coroutine.p(false, true, s0_2(handle))

    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<CoroutineScope, Continuation<T>, Any?>).invoke(coroutine, coroutine)
    } catch (t: Throwable) {
        // A failure in the block is wrapped so it takes the same completion path as a normal
        // result.
        u_2(t)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val afterBody = coroutine.K(result)
    // The coroutine is not complete yet, so the caller must suspend.
    if (afterBody === m1_2.b) return COROUTINE_SUSPENDED

    // Only a timeout raised for this very coroutine is swallowed; any other failure is rethrown
    if (afterBody is u_2) {
        val timeoutCancellation = afterBody.a as? TimeoutCancellationException
        if (timeoutCancellation?.coroutine === coroutine) {
            if (result is u_2) throw result.a
            return result
        } else {
            throw afterBody.a
        }
    } else {
        return m1_2.a(afterBody)
    }
}

suspend fun <T> b(
    timeoutMillis: Long,
    block: suspend CoroutineScope.() -> T
): T? {
    // A non-positive timeout returns null without running the block.
    if (timeoutMillis <= 0) return null
    var started: z1_2<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = z1_2(timeoutMillis, continuation)
            started = coroutine
            a(coroutine, block)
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
