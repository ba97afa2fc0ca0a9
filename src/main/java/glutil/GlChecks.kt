/*
 * Precondition checks for the GL renderer, each throwing IllegalStateException through Kotlin's
 * check when it fails.
 */
package glutil

import java.util.concurrent.atomic.AtomicBoolean

/** Checks of the GL renderer's state. */
object GlChecks {
    @JvmStatic
    fun checkTrue(flag: AtomicBoolean, expected: Boolean) {
        check(flag.get() == expected) { "Renderer is not initialized." }
    }

    @JvmStatic
    fun checkThread(thread: Thread) {
        // Compares thread identity, not thread names.
        check(Thread.currentThread() === thread) { "Method call must be made on the GL thread." }
    }

    /**
     * Behaves exactly like checkTrue and checkThread, under other names.
     */
    @JvmStatic
    fun checkInitState(flag: AtomicBoolean, expected: Boolean) = checkTrue(flag, expected)

    @JvmStatic
    fun checkGlThread(thread: Thread) = checkThread(thread)
}
