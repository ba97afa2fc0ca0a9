package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link d9_2} ({@code L}). */
public final class b9_2 {
    public static final Supplier<d9_2> L = Suppliers.ofInstance(new d9_2());

    private b9_2() {
    }
}
