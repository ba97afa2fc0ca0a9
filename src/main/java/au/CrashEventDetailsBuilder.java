package au;

/** The details of one event of a crash report being built. */
public final class CrashEventDetailsBuilder {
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
}
