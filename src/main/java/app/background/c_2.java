package app.background;

/** Holds the transport ({@code h}) whose queued events are sent at once; the transport's context is its {@code L}. */
public final class c_2 {
    public final Transport h;

    public c_2(Transport h) {
        this.h = h;
    }

    /** A transport of events; {@code L} is its context. */
    public static final class Transport {
        public final Object L;

        public Transport(Object L) {
            this.L = L;
        }
    }
}
