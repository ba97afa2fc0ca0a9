package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the flag group {@link j9_2} ({@code L}). */
public final class h9_2 {
    public static final Supplier<j9_2> L = Suppliers.ofInstance(new j9_2());

    private h9_2() {
    }
}
