/*
 * Throws IllegalStateException when called off the main thread.
 */
package threads;

import android.os.Looper;

/** Thread checks. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void checkMainThread() {
        // Looperless threads give null, so they fail too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
