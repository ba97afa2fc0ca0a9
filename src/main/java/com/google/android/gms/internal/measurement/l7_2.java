package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link n7_2} ({@code L}). */
public final class l7_2 {
    public static final Supplier<n7_2> L = Suppliers.ofInstance(new n7_2());

    private l7_2() {
    }
}
