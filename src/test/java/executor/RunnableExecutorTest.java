package executor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import app.executor.AppExecutor;
import taskexecution.BottleDetailHolder;

public class RunnableExecutorTest {
    @Test
    public void handsTheTaskToTheHoldersExecutor() {
        List<Runnable> handed = new ArrayList<>();
        Runnable task = () -> { };
        RunnableExecutor executor = new BottleDetailHolder(handed::add);
        executor.executeTask(task);
        assertEquals(List.of(task), handed);
    }

    @Test
    public void appExecutorModeOneRunsTheTask() {
        List<Runnable> ran = new ArrayList<>();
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
}
