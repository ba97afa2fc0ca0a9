package androidx.drawerlayout.widget;

/** The drag callback of one edge of a drawer layout: its gravity ({@code a}) and layout ({@code d}). */
public final class b_2 {
    public int a;
    public DrawerLayout d;
}
