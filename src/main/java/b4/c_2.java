package b4;

import androidx.core.graphics.Insets;

/** Insets values: {@code e} is no insets at all. */
public final class c_2 {
    public static final Insets e = Insets.NONE;

    private c_2() {
    }
}
