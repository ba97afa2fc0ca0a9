package transport;

import app.priority.EventPriority;

/** An event to send: its payload, priority and metadata. */
public final class SignalRequest {
    public final Object payload;
    public final EventPriority priority;
    public final RequestMetadata metadata;

    public SignalRequest(Object payload, EventPriority priority, RequestMetadata metadata) {
        this.payload = payload;
        this.priority = priority;
        this.metadata = metadata;
    }
}
