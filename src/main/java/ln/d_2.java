package ln;

/** A font request queue of a kind ({@code kind} 4: for platform version 28 and later). */
public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
