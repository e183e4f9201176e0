// Stand-in for kotlinx-coroutines-android's internal HandlerContext: a coroutine dispatcher that
// posts to a Handler, and runs in place when already on its looper and invokeImmediately is set.
package app.compat

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class HandlerWrapper(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    /**
     * A false result from post is ignored; kotlinx's HandlerContext cancels the job.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
