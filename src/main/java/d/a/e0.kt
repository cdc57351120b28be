package d.a

internal abstract class e0 : o() {
    // use count; unconfined uses are counted in the upper 32 bits
    private var e: Long = 0L

    // set once a use that is not unconfined has been registered
    private var f = false

    // pending tasks added through k0
    private var g: d.a.a.c<z<*>>? = null

    /**
     * This runs at most one queued task. If none ran, it returns Long.MAX_VALUE; otherwise l0
     * decides.
     */
    open fun p0(): Long {
        return if (!q0()) {
            Long.MAX_VALUE
        } else {
            l0()
        }
    }

    open fun l0(): Long {
        val queue = g
        // 0 means queued tasks remain, so there is no wait; Long.MAX_VALUE means the queue is
        // empty or absent.
        return if (queue != null && queue.b != queue.c) 0 else Long.MAX_VALUE
    }

    /**
     * An unconfined use weighs 4294967296 (1 shl 32) and any other use weighs 1, so both counts
     * share one Long.
     */
    fun j0(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun h0(unconfined: Boolean = false) {
        e -= j0(unconfined)
        // Shutdown below runs only once the count drops to zero or below.
        if (e > 0) return
        if (u.a && e != 0L) throw AssertionError()
        // Shutdown happens only if a use that is not unconfined was ever registered; f is never
        // reset.
        if (f) {
            val loop = this as f0
            b1.a.set(null)
            loop.isCompleted = true
            if (u.a && !loop.isCompleted) throw AssertionError()
            // close the task queue so that no further tasks get in
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // On a failed compareAndSet the loop retries. An empty slot is replaced by the
                    // h0.b marker, and a lone Runnable moves into a new k_2 of capacity 8.
                    if (f0.h_4.compareAndSet(loop, null, h0.b)) {
                        break
                    }
                } else {
                    when (queue) {
                        is d.a.a.k_2<*> -> {
                            queue.c()
                            break
                        }
                        h0.b -> {
                            break
                        }
                        else -> {
                            val newQueue = d.a.a.k_2<Runnable>(8, true)
                            newQueue.b(queue as Runnable)
                            if (f0.h_4.compareAndSet(loop, queue, newQueue)) {
                                break
                            }
                        }
                    }
                }
            }
            // Pending work is drained while p0 reports no wait.
            while (loop.p0() <= 0L) {
            }
            // One clock reading is shared by all remaining delayed tasks.
            val nowNanos = System.nanoTime()
            while (true) {
                val delayed = loop._delayed as f0.b? ?: return
                val delayedTask = synchronized(delayed) {
                    if (delayed._size > 0) delayed.c(0) else null
                } as f0.a? ?: break
                loop.s0(nowNanos, delayedTask)
            }
        }
    }

    fun k0(task: z<*>) {
        val queue = g ?: d.a.a.c<z<*>>().also {
            g = it
        }
        val array = queue.a
        val tail = queue.c
        array[tail] = task
        // Capacity is a power of two, so masking wraps the tail: with size 16, tail 15 becomes 0.
        queue.c = (tail + 1) and array.size - 1
        // head == tail means empty, so reaching it right after an insert means full.
        if (queue.c == queue.b) {
            // the queue is full: double its capacity
            val prevArray = queue.a
            val prevSize = prevArray.size
            val prevHead = queue.b
            val newSize = prevSize shl 1

            val newArray = arrayOfNulls<Any?>(newSize)
            // This unrolls the ring: with size 4 and head 2, old slots 2,3,0,1 become 0..3, then
            // head is 0 and tail is 4.
            prevArray.copyInto(newArray, 0, prevHead, prevSize)
            prevArray.copyInto(newArray, prevSize - prevHead, 0, prevHead)
            queue.a = newArray
            queue.b = 0
            queue.c = prevSize
        }
    }

    fun q0(): Boolean {
        val queue = g
        val task = if (queue != null) {
            val head = queue.b
            val tail = queue.c
            if (head == tail) null
            else {
                val array = queue.a
                val element = array[head]
                array[head] = null
                queue.b = (head + 1) and (array.size - 1)
                element as z<*>
            }
        } else null
        return if (task != null) {
            task.run()
            true
        } else false
    }

    fun m0(unconfined: Boolean = false) {
        e += j0(unconfined)
        if (!unconfined)
            f = true
    }

    /**
     * True when at least one unconfined use is counted, i.e. the count is at least 2^32.
     */
    fun o0(): Boolean = e >= j0(true)
}
