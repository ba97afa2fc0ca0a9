package b0;

import java.util.concurrent.Executor;

/** A camera's focus-metering control; {@code b} is its executor. */
public final class q1_2 {
    public final Executor b;

    public q1_2(Executor b) {
        this.b = b;
    }
}
