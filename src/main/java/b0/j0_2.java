package b0;

/** A post-capture step of the camera: its camera control ({@code b}, whose {@code i} ends the capture with {@code c()}). */
public final class j0_2 {
    public final Control b;

    public j0_2(Control b) {
        this.b = b;
    }

    /** The camera control; {@code i} is what ends the capture. */
    public static class Control {
        public Ender i;
    }

    /** Ends a capture ({@code c}), the camera library's own step. */
    public interface Ender {
        void c();
    }
}
