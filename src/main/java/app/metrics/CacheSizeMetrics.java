package app.metrics;

/** The event cache's current and maximum size, in bytes. */
public final class CacheSizeMetrics {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public CacheSizeMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
