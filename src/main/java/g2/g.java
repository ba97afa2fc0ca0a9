package g2;

/** Gives a value ({@code h}), the library's own step. */
public abstract class g {
    public abstract Object h();
}
