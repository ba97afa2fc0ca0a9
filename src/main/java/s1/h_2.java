package s1;

/** The marker that a sparse array's deleted slot holds until the array is compacted. */
public final class h_2 {
    public static final Object b = new Object();

    private h_2() {
    }
}
