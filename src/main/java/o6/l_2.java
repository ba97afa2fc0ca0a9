package o6;

/** Something that names its implementation by the object {@code c()} gives. */
public abstract class l_2 {
    public abstract Object c();
}
