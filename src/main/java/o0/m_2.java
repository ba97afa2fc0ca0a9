package o0;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Futures already done: {@code M} with null. */
public final class m_2 {
    public static final ListenableFuture<Object> M = Futures.immediateFuture(null);

    private m_2() {
    }
}
