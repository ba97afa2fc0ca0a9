package au;

import java.util.List;

/** The application part of a crash report being built; {@code b} and {@code f} are lists. */
public final class CrashReportApplicationBuilder {
    public Object a;
    public List<Object> b;
    public Object c;
    public Object d;
    public Object e;
    public List<Object> f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
}
