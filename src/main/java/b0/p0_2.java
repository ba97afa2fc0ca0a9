package b0;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Waits for a capture result that passes {@code checker}: the completer of the wait ({@code a})
 * and the wait's future ({@code b}; its {@code L} adds completion listeners).
 */
public final class p0_2 {
    public final Object checker;
    public CallbackToFutureAdapter.Completer<Object> a;
    public final Future b = new Future();

    public p0_2(Object checker) {
        this.checker = checker;
    }

    /** The wait's future. */
    public static final class Future extends AbstractFuture<Object> {
        public final Listeners L = new Listeners(this);
    }

    /** Adds listeners to a wait's future ({@code a}: run {@code listener} on {@code executor} when it is done). */
    public static final class Listeners {
        private final Future future;

        Listeners(Future future) {
            this.future = future;
        }

        public void a(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }
    }
}
