package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.MediaView;

/**
 * Media screen: a header, a scroll view, a media view, a list and two action texts.
 */
public final class MediaListBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomClickTextView actionText;
    public final MediaView mediaView;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final NestedScrollView scrollView;
    public final CustomClickTextView footerText;

    /**
     * actionText and footerText are both CustomClickTextView. Keep the argument order in step with
     * callers, because a swap compiles.
     */
    public MediaListBinding(LinearLayout root,
            CustomClickTextView actionText,
            MediaView mediaView,
            RecyclerView recyclerView,
            RelativeLayout headerLayout,
            NestedScrollView scrollView,
            CustomClickTextView footerText) {
        this.root = root;
        this.actionText = actionText;
        this.mediaView = mediaView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    public View getView() {
        return root;
    }
}
