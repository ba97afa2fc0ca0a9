package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link l8_2} ({@code L}). */
public final class j8_2 {
    public static final Supplier<l8_2> L = Suppliers.ofInstance(new l8_2());

    private j8_2() {
    }
}
