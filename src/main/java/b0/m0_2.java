package b0;

import k3.h_2;

/** Told when a still capture ends, completing {@code a}; {@code kind} picks the capture kind. */
public final class m0_2 {
    public final h_2 a;
    public final int kind;

    public m0_2(h_2 a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
