package qn;

import java.util.concurrent.Executor;

/** The crash reporter's background work: tasks handed to {@code b} run on its executor, in turn. */
public class d_2 {
    public final Worker b;

    public d_2(Executor executor) {
        this.b = new Worker(executor);
    }

    /** Runs tasks on one executor. */
    public static final class Worker {
        private final Executor executor;

        Worker(Executor executor) {
            this.executor = executor;
        }

        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}
