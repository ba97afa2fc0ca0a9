package scheduler;

import android.os.Handler;

import actions.ScheduledAction;

import disposables.Disposable;

import plugins.ResultUtils;

/**
 * Runnable posted to a Handler that can also be cancelled through dispose.
 */
public final class HandlerRunnable implements Runnable, Disposable {

    public final Handler handler;

    public final ScheduledAction task;

    public HandlerRunnable(Handler handler, ScheduledAction task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removes only pending posts of this runnable, and a run already in progress is not
        // stopped.
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        // Errors from the task go to ResultUtils.onError instead of propagating onto the handler's
        // thread.
        try {
            task.run();
        } catch (Throwable t) {
            ResultUtils.onError(t);
        }
    }
}
