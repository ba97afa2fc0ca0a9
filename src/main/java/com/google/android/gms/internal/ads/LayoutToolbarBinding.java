package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The shared toolbar's binding under the name some screens use: binds layout_toolbar by
 * {@link na_2#b(View)}.
 */
public final class LayoutToolbarBinding {
    private LayoutToolbarBinding() {
    }

    /** Binds an included layout_toolbar (its root and buttons, title and portfolio label). */
    @NonNull
    public static na_2 bind(@NonNull View toolbarRoot) {
        return na_2.b(toolbarRoot);
    }
}
