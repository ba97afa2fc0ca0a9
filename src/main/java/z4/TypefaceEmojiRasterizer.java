package z4;

/** An emoji glyph as the emoji font's metadata describes it; {@code c} holds its flag bits. */
public class TypefaceEmojiRasterizer {
    public int c;
}
