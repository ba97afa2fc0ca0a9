package b0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Waits for a capture request to complete; {@code c} is the completer of the wait. */
public final class l_2 {
    public CallbackToFutureAdapter.Completer<Object> c;
}
