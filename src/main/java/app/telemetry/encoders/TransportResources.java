package app.telemetry.encoders;

import app.inject.InstanceProvider;
import app.storage.EventStoreModule;
import app.storage.EventsDatabase;
import app.storage.LogDatabase;

import java.io.Closeable;

/**
 * close shuts only the database obtained from databaseProvider. The other providers and stores are
 * left untouched.
 */
public final class TransportResources implements Closeable {
    public InstanceProvider sourceProvider;
    public EventStoreModule sourceStore;
    public InstanceProvider destinationProvider;
    public EventStoreModule destinationStore;
    public InstanceProvider databaseProvider;
    public InstanceProvider clockProvider;

    @Override
    public final void close() {
        ((EventsDatabase) (LogDatabase) databaseProvider.get()).close();
    }
}
