package androidx.drawerlayout.widget;

/**
 * The drag callback of one edge of a drawer layout: its gravity ({@code a}), drag helper
 * ({@code b}) and layout ({@code d}).
 */
public final class DrawerDragCallback {
    public int a;
    public androidx.customview.widget.ViewDragHelper b;
    public DrawerLayout d;
}
