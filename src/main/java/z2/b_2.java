package z2;

/** A scope id of a UI toolkit, by name ({@code a}). */
public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
