package f0;

/** A value picked by {@code kind} and held in {@code L}: e.g. the saved image's Uri of a capture. */
public final class a_2 {
    public final int kind;
    public Object L;

    public a_2(int kind, Object L) {
        this.kind = kind;
        this.L = L;
    }
}
