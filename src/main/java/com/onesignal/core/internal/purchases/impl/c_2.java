package com.onesignal.core.internal.purchases.impl;

/** The push library's purchase tracker; {@code a()} queries the purchases made (the library's own step), run by {@link #a(c_2)}. */
public abstract class c_2 {
    public abstract void a();

    public static void a(c_2 tracker) {
        tracker.a();
    }
}
