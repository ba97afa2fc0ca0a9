/*
 * Holds fifteen values, a through o, each public and assigned once by the constructor; no field is
 * checked or derived from another.
 */
package au;

/** One event of a built crash report ({@code n} its details). */
public final class CrashEvent {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    /**
     * Arguments go to fields by position, a to a up to o to o, so callers must pass them in that
     * order; nulls are kept as given.
     */
    public CrashEvent(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
