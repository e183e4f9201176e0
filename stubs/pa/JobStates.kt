// Stand-ins for kotlinx.coroutines internals that pa/Timeout and pa/EventLoop name: CompletedExceptionally,
// the job-state helpers (COMPLETING_WAITING_CHILDREN, unboxState), DisposeOnCompletion and
// DispatchedTask.
package pa

import kotlinx.coroutines.DisposableHandle

/**
 * It has no handled flag, unlike kotlinx's CompletedExceptionally.
 */
open class CompletedExceptionally(@JvmField val cause: Throwable)

/** The state a completing job reports while its children still run. */
val COMPLETING_WAITING_CHILDREN = Any()

/** The value a final state holds (states here are never boxed). */
fun unboxState(state: Any?): Any? = state

/** Disposes [handle] when the job it is attached to completes. */
class DisposeOnCompletion(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

abstract class DispatchedTask<in T> : Runnable
