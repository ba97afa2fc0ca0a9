/*
 * Holds eight values, a through h, each public and assigned once by the constructor.
 */
package au;

/** A built crash report ({@code h} its application part). */
public final class CrashReport {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    /**
     * Parameters map to fields by position and are stored as passed, without validation.
     */
    public CrashReport(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
