package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DrawableEditText;
import content.ContentBinding;

/**
 * Holds the views of the filter screen. contentBinding is a nested binding rather than a view;
 * contentFrame is the view field.
 */
public final class FilterBinding implements ViewProvider {
    @NonNull
    public final CustomClickTextView field1;

    @NonNull
    public final CustomClickTextView field2;

    @NonNull
    public final CustomClickTextView field3;

    @NonNull
    public final CustomClickTextView field4;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final CustomClickTextView field5;

    @NonNull
    public final DrawableEditText searchInput;

    @NonNull
    public final DrawableEditText filterInput;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final CustomTextView label;

    @NonNull
    public final RelativeLayout root;

    /**
     * Five CustomClickTextView and two DrawableEditText parameters share types, so a swap compiles
     * but misbinds. field5 comes after actionButton, not with field1 to field4.
     */
    public FilterBinding(@NonNull RelativeLayout root, @NonNull CustomClickTextView field1,
            @NonNull CustomClickTextView field2, @NonNull CustomClickTextView field3,
            @NonNull CustomClickTextView field4, @NonNull ImageButton actionButton,
            @NonNull CustomClickTextView field5, @NonNull DrawableEditText searchInput,
            @NonNull DrawableEditText filterInput, @NonNull FrameLayout contentFrame,
            @NonNull ContentBinding contentBinding, @NonNull Spinner spinner,
            @NonNull CustomTextView label) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.actionButton = actionButton;
        this.field5 = field5;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.contentFrame = contentFrame;
        this.contentBinding = contentBinding;
        this.spinner = spinner;
        this.label = label;
        this.root = root;
    }

    /**
     * Returns root. contentFrame and the nested binding are reached through their own fields.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }

}
