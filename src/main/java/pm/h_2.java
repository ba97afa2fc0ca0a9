package pm;

/**
 * A text field's drop-down end icon: whether the field has focus ({@code l}), whether the popup
 * must be rebuilt ({@code m}); {@code q} refreshes the icon, {@code t} sets it checked (the
 * material library's own steps).
 */
public abstract class h_2 {
    public boolean l;
    public boolean m;

    public abstract void q();

    public abstract void t(boolean checked);
}
