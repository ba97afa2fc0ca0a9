package results;

import net.openid.appauth.Preconditions;

import kotlin.ResultKt;

/**
 * Checks the callers make: a coroutine step's result (kotlin.Result), and the argument checks of
 * the AppAuth flow (AppAuth's Preconditions).
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /**
     * Throws the exception that a failed coroutine step left in result.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static String checkNotEmpty(String value, Object errorMessage) {
        return Preconditions.checkNotEmpty(value, errorMessage);
    }

    public static String checkNullOrNotEmpty(String value, Object errorMessage) {
        return Preconditions.checkNullOrNotEmpty(value, errorMessage);
    }
}
