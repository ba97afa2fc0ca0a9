package o9;

/** The page-turn action of a pager's accessibility support; {@code Y} is its pager. */
public final class i_2 {
    public final Object Y;

    public i_2(Object Y) {
        this.Y = Y;
    }
}
