package aq;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import rn.d_2;

/**
 * The crash reports' keys, marked when changed since they were last written ({@code L}), the
 * pending write ({@code M}) and the user-data owner ({@code X}). Internal keys may be longer.
 */
public final class a_2 {
    public final AtomicMarkableReference<Object> L;
    public final AtomicReference<Object> M = new AtomicReference<>();
    public final Object X;

    public a_2(Object owner, boolean internal) {
        this.X = owner;
        this.L = new AtomicMarkableReference<>(new d_2(64, internal ? 8192 : 1024), false);
    }
}
