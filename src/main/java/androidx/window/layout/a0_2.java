package androidx.window.layout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * A camera callback picked by {@code kind} for {@code target}. Kind 5 takes the result of a
 * surface that the camera is done with and completes the waiting future ({@code target}, a
 * CallbackToFutureAdapter completer) with it. Kind 7 is the camera screen's display listener
 * holder ({@code target} the screen); it is handed no results.
 */
public final class a0_2 implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public a0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        if (kind == 5) {
            ((CallbackToFutureAdapter.Completer<Object>) target).set(result);
        }
    }
}
