package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link g8_2} ({@code L}). */
public final class e8_2 {
    public static final Supplier<g8_2> L = Suppliers.ofInstance(new g8_2());

    private e8_2() {
    }
}
