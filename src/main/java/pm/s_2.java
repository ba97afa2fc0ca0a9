package pm;

/** Told when a scheduled event was sent or failed; {@code kind} picks whose. */
public final class s_2 {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }
}
