/*
 * TextDecorationBase subtype with four shared static instances, DECORATION_1 to DECORATION_4,
 * created when the class loads and each built with the int 1.
 */
package text;

public final class TextDecorationType extends TextDecorationBase {
    public static final TextDecorationType DECORATION_1 = new TextDecorationType(1);

    public static final TextDecorationType DECORATION_2 = new TextDecorationType(1);

    public static final TextDecorationType DECORATION_3 = new TextDecorationType(1);

    public static final TextDecorationType DECORATION_4 = new TextDecorationType(1);

    public TextDecorationType(final int val) {
        super(val);
    }
}
