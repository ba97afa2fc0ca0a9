package aj;

/** The transport's work initializer: its event store ({@code b}) and scheduler ({@code c}), which schedules a context's upload ({@code a}). */
public final class o_2 {
    public final Object b;
    public final Scheduler c;

    public o_2(Object b, Scheduler c) {
        this.b = b;
        this.c = c;
    }

    /** Schedules uploads. */
    public interface Scheduler {
        void a(Object transportContext, int attempt, boolean force);
    }
}
