package au;

/** The header of a crash report being built ({@code b}, {@code c} its texts). */
public final class CrashReportHeaderBuilder {
    public Object a;
    public String b;
    public String c;
    public Object d;
}
