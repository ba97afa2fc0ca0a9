package app.work.runner;

import app.capture.RunnerConfig;

import app.telemetry.encoders.RunnerConfigProvider;

import caching.RunnerCache;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import storage.EventsDatabase;

import transport.EventSender;

public final class TaskRunnerProvider implements Factory {
    public final Provider cacheProvider;
    public final Provider clockProvider;
    public final RunnerConfigProvider configProvider;
    public final Provider executorProvider;
    public final Provider senderProvider;

    public TaskRunnerProvider(Provider executorProvider, Provider senderProvider, RunnerConfigProvider configProvider, Provider clockProvider, Provider cacheProvider) {
        this.executorProvider = executorProvider;
        this.senderProvider = senderProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Builds a new runner on every call and queries each provider again. Argument order must match
     * the constructor: executor, sender, config, clock, cache.
     */
    @Override
    public final Object get() {
        return new ExecutorTaskRunner((Executor) this.executorProvider.get(), (EventSender) this.senderProvider.get(), (RunnerConfig) this.configProvider.get(), (EventsDatabase) this.clockProvider.get(), (RunnerCache) this.cacheProvider.get());
    }
}
