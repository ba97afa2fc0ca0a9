package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link w6_2} ({@code L}). */
public final class u6_2 {
    public static final Supplier<w6_2> L = Suppliers.ofInstance(new w6_2());

    private u6_2() {
    }
}
