package au;

/** The header of a built crash report. */
public final class j_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public j_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
