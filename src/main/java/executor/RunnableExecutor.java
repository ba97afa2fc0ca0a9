package executor;

import java.util.concurrent.Executor;

import taskexecution.BottleDetailHolder;

public interface RunnableExecutor {
    /**
     * The implementer must be a BottleDetailHolder whose executor is an Executor. Otherwise the
     * casts throw.
     */
    public default void executeTask(Runnable runnable) {
        ((BottleDetailHolder) this).executor.execute(runnable);
    }
}
