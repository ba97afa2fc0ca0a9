package b0;

/** A zero-shutter-lag control; {@code b} is its buffer of recent camera images ({@code l} adds one). */
public abstract class l2_2 {
    public Buffer b;

    /** Keeps recent camera images. */
    public interface Buffer {
        void l(Object image);
    }
}
