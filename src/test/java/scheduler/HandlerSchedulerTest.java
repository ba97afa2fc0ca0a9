/*
 * Checks the main-thread Rx scheduler under Robolectric, where queued work runs only when the test
 * moves the main looper's clock. The second test installs a global RxJavaPlugins error handler, so
 * tearDown resets the plugins after every test.
 */
package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerSchedulerTest {
    private final List<String> ran = new ArrayList<>();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Runs every main-looper task that falls due within the next millis; idle(0) runs only what is
     * due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void deliversOnTheMainThreadAfterTheDelay() {
        assertSame(AndroidSchedulers.mainThread, MainThreadHolder.mainThread);
        // Each value records whether it arrived on the main looper, hence the expected atrue and
        // btrue.
        Observable.just("a", "b")
                .delay(100, TimeUnit.MILLISECONDS, MainThreadHolder.mainThread)
                .subscribe(value -> ran.add(value + (Looper.myLooper() == Looper.getMainLooper())));
        // At 99 ms the 100 ms delay has not elapsed; one more millisecond delivers both values
        // together.
        idle(99);
        assertTrue(ran.isEmpty());
        idle(1);
        assertEquals(List.of("atrue", "btrue"), ran);
    }

    @Test
    public void disposeCancelsPendingWorkAndErrorsGoToRxJavaPlugins() {
        Scheduler.Worker worker = AndroidSchedulers.mainThread.createWorker();
        Disposable one = worker.schedule(() -> ran.add("one"), 10, TimeUnit.MILLISECONDS);
        worker.schedule(() -> ran.add("two"), 10, TimeUnit.MILLISECONDS);
        // Disposing one task takes back only that task.
        one.dispose();
        assertTrue(one.isDisposed());
        idle(10);
        assertEquals(List.of("two"), ran);

        // Disposing the worker takes back all its pending tasks and refuses new ones.
        worker.schedule(() -> ran.add("three"), 10, TimeUnit.MILLISECONDS);
        worker.dispose();
        // A disposed worker returns an already disposed Disposable and never runs the task.
        assertTrue(worker.schedule(() -> ran.add("four")).isDisposed());
        // Twenty milliseconds passes the 10 ms delay of three, yet it stays dropped.
        idle(20);
        assertEquals(List.of("two"), ran);

        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        RuntimeException boom = new RuntimeException("boom");
        Scheduler.Worker other = AndroidSchedulers.mainThread.createWorker();
        other.schedule(() -> {
            throw boom;
        });
        other.schedule(() -> ran.add("after"));
        idle(0);
        // RxJava wraps it as undeliverable; it does not escape onto the main thread.
        assertSame(boom, errors.get(0).getCause());
        // The task queued after the throwing one still runs, and the error leaves the worker
        // undisposed.
        assertEquals(List.of("two", "after"), ran);
        assertFalse(other.isDisposed());
    }
}
