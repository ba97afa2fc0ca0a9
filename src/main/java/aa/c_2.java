package aa;

/** A check or selector picked by {@code kind} (8: a capture result's auto-exposure check; 13: the transport contexts to reschedule). */
public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
