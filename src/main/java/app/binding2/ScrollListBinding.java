/*
 * Plain holder for a NestedScrollView root with a MaterialButton, a RecyclerView and a
 * MaterialTextView; it has no inflate or bind.
 */
package app.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollListBinding implements ViewProvider {

    public final NestedScrollView scrollView;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final MaterialTextView textView;

    public ScrollListBinding(NestedScrollView scrollView, MaterialButton button,
        RecyclerView recyclerView, MaterialTextView textView) {
        this.scrollView = scrollView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public final View getView() {
        // The root field is named scrollView here rather than rootLayout, and getView returns it.
        return scrollView;
    }
}
