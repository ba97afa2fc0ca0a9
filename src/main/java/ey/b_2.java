package ey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting. */
public final class b_2 {

    private b_2() {
    }

    /** {@code date} written in {@code pattern}. */
    public static String y(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
