/*
 * Names each new thread after the given name plus a counter.
 */
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes named worker threads ("<name>-1", "<name>-2", ...). */
class WorkerThreadFactory(private val name: String) : ThreadFactory {
    /**
     * Atomic, so concurrent calls get distinct numbers.
     */
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name + "-" + count.incrementAndGet())
}
