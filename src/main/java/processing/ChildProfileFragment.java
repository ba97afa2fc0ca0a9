package processing;

import android.util.Size;

/**
 * A surface output being linked to a processor: its spec, whether its surface is attached,
 * whether it was linked, and the holder of its surface future.
 */
public final class ChildProfileFragment {
    public final Spec spec;
    public final boolean attachSurface;
    public final FutureHolder holder;
    public boolean linked;
    private boolean closed;

    public ChildProfileFragment(Spec spec, boolean attachSurface, FutureHolder holder) {
        this.spec = spec;
        this.attachSurface = attachSurface;
        this.holder = holder;
    }

    public void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("Consumer is closed.");
        }
    }

    public void close() {
        closed = true;
    }

    /** The output's stream spec: its size. */
    public static final class Spec {
        public final Size size;

        public Spec(Size size) {
            this.size = size;
        }
    }
}
