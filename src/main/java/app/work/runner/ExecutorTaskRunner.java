/*
 * A Scheduler for the Google data transport runtime that holds an executor, backend registry, work
 * scheduler, event store and synchronization guard, and hands each scheduled event to a
 * DefaultScheduler built from them. clock holds the EventStore, cache the SynchronizationGuard,
 * config the WorkScheduler and sender the BackendRegistry. The constructor order executor, sender,
 * config, clock, cache matches the order DefaultScheduler takes.
 */
package app.work.runner;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorTaskRunner implements Scheduler {
    /**
     * Named after TransportRuntime, so its records appear under that class's name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final EventStore clock;
    public final SynchronizationGuard cache;
    public final WorkScheduler config;
    public final Executor executor;
    public final BackendRegistry sender;

    public ExecutorTaskRunner(Executor executor, BackendRegistry sender, WorkScheduler config, EventStore clock, SynchronizationGuard cache) {
        this.executor = executor;
        this.sender = sender;
        this.config = config;
        this.clock = clock;
        this.cache = cache;
    }

    /** Stores the event and schedules its upload, as the transport runtime's scheduler does with these collaborators. */
    @Override
    public final void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // A new DefaultScheduler is built on every call, so this class keeps no scheduling state
        // between calls and calls share only the five collaborators.
        new DefaultScheduler(executor, sender, config, clock, cache).schedule(transportContext, event, callback);
    }
}
