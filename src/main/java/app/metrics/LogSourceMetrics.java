package app.metrics;

import java.util.List;

/** The dropped-event counts (DroppedEventsCounter) of one log source. */
public final class LogSourceMetrics {
    public final String logSource;
    public final List<DroppedEventsCounter> logEventDropped;

    public LogSourceMetrics(String logSource, List<DroppedEventsCounter> logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
