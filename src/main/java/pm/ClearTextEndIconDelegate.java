package pm;

/** A text field's "clear text" end icon: {@code shouldBeVisible()} whether it should show, {@code animateIcon} shows or hides it (the material library's own steps). */
public abstract class ClearTextEndIconDelegate {
    public abstract boolean shouldBeVisible();

    public abstract void animateIcon(boolean visible);
}
