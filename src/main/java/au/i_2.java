package au;

/** The header of a crash report being built ({@code b}, {@code c} its texts). */
public final class i_2 {
    public Object a;
    public String b;
    public String c;
    public Object d;
}
