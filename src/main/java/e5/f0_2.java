package e5;

/** A menu provider entry of a menu host; {@code a.p()} says whether it handled the selected item. */
public final class f0_2 {
    public final Provider a;

    public f0_2(Provider a) {
        this.a = a;
    }

    /** A menu provider. */
    public interface Provider {
        boolean p();
    }
}
