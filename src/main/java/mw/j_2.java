package mw;

import kotlin.text.StringsKt;

/** String tests. */
public final class j_2 {

    private j_2() {
    }

    /** Whether {@code text} ends with {@code suffix}. */
    public static boolean V(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
