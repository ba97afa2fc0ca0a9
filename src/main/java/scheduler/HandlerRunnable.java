/*
 * Runnable posted to a Handler that can also be cancelled as an RxJava Disposable, and that routes
 * errors from its task away from the handler's thread.
 */
package scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HandlerRunnable implements Runnable, Disposable {

    public final Handler handler;

    public final Runnable task;
    private volatile boolean disposed;

    public HandlerRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removing the callback means a task that is still queued never runs; a task that has
        // already started is not stopped by this.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void run() {
        // Errors from the task go to RxJavaPlugins.onError instead of propagating onto the handler's
        // thread.
        try {
            task.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }
}
