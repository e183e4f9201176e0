/*
 * Exposes an as? cast of a coroutine context element to CoroutineDispatcher as a reusable function
 * object; ExecutorCoroutineDispatcher instances also pass.
 */
package pa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Non-CoroutineDispatcher elements give null.
 */
object CoroutineDispatcherCast : Function1<CoroutineContext.Element, CoroutineDispatcher?> {
    override fun invoke(element: CoroutineContext.Element): CoroutineDispatcher? {
        return element as? CoroutineDispatcher
    }
}
