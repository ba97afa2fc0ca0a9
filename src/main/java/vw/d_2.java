package vw;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for blocking I/O. */
public final class d_2 {

    private d_2() {
    }

    /** The I/O dispatcher (network, files). */
    public static final CoroutineDispatcher M = Dispatchers.getIO();
}
