/*
 * Static wrappers over Guava's Futures that chain an asynchronous step, join many futures into one
 * list, and attach a callback on an executor.
 */
package futures;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Future helpers (Guava's Futures). */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        // The function returns a future itself, and the result follows that inner future; a failed
        // input fails the result without calling the function.
        return Futures.transformAsync(input, function, executor);
    }

    /** The future of all the given futures' results together, in order. */
    public static ListenableFuture<java.util.List<Object>> combine(java.util.List<?> futures) {
        @SuppressWarnings("unchecked")
        java.util.List<ListenableFuture<Object>> all = (java.util.List<ListenableFuture<Object>>) (java.util.List<?>) futures;
        // Fails once any input fails; otherwise results keep input order, so [f1, f2] gives [v1,
        // v2].
        return Futures.allAsList(all);
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
