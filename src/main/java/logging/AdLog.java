/*
 * Writes the ads SDK's messages to logcat under one fixed tag, at debug, info, warning or error
 * level, some with a throwable.
 */
package logging;

import android.util.Log;

/** The ads SDK's log. */
public final class AdLog {
    /**
     * Every method logs under this tag, so filtering on it shows all of the ads output.
     */
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
