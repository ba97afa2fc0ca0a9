package text;

/**
 * Finishes a toString: appends the last value and the closing text.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }
}
