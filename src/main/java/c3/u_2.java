package c3;

import z2.b_2;

/** A UI toolkit's scope: its id ({@code a}), owner ({@code b}) and parent ({@code c}). */
public final class u_2 {
    public final b_2 a;
    public final Object b;
    public final Object c;

    public u_2(b_2 a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
