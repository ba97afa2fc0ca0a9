package ow;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers. */
public final class j0_2 {

    private j0_2() {
    }

    /** The default dispatcher (CPU-bound work). */
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
}
