package b0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Told when a still capture ends, completing {@code a}; {@code kind} picks the capture kind. */
public final class m0_2 {
    public final CallbackToFutureAdapter.Completer<Object> a;
    public final int kind;

    public m0_2(CallbackToFutureAdapter.Completer<Object> a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
