package z4;

/** The span that marks a range of text as one emoji glyph ({@code a}). */
public class r_2 {
    public final q_2 a;

    public r_2(q_2 a) {
        this.a = a;
    }
}
