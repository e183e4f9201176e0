// Stand-in for kotlinx.coroutines.internal.ArrayQueue (internal; gone from 1.8): a ring buffer whose
// elements (a, 16 slots to start), head (b) and tail (c) its owner, pa.EventLoop, grows and reads itself.
package va

class ArrayQueue<T : Any> {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var b = 0
    @JvmField
    var c = 0
}
