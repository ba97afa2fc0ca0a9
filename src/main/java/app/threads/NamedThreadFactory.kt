/*
 * Creates threads that all carry the same fixed name and the daemon flag given at construction.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val threadName: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(r: Runnable?): Thread? {
        val thread = Thread(r, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
