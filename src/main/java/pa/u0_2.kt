package pa

import kotlinx.coroutines.CoroutineDispatcher

abstract class u0_2 : CoroutineDispatcher() {
    @JvmField
    var b: Long = 0
    @JvmField
    var c: Boolean = false
    @JvmField
    var d: va.ArrayQueue<DispatchedTask<*>>? = null

    open fun shutdown() {}

    fun d0(unconfined: Boolean) {
        // An unconfined use adds 2^32, so the low 32 bits count the other uses.
        b = a0(unconfined) + b
        if (!unconfined) c = true
    }

    fun Z(unconfined: Boolean) {
        b -= a0(unconfined)
        // Shutdown needs the count to reach zero and at least one non-unconfined use to have been
        // added.
        if (b <= 0) {
            if (c) shutdown()
        }
    }

    fun c0(task: DispatchedTask<*>) {
        var arrayQueue = d
        if (arrayQueue == null) {
            arrayQueue = va.ArrayQueue()
            d = arrayQueue
        }
        val array = arrayQueue.a
        val last = arrayQueue.c
        array[last] = task
        // The mask wraps the index and needs a power-of-two capacity: with 16 slots, 15 + 1 gives
        // 0.
        val newTail = (last + 1) and array.size - 1
        arrayQueue.c = newTail

        // Tail meeting head means full. Capacity doubles and elements are reordered from index 0,
        // so 16 full slots become 32 with tail 16.
        if (newTail == arrayQueue.b) {
            val oldCapacity = array.size
            val newCapacity = oldCapacity shl 1
            val newArray = arrayOfNulls<Any>(newCapacity)
            val len = arrayQueue.a.size - arrayQueue.b
            // Elements from head to the end of the old array go first
            array.copyInto(
                destination = newArray,
                startIndex = arrayQueue.b,
                endIndex = array.size
            )
            // followed by the wrapped-around elements before head
            arrayQueue.a
                .copyInto(
                    destination = newArray,
                    destinationOffset = len,
                    startIndex = 0,
                    endIndex = arrayQueue.b
                )
            arrayQueue.a = newArray
            arrayQueue.b = 0
            arrayQueue.c = oldCapacity
        }
    }

    fun e0(): Boolean {
        // True while at least one unconfined use is counted.
        return b >= a0(true)
    }

    fun f0(): Boolean {
        val queue = d
        if (queue == null) return false
        val head = queue.b
        val tail = queue.c
        val task = if (head == tail) {
            null
        } else {
            val array = queue.a
            val element = array[head]
            // Clearing the slot drops the queue's reference to the task.
            array[head] = null
            queue.b = head + 1 and queue.a.size - 1
            element as DispatchedTask<*>
        }

        task ?: return false
        task.run()
        return true
    }

    // Unconfined uses are counted in the upper 32 bits
    fun a0(unconfined: Boolean): Long {
        return if (unconfined) 0x100000000L else 1L
    }
}
