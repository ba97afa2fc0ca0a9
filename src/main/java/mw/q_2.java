package mw;

import kotlin.text.StringsKt;

/** String comparisons. */
public final class q_2 {

    private q_2() {
    }

    /** Whether the two strings are equal. */
    public static boolean M(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** Whether {@code text} starts with {@code prefix}. */
    public static boolean S(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
