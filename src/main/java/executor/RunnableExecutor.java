package executor;

import executors.TaskExecutor;

import taskexecution.BottleDetailHolder;

public interface RunnableExecutor {
    /**
     * The implementer must be a BottleDetailHolder whose executor is a TaskExecutor. Otherwise the
     * casts throw.
     */
    public default void executeTask(Runnable runnable) {
        ((TaskExecutor) ((BottleDetailHolder) this).executor).execute(runnable);
    }
}
