package y0;

import dagger.hilt.internal.Preconditions;

/** State checks and future helpers. */
public final class e_2 {

    private e_2() {
    }

    /** Throws IllegalStateException with {@code message} unless {@code expression} holds. */
    public static void g(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
