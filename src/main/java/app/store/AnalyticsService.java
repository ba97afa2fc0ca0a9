package app.store;

/** The analytics library's service: its app ({@code H0}) and worker ({@code n()}, {@code b0} runs a task on it). */
public abstract class AnalyticsService {
    public AnalyticsApp H0;

    public abstract Worker n();

    /** Runs tasks on the library's worker thread. */
    public interface Worker {
        void b0(Runnable task);
    }
}
