/*
 * Holds the providers and event-store modules for a transport setup; closing it closes only the
 * SQLiteEventStore from databaseProvider and touches no other field.
 */
package app.telemetry.encoders;

import app.inject.InstanceProvider;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.Closeable;

public final class TransportResources implements Closeable {
    public InstanceProvider sourceProvider;
    public EventStoreModule sourceStore;
    public InstanceProvider destinationProvider;
    public EventStoreModule destinationStore;
    public InstanceProvider databaseProvider;
    public InstanceProvider clockProvider;

    /**
     * databaseProvider must be set and must supply a SQLiteEventStore, otherwise close throws
     * NullPointerException or ClassCastException.
     */
    @Override
    public final void close() {
        ((SQLiteEventStore) (EventStore) databaseProvider.get()).close();
    }
}
