package pm;

/**
 * A text field's drop-down end icon: whether the field has focus ({@code editTextHasFocus}),
 * whether the popup must be rebuilt ({@code dropdownPopupDirty}); {@code refreshIconState}
 * refreshes the icon, {@code setEndIconChecked} sets it checked (the material library's own steps).
 */
public abstract class DropdownMenuEndIconDelegate {
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;

    public abstract void refreshIconState();

    public abstract void setEndIconChecked(boolean checked);
}
