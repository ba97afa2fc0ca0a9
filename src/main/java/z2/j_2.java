package z2;

/** The root owner ({@code b}) of a UI toolkit's scopes. */
public final class j_2 {
    public static final j_2 b = new j_2();

    private j_2() {
    }
}
