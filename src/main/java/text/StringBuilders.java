package text;

/**
 * Builds a message from its parts, for more to be appended.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
