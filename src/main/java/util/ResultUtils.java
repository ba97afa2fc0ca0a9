package util;

import android.util.Log;

import kotlin.ResultKt;

/**
 * Result helpers of the coroutine bodies: rethrow a failed step's exception, log a failure.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception a resumed coroutine step carries; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
