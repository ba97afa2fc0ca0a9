package executor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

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
}
