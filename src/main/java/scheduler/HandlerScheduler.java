/*
 * RxJava Scheduler that runs work on the thread of a given Handler. Each createWorker call returns
 * a new worker that shares that handler. A worker posts each task as a HandlerRunnable, and
 * disposing the worker cancels every task it posted at once.
 */
package scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    /** Posts each task to the handler, as a HandlerRunnable that dispose takes back off. */
    static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                // A disposed worker accepts no new work and hands back an already disposed
                // Disposable.
                return Disposable.disposed();
            }
            HandlerRunnable scheduled = new HandlerRunnable(handler, run);
            // The worker is the message's token, so dispose removes every task it posted.
            android.os.Message message = android.os.Message.obtain(handler, scheduled);
            message.obj = this;
            // Negative delays are clamped, so a delay of -5 ms becomes 0 and the task is queued at
            // once.
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // Checked again because dispose may run on another thread between the first check and
            // the send; removing the callback then keeps the task from running after disposal.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Only messages whose token is this worker are removed, so other workers on the same
            // handler keep their tasks.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
