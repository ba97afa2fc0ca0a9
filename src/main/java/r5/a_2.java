package r5;

import androidx.media3.common.util.Log;

/** The media library's log. */
public final class a_2 {
    private a_2() {
    }

    /** Logs {@code message} as a warning under {@code tag}. */
    public static void B(String tag, String message) {
        Log.w(tag, message);
    }
}
