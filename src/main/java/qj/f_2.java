package qj;

import android.util.Log;

/** The ad SDK's log. */
public final class f_2 {
    private f_2() {
    }

    /** Logs {@code message} with {@code error} as an error. */
    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
