/*
 * SpanStyleBase subtype with two shared static instances, STYLE_1 and STYLE_2, each built with the
 * int 1.
 */
package text;

public final class SpanStyleType extends SpanStyleBase {
    public static final SpanStyleType STYLE_1 = new SpanStyleType(1);

    public static final SpanStyleType STYLE_2 = new SpanStyleType(1);

    public SpanStyleType(final int val) {
        super(val);
    }
}
