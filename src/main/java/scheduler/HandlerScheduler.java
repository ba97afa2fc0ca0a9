package scheduler;

import android.os.Handler;

import reactive.Scheduler;

/**
 * Scheduler bound to one Handler, and that handler's Looper decides which thread the work runs on.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
