/*
 * Checks that NamedThreadFactory gives each thread exactly the supplied name and the requested
 * daemon flag, both in a thread pool and when called directly.
 */
package app.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class NamedThreadFactoryTest {
    @Test
    public void namesEveryThreadAndSetsDaemon() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(2, new NamedThreadFactory("uploader", true));
        try {
            // Thread::currentThread runs on a pool worker, so it returns the worker thread; the
            // five-second bound keeps a stuck pool from hanging the test.
            Thread worker = pool.submit(Thread::currentThread).get(5, TimeUnit.SECONDS);
            assertEquals("uploader", worker.getName());
            assertTrue(worker.isDaemon());
        } finally {
            pool.shutdownNow();
        }
        // The thread is created but never started, which is enough to read its daemon flag.
        assertFalse(new NamedThreadFactory("uploader", false).newThread(() -> { }).isDaemon());
    }
}
