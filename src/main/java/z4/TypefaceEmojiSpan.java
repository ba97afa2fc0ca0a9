package z4;

/** The span that marks a range of text as one emoji glyph ({@code a}). */
public class TypefaceEmojiSpan {
    public final TypefaceEmojiRasterizer a;

    public TypefaceEmojiSpan(TypefaceEmojiRasterizer a) {
        this.a = a;
    }
}
