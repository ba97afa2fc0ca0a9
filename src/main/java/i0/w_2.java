package i0;

/** A dynamic range of recorded video; {@code b} its bit depth. */
public final class w_2 {
    public final int b;

    public w_2(int b) {
        this.b = b;
    }
}
