// Stand-in for kotlinx.coroutines' private TimeoutCoroutine (what pa/a2_2 runs a timed block in): a Job
// and scope for the block, cancelled by its timer (run) with a TimeoutCancellationException that names
// it, and completed through K, which hands the outcome to the caller's continuation c.
// Like kotlinx's scoped coroutine, its job is no child of the caller's: the caller's cancellation is
// handed on to it, but a failure inside the block comes out of the call instead of cancelling the caller.
// A CompletableDeferred, unlike a parentless Job, takes in its children's failures rather than handing
// them to the thread's uncaught-exception handler.
// TimeoutCancellationException's constructor and its `coroutine` field are internal to kotlinx, so
// they are reached reflectively.
package pa

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException

class z1_2<U, in T : U>(
    @JvmField val d: Long,
    @JvmField val c: Continuation<U>,
    private val job: CompletableDeferred<Unit> = CompletableDeferred()
) : CoroutineScope, Continuation<T>, Runnable, Job by job {

    init {
        c.context[Job]?.let { caller ->
            @OptIn(InternalCoroutinesApi::class)
            val handle = caller.invokeOnCompletion(onCancelling = true) {
                job.cancel(it as? CancellationException ?: CancellationException(null, it))
            }
            job.invokeOnCompletion { handle.dispose() }
        }
    }

    @JvmField
    val b: CoroutineContext = c.context + job

    override val context: CoroutineContext get() = b

    override val coroutineContext: CoroutineContext get() = b

    override fun run() {
        job.cancel(TimeoutCancellationException::class.java
            .getConstructor(String::class.java, Job::class.java)
            .newInstance("Timed out waiting for $d ms", this))
    }

    @OptIn(InternalCoroutinesApi::class)
    fun p(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    /** Completes with [proposed] (a value or u_2): returns it, or m1_2.b while children of the block still run. */
    fun K(proposed: Any?): Any? {
        if (proposed is u_2) {
            job.cancel(proposed.a as? CancellationException ?: CancellationException(null, proposed.a))
        } else {
            job.complete(Unit)
        }
        // A block that ends in a cancellation hands on its job's failure (a failing child's error, as kotlinx does).
        val cancelled = proposed is u_2 && proposed.a is CancellationException
        @OptIn(ExperimentalCoroutinesApi::class)
        if (job.isCompleted) return if (cancelled) u_2(job.getCompletionExceptionOrNull()!!) else proposed
        // A cancellation while children finish (the timer, or the caller) overrides a value.
        job.invokeOnCompletion { cause ->
            c.intercepted().resumeWith(toResult(if (cause != null && (proposed !is u_2 || cancelled)) u_2(cause) else proposed))
        }
        return m1_2.b
    }

    override fun resumeWith(result: Result<T>) {
        val state = K(result.fold({ it }, { u_2(it) }))
        if (state !== m1_2.b) c.resumeWith(toResult(state))
    }

    @Suppress("UNCHECKED_CAST")
    private fun toResult(state: Any?): Result<U> =
        if (state is u_2) Result.failure(state.a) else Result.success(state as U)
}

/** The coroutine a TimeoutCancellationException was raised for. */
val TimeoutCancellationException.coroutine: Job?
    get() = javaClass.getField("coroutine").get(this) as Job?
