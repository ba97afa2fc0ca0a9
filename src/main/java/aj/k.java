package aj;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** {@code source}'s result, or null when it has not come within {@code timeoutMillis} (the timeout is scheduled on {@code scheduler}). */
public final class k extends AbstractFuture<Object> {
    public final int kind;

    public k(ListenableFuture<?> source, Executor scheduler, long timeoutMillis, int kind) {
        this.kind = kind;
        setFuture(source);
        if (scheduler instanceof ScheduledExecutorService) {
            ((ScheduledExecutorService) scheduler).schedule(() -> set(null), timeoutMillis, TimeUnit.MILLISECONDS);
        }
    }
}
