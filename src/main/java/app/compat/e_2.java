package app.compat;

/** A font request queue of a kind ({@code kind} 5: for platform versions before 28). */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
