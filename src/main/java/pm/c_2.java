package pm;

/** A text field's "clear text" end icon: {@code u()} whether it should show, {@code t} shows or hides it (the material library's own steps). */
public abstract class c_2 {
    public abstract boolean u();

    public abstract void t(boolean visible);
}
