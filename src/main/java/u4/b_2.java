package u4;

/** A preferences store by file name ({@code a}). */
public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
