// Stand-ins for kotlinx.coroutines internals that pa/a2_2 and pa/u0_2 name: u_2 = CompletedExceptionally,
// m1_2 = the job-state helpers (COMPLETING_WAITING_CHILDREN, unboxState), s0_2 = DisposeOnCompletion,
// n0_2 = DispatchedTask.
package pa

import kotlinx.coroutines.DisposableHandle

open class u_2(@JvmField val a: Throwable)

object m1_2 {
    /** The state a completing job reports while its children still run. */
    @JvmField
    val b = Any()

    /** The value a final state holds (states here are never boxed). */
    fun a(state: Any?): Any? = state
}

/** Disposes [handle] when the job it is attached to completes. */
class s0_2(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

abstract class n0_2<in T> : Runnable
