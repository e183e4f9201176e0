package pa

import kotlin.coroutines.CoroutineContext

/**
 * Non-z0_2 elements give null.
 */
object y0_2 : Function1<CoroutineContext.Element, z0_2?> {
    override fun invoke(element: CoroutineContext.Element) = element as? z0_2
}
