package sn;

import androidx.camera.core.Logger;

import kotlin.ResultKt;

/** Result checks of coroutine bodies, and the camera's debug and warning log. */
public final class t1_2 {

    private t1_2() {
    }

    /** Rethrows the failure that {@code result} carries, if any (Result.throwOnFailure). */
    public static void V(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Logs {@code message} at debug level under {@code tag}. */
    public static void x(String tag, String message) {
        Logger.d(tag, message);
    }

    /** Logs {@code message} at warning level under {@code tag}. */
    public static void y(String tag, String message) {
        Logger.w(tag, message);
    }
}
