package processing;

import com.google.common.util.concurrent.ListenableFuture;

/** Holds the future of a surface output's surface. */
public final class FutureHolder {
    private final ListenableFuture<Object> future;

    public FutureHolder(ListenableFuture<Object> future) {
        this.future = future;
    }

    public ListenableFuture<Object> getFuture() {
        return future;
    }
}
