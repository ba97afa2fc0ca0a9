package au;

/** The header of a built crash report. */
public final class CrashReportHeader {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public CrashReportHeader(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
