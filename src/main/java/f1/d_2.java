package f1;

import java.util.concurrent.Executor;

/** A recording's audio source; {@code a} is its executor. */
public final class d_2 {
    public final Executor a;

    public d_2(Executor a) {
        this.a = a;
    }
}
