package app.dispatch2;

/**
 * A step of the camera library's own code, picked by {@code kind}, run on a camera executor with
 * its owner ({@code a}) and argument ({@code b}) (4: update the session config; 10: remove a
 * capture-result listener; 11: trigger the auto-exposure precapture; 22: release an audio source).
 * These steps are the library's own and are not available here, so running one fails.
 */
public final class k implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public k(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("camera step " + kind + " is not available");
    }
}
