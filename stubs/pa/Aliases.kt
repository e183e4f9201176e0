// The public kotlinx.coroutines types under the obfuscated names the pa files use:
// a0_2 = CoroutineDispatcher, f0_2 = CoroutineScope, z0_2 = ExecutorCoroutineDispatcher.
package pa

typealias a0_2 = kotlinx.coroutines.CoroutineDispatcher

typealias f0_2 = kotlinx.coroutines.CoroutineScope

typealias z0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
