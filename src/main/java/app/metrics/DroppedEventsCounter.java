package app.metrics;

/** How many events of one log source were dropped, and why. */
public final class DroppedEventsCounter {
    public final long eventsDroppedCount;
    public final DropReason reason;

    public DroppedEventsCounter(long eventsDroppedCount, DropReason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
