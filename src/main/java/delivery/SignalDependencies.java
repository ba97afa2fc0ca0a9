package delivery;

/** What sending an event needs: the event and uptime clocks and the task runner. */
public final class SignalDependencies {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Object runner;

    public SignalDependencies(Clock eventClock, Clock uptimeClock, Object runner) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.runner = runner;
    }

    /** A clock in milliseconds. */
    public interface Clock {
        long getTime();
    }
}
