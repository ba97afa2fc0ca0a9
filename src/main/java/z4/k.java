package z4;

/**
 * Told of each emoji found while processing a text (emoji2's processing callback): {@link #a}
 * gets the emoji's range and glyph and says whether to go on; {@link #getResult} is the outcome.
 */
public interface k {
    boolean a(CharSequence text, int start, int end, TypefaceEmojiRasterizer emoji);

    Object getResult();
}
