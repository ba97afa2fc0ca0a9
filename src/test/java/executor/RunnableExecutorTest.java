/*
 * Checks three ways a Runnable is handed off: BottleDetailHolder passes the task to the executor
 * it was built with, AppExecutor in mode 1 hands it to the ArchTaskExecutor delegate, and
 * DispatchAdapter's future completes with null when nothing answers. The second test swaps the
 * process-wide ArchTaskExecutor delegate, so it restores the default in a finally block before
 * other tests run.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import app.dispatch.DispatchAdapter;
import app.executor.AppExecutor;
import taskexecution.BottleDetailHolder;

public class RunnableExecutorTest {
    @Test
    public void handsTheTaskToTheHoldersExecutor() {
        List<Runnable> handed = new ArrayList<>();
        Runnable task = () -> { };
        // The method reference handed::add is the executor here, so the task is recorded instead
        // of run.
        RunnableExecutor executor = new BottleDetailHolder(handed::add);
        executor.executeTask(task);
        assertEquals(List.of(task), handed);
    }

    @Test
    public void appExecutorModeOneRunsTheTask() {
        List<Runnable> ran = new ArrayList<>();
        // Both delegate paths add to the same list, so the check holds whichever one AppExecutor
        // uses.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { ran.add(runnable); }
            @Override public void postToMainThread(Runnable runnable) { ran.add(runnable); }
            @Override public boolean isMainThread() { return true; }
        });
        try {
            Runnable task = () -> { };
            new AppExecutor(1).execute(task);
            assertEquals(List.of(task), ran);
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    @Test
    public void captureWaitGivesNullWhenNoResultComesWithinTheTimeout() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            b0.n control = new b0.n() {
                @Override public void l(Object listener) { }
            };
            control.c = task -> { };
            b0.n0_2 pipeline = new b0.n0_2() { };
            pipeline.c = scheduler;
            pipeline.d = control;
            pipeline.g = TimeUnit.MILLISECONDS.toNanos(1);
            // The five-second bound only guards the test: if the future never completed, get would
            // throw TimeoutException instead of hanging.
            assertNull(new DispatchAdapter(10, pipeline).apply(true).get(5, TimeUnit.SECONDS));
        } finally {
            scheduler.shutdownNow();
        }
    }
}
