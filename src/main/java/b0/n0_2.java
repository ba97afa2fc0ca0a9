package b0;

import java.util.concurrent.Executor;

/** A still-capture pipeline: its scheduler ({@code c}), capture control ({@code d}) and wait timeout in nanoseconds ({@code g}). */
public abstract class n0_2 {
    public Executor c;
    public n d;
    public long g;
}
