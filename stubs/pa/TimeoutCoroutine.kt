// Stand-in for kotlinx.coroutines' private TimeoutCoroutine (what pa/Timeout runs a timed block in): a Job
// and scope for the block, cancelled by its timer (run) with a TimeoutCancellationException that names
// it, and completed through makeCompletingOnce, which hands the outcome to the caller's continuation uCont.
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException

class TimeoutCoroutine<U, in T : U>(
    @JvmField val time: Long,
    @JvmField val uCont: Continuation<U>,
    private val job: CompletableDeferred<Unit> = CompletableDeferred()
) : CoroutineScope, Continuation<T>, Runnable, Job by job {

    init {
        uCont.context[Job]?.let { caller ->
            @OptIn(InternalCoroutinesApi::class)
            val handle = caller.invokeOnCompletion(onCancelling = true) {
                job.cancel(it as? CancellationException ?: CancellationException(null, it))
            }
            job.invokeOnCompletion { handle.dispose() }
        }
    }

    /**
     * The block's context holds job, not this object. In kotlinx the block's Job is the
     * TimeoutCoroutine itself, but here the exception raised in run names this object, so it is
     * not the block's coroutineContext[Job].
     */
    override val context: CoroutineContext = uCont.context + job

    override val coroutineContext: CoroutineContext get() = context

    override fun run() {
        job.cancel(TimeoutCancellationException::class.java
            .getConstructor(String::class.java, Job::class.java)
            .newInstance("Timed out waiting for $time ms", this))
    }

    /**
     * Completes with [proposed] (a value or CompletedExceptionally): returns it, or
     * COMPLETING_WAITING_CHILDREN while children of the block still run.
     */
    fun makeCompletingOnce(proposed: Any?): Any? {
        if (proposed is CompletedExceptionally) {
            job.cancel(proposed.cause as? CancellationException ?: CancellationException(null, proposed.cause))
        } else {
            job.complete(Unit)
        }
        // A block that ends in a cancellation hands on its job's failure (a failing child's error, as kotlinx does).
        val cancelled = proposed is CompletedExceptionally && proposed.cause is CancellationException
        @OptIn(ExperimentalCoroutinesApi::class)
        if (job.isCompleted) return if (cancelled) CompletedExceptionally(job.getCompletionExceptionOrNull()!!) else proposed
        // A cancellation while children finish (the timer, or the caller) overrides a value.
        job.invokeOnCompletion { cause ->
            uCont.intercepted().resumeWith(toResult(
                if (cause != null && (proposed !is CompletedExceptionally || cancelled)) CompletedExceptionally(cause) else proposed))
        }
        return COMPLETING_WAITING_CHILDREN
    }

    override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.fold({ it }, { CompletedExceptionally(it) }))
        // This resumes with no stack-trace recovery of a failure, which kotlinx's scoped coroutine
        // applies in debug mode before resuming.
        if (state !== COMPLETING_WAITING_CHILDREN) uCont.resumeWith(toResult(state))
    }

    @Suppress("UNCHECKED_CAST")
    private fun toResult(state: Any?): Result<U> =
        if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as U)
}

/** The coroutine a TimeoutCancellationException was raised for. */
val TimeoutCancellationException.coroutine: Job?
    get() = javaClass.getField("coroutine").get(this) as Job?
