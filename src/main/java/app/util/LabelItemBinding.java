package app.util;

import android.view.View;

import androidx.annotation.NonNull;

import app.view.ViewProvider;

/**
 * A row holding one label (its host builds it): kind 5 is the roster's note row (item_roster_note,
 * a LinearLayout root with roster_tv_note).
 */
public final class LabelItemBinding implements ViewProvider {
    public final int kind;

    /** The label. */
    @NonNull
    public final View labelText;

    @NonNull
    public final View root;

    public LabelItemBinding(int kind, @NonNull View labelText, @NonNull View root) {
        this.kind = kind;
        this.labelText = labelText;
        this.root = root;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
