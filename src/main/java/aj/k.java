package aj;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** {@code source}'s result, or null when it has not come within {@code timeoutMillis} (the timeout is scheduled on {@code scheduler}). */
public final class k extends AbstractFuture<Object> {
    public final int kind;

    public k(ListenableFuture<?> source, Executor scheduler, long timeoutMillis, int kind) {
        this.kind = kind;
        // Whichever comes first wins: the done source's outcome or the timeout's null; a source
        // still pending when this ends is cancelled with it.
        source.addListener(() -> setFuture(source), MoreExecutors.directExecutor());
        addListener(() -> source.cancel(wasInterrupted()), MoreExecutors.directExecutor());
        if (scheduler instanceof ScheduledExecutorService) {
            ((ScheduledExecutorService) scheduler).schedule(() -> set(null), timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }
}
