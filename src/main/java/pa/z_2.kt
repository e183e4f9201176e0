package pa

import kotlin.coroutines.CoroutineContext

/**
 * Non-a0_2 elements give null.
 */
object z_2 : Function1<CoroutineContext.Element, a0_2?> {
    override fun invoke(element: CoroutineContext.Element): a0_2? {
        return element as? a0_2
    }
}
