package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

/**
 * A screen whose content is one fragment container (its host builds it): kind 2 is
 * activity_staff_reflections (a ConstraintLayout root holding activity_container).
 */
public final class FrameContainerBinding implements ViewProvider {
    public final int kind;

    /** The fragment container (activity_container). */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout root;

    public FrameContainerBinding(int kind, @NonNull FrameLayout container, @NonNull ConstraintLayout root) {
        this.kind = kind;
        this.container = container;
        this.root = root;
    }

    /** activity_container, as the generated binding names it. */
    @NonNull
    public FrameLayout getActivityContainer() {
        return container;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
