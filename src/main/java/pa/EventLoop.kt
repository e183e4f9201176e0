/*
 * A coroutine dispatcher base that counts its users and runs tasks from its own growable ring
 * buffer. dispatchUnconfined appends a task, processUnconfinedEvent takes one from the front and
 * runs it, and the use counts decide when shutdown is called. Unconfined and other uses share the
 * single useCount, kept in separate bit ranges by delta.
 */
package pa

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    @JvmField
    var useCount: Long = 0
    @JvmField
    var shared: Boolean = false
    @JvmField
    var unconfinedQueue: va.ArrayQueue<DispatchedTask<*>>? = null

    open fun shutdown() {}

    fun incrementUseCount(unconfined: Boolean) {
        // An unconfined use adds 2^32, so the low 32 bits count the other uses.
        useCount = delta(unconfined) + useCount
        if (!unconfined) shared = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // Shutdown needs the count to reach zero and at least one non-unconfined use to have been
        // added.
        if (useCount <= 0) {
            if (shared) shutdown()
        }
    }

    /**
     * The buffer is made on the first task, so processUnconfinedEvent answers false until then.
     */
    fun dispatchUnconfined(task: DispatchedTask<*>) {
        var arrayQueue = unconfinedQueue
        if (arrayQueue == null) {
            arrayQueue = va.ArrayQueue()
            unconfinedQueue = arrayQueue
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
            // With 4 slots, head at 2 and the new tail wrapping to 2 means 4 tasks. Slots 2 and 3
            // move to 0 and 1, slots 0 and 1 move to 2 and 3, head becomes 0 and tail 4.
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

    fun isUnconfinedLoopActive(): Boolean {
        // True while at least one unconfined use is counted.
        return useCount >= delta(true)
    }

    /**
     * Runs at most one task per call, on the caller's thread. False means there is no buffer or it
     * is empty, so draining takes repeated calls until false.
     */
    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue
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
    fun delta(unconfined: Boolean): Long {
        return if (unconfined) 0x100000000L else 1L
    }
}
