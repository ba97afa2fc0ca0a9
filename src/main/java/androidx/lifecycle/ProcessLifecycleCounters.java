package androidx.lifecycle;

/**
 * The process-wide lifecycle's counters: resumed ({@code L}) and started ({@code G}) activities,
 * whether pause ({@code M}) and stop ({@code X}) were sent, and its registry ({@code Z}).
 */
public final class ProcessLifecycleCounters {
    public int L;
    public int G;
    public boolean M;
    public boolean X;
    public LifecycleRegistry Z;
}
