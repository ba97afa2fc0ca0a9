/*
 * A Dagger Factory that builds a new ExecutorTaskRunner on each get, taking each collaborator from
 * its own provider and casting it to the type the runner's constructor expects. The work scheduler
 * comes from a SchedulingModule_WorkSchedulerFactory, whose get needs no cast; the other four come
 * from untyped Providers.
 */
package app.work.runner;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class TaskRunnerProvider implements Factory {
    public final Provider cacheProvider;
    /**
     * clockProvider supplies the EventStore and cacheProvider the SynchronizationGuard, matching
     * the runner's field names.
     */
    public final Provider clockProvider;
    public final SchedulingModule_WorkSchedulerFactory configProvider;
    public final Provider executorProvider;
    public final Provider senderProvider;

    public TaskRunnerProvider(Provider executorProvider, Provider senderProvider, SchedulingModule_WorkSchedulerFactory configProvider, Provider clockProvider, Provider cacheProvider) {
        this.executorProvider = executorProvider;
        this.senderProvider = senderProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in constructor order on each get; one that returns the wrong type
        // throws ClassCastException here rather than when this factory is built.
        return new ExecutorTaskRunner((Executor) this.executorProvider.get(), (BackendRegistry) this.senderProvider.get(), this.configProvider.get(), (EventStore) this.clockProvider.get(), (SynchronizationGuard) this.cacheProvider.get());
    }
}
