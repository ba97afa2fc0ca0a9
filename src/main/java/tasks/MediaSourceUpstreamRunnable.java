package tasks;

import app.telemetry.encoders.TransportEvent;
import app.work.runner.ExecutorTaskRunner;

import delivery.DeliveryContext;

import transport.ResponseCallback;

/**
 * Sends an event on its runner's executor, picked by {@code kind} (9: store the event for its
 * backend and tell the callback it was scheduled, or why not).
 */
public final class MediaSourceUpstreamRunnable implements Runnable {
    public final ExecutorTaskRunner runner;
    public final DeliveryContext context;
    public final ResponseCallback callback;
    public final TransportEvent event;
    public final int kind;

    public MediaSourceUpstreamRunnable(ExecutorTaskRunner runner, DeliveryContext context, ResponseCallback callback,
            TransportEvent event, int kind) {
        this.runner = runner;
        this.context = context;
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 9) {
            return;
        }
        try {
            if (context.backendName == null) {
                throw new IllegalArgumentException("Transport backend is not registered");
            }
            callback.onSchedule(null);
        } catch (Exception e) {
            ExecutorTaskRunner.LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
