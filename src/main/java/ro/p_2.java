package ro;

import java.util.List;

/**
 * A client-metrics record being built ({@code kind} 12): the time window ({@code M}), the log
 * sources' dropped-event lists ({@code X}), the storage metrics ({@code Y}) and the app namespace
 * ({@code L}).
 */
public final class p_2 {
    public final int kind;
    public final boolean flag;
    public Object M;
    public List<Object> X;
    public Object Y;
    public String L;

    public p_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
