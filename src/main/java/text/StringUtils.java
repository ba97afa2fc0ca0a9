package text;

import android.widget.TextView;

/**
 * String helpers: hash combining, trimming, joining and reading a text field.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Adds value's hash to acc, then multiplies by multiplier; a null value adds 0. */
    public static int combineHash(int acc, int multiplier, Object value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** Same as trim; a null string gives "". */
    public static CharSequence strip(String text) {
        return text == null ? "" : trim(text);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder joinToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The field's text exactly as entered. */
    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }
}
