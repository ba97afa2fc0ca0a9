package delivery;

import app.priority.EventPriority;

/** The backend an event is sent to, with its priority. */
public final class DeliveryContext {
    public final String backendName;
    public final EventPriority priority;

    public DeliveryContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext withPriority(EventPriority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
