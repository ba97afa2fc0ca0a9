/*
 * Mutable holder for an index, a tag, x and y offsets, and an enabled flag.
 */
package ui.widget;

public final class LayoutInfo {

    public int index;
    public Object tag;
    public float offsetX;
    public float offsetY;
    public boolean enabled;
}
