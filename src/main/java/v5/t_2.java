package v5;

/** Turns an event into the bytes that a transport sends; {@code kind} picks the event type, {@code target} encodes it. */
public final class t_2 {
    public final int kind;
    public final Object target;

    public t_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
