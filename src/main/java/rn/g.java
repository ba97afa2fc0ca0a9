package rn;

/** The store of the crash reports' user data files, kept in the file system {@code a}. */
public final class g {
    public final Object a;

    public g(Object fileStore) {
        this.a = fileStore;
    }
}
