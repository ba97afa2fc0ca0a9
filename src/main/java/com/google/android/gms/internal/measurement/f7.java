package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link h7_2} ({@code L}). */
public final class f7 {
    public static final Supplier<h7_2> L = Suppliers.ofInstance(new h7_2());

    private f7() {
    }
}
