/*
 * Static helpers that forward to android.os.Trace: one reports whether tracing is enabled, the
 * other sets a named counter.
 */
package app.tracing;

import android.os.Trace;

public abstract class TraceUtils {
    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    /**
     * Takes the value before the name, the reverse of Trace.setCounter, and the int is widened to
     * the long that Trace.setCounter expects.
     */
    public static void setCounter(int value, String counterName) {
        Trace.setCounter(counterName, value);
    }
}
