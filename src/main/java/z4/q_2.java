package z4;

/** An emoji glyph as the emoji font's metadata describes it; {@code c} holds its flag bits. */
public class q_2 {
    public int c;
}
