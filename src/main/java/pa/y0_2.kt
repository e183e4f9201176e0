/*
 * Exposes an as? cast of a coroutine context element to ExecutorCoroutineDispatcher as a reusable
 * function object.
 */
package pa

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * Non-ExecutorCoroutineDispatcher elements give null.
 */
object ExecutorCoroutineDispatcherCast : Function1<CoroutineContext.Element, ExecutorCoroutineDispatcher?> {
    override fun invoke(element: CoroutineContext.Element) = element as? ExecutorCoroutineDispatcher
}
