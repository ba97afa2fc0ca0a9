package x5;

/**
 * A step of the media library's store, picked by {@code kind}, applying a pending change
 * ({@code a}) to the store ({@code b}). These steps are the library's own and are not available
 * here, so running one fails.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public i_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("media store step " + kind + " is not available");
    }
}
