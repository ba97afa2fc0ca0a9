package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link c7_2} ({@code L}). */
public final class a7_2 {
    public static final Supplier<c7_2> L = Suppliers.ofInstance(new c7_2());

    private a7_2() {
    }
}
