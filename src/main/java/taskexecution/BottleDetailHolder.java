package taskexecution;

import java.util.concurrent.Executor;

import executor.RunnableExecutor;

/**
 * A RunnableExecutor over one Executor: executeTask hands each task to it.
 */
public class BottleDetailHolder implements RunnableExecutor {
    public final Executor executor;

    public BottleDetailHolder(Executor executor) {
        this.executor = executor;
    }
}
