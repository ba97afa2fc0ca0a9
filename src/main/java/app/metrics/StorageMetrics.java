package app.metrics;

/** The storage part of the client metrics. */
public final class StorageMetrics {
    public final CacheSizeMetrics storageMetrics;

    public StorageMetrics(CacheSizeMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
