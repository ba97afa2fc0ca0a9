package app.collect;

/**
 * Argument checks for the component's collection builders.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    /** Throws IllegalArgumentException naming {@code name} when {@code value} is negative. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
