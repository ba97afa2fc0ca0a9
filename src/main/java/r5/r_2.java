package r5;

import android.os.Build;

import androidx.media3.common.util.Util;

/** The media library's utilities: the SDK level ({@code a}), null-safe equality and xs:dateTime parsing. */
public final class r_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private r_2() {
    }

    public static boolean a(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    /** The time {@code value} (xs:dateTime) names, in milliseconds since the epoch. */
    public static long M(String value) throws androidx.media3.common.ParserException {
        return Util.parseXsDateTime(value);
    }
}
