package app.work.runner;

import app.capture.RunnerConfig;

import app.telemetry.encoders.TelemetryRuntime;

import caching.RunnerCache;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import storage.EventsDatabase;

import transport.EventSender;

public final class ExecutorTaskRunner implements AppPrefs {
    /**
     * Named after TelemetryRuntime rather than this class, so records appear under that logger.
     */
    public static final Logger LOGGER = Logger.getLogger(TelemetryRuntime.class.getName());
    public final EventsDatabase clock;
    public final RunnerCache cache;
    public final RunnerConfig config;
    public final Executor executor;
    public final EventSender sender;

    /**
     * Only stores the five collaborators; nothing is created or started here.
     */
    public ExecutorTaskRunner(Executor executor, EventSender sender, RunnerConfig config, EventsDatabase clock, RunnerCache cache) {
        this.executor = executor;
        this.sender = sender;
        this.config = config;
        this.clock = clock;
        this.cache = cache;
    }
}
