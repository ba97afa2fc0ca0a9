/*
 * Holds the preview screen's views once they are found. There is no inflate or bind here, so
 * whoever creates it must look up the close button, both texts and the pager and pass them in.
 * getView and getPreviewRoot return the same ConstraintLayout: the first typed as View for
 * ViewProvider, the second keeping the layout type.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for activity_preview (the shop's PreviewActivity builds it): product pictures in a pager with a counter.
 */
public final class ActivityPreviewBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialTextView txtEmpty;

    @NonNull
    public final MaterialTextView txtIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores each reference as given; nothing here checks for null.
     */
    public ActivityPreviewBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnClose, @NonNull MaterialTextView txtEmpty, @NonNull MaterialTextView txtIndicator, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.btnClose = btnClose;
        this.txtEmpty = txtEmpty;
        this.txtIndicator = txtIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** root, under the name previewRoot. */
    @NonNull
    public ConstraintLayout getPreviewRoot() {
        return root;
    }
}
