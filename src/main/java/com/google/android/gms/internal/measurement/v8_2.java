package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link x8_2} ({@code L}). */
public final class v8_2 {
    public static final Supplier<x8_2> L = Suppliers.ofInstance(new x8_2());

    private v8_2() {
    }
}
