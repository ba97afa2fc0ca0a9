package au;

/** One event of a crash report being built; {@code n} its details. */
public final class k {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;

    /** Sets the event's identifier ({@code a}). */
    public void a(String identifier) {
        this.a = identifier;
    }
}
