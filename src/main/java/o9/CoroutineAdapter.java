/*
 * Bridges a coroutine's Deferred to a Guava ListenableFuture: CallbackToFutureAdapter supplies a
 * completer, and a completion handler on the deferred settles it once with the value, a
 * cancellation or the failure.
 */
package o9;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/** A coroutine's result as a future. */
public final class CoroutineAdapter {

    private CoroutineAdapter() {
    }

    /** A future completed with {@code deferred}'s result or failure, cancelled when it is. */
    @SuppressWarnings("unchecked")
    public static <T> ListenableFuture<T> asListenableFuture(Deferred<? extends T> deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            // The handler runs once the deferred finishes, or at once if it already has.
            deferred.invokeOnCompletion(error -> {
                if (error == null) {
                    // A null cause means normal completion, so getCompleted cannot throw here.
                    completer.set((T) deferred.getCompleted());
                } else if (error instanceof CancellationException) {
                    // Tested before the general case so that a cancelled coroutine cancels the
                    // future instead of failing it.
                    completer.setCancelled();
                } else {
                    completer.setException(error);
                }
                return Unit.INSTANCE;
            });
            // CallbackToFutureAdapter keeps this returned object only as a debugging tag.
            return deferred;
        });
    }
}
