/*
 * Holds the views of one listing row: three image views, a clickable label, a badge and two
 * constraint layouts, plus an int kind supplied by the caller. Nothing is looked up or inflated
 * here; the constructor takes every view ready-made, and getView hands back root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for item_report_listing (the listing ReportAdapter builds it, kind 10): three icons, the
 * label and the unread badge; the root is also the row's click area (container).
 */
public final class ReportItemBinding implements ViewProvider {
    public final int kind;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final CustomClickTextView label;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CustomTextView unreadBadge;

    /**
     * Stores each argument as given with no check; root and container arrive as separate
     * references, so a caller may pass one layout for both or two different ones.
     */
    public ReportItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon1, @NonNull ImageView icon2,
                             @NonNull ImageView icon3, @NonNull CustomClickTextView label,
                             @NonNull ConstraintLayout container, @NonNull CustomTextView unreadBadge, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.label = label;
        this.container = container;
        this.unreadBadge = unreadBadge;
    }

    /**
     * Returns root, not container, so whoever adds this binding's view to a hierarchy gets the
     * outer layout.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
