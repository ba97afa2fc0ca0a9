package qj;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ad SDK's background executor ({@code b}). */
public final class a_2 {
    public static final Executor b = Executors.newCachedThreadPool();

    private a_2() {
    }
}
