package text;

/**
 * Starts a StringBuilder with a text, for a string built in steps.
 */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder startWith(String text) {
        return new StringBuilder().append(text);
    }
}
