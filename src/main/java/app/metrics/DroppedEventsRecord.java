package app.metrics;

import java.util.List;

/**
 * The client metrics of one time window: dropped events per log source, the storage metrics and
 * the app's namespace.
 */
public final class DroppedEventsRecord {
    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final StorageMetrics globalMetrics;
    public final String appNamespace;

    public DroppedEventsRecord(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, StorageMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
