package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.holder.AddNoteDialogBinding;
import app.view.ViewProvider;

/**
 * Unlike the other holders in this package, the root here is a SwipeRefreshLayout: getView returns
 * refreshLayout, the first constructor argument. secondRefreshLayout is a separate view of the
 * same type.
 */
public final class SwipeDetailBinding implements ViewProvider {

    public final RelativeLayout contentLayout;

    public final CustomClickTextView actionTextView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * footerView is another binding holder, not a View; reach its views through its own fields.
     */
    public final AddNoteDialogBinding footerView;

    public final CustomTextView subtitleTextView;

    public final CustomTextView titleTextView;

    public final SwipeRefreshLayout secondRefreshLayout;

    /**
     * The first and fifth parameters share the SwipeRefreshLayout type, so swapping them compiles
     * but changes which layout getView returns.
     */
    public SwipeDetailBinding(SwipeRefreshLayout refreshLayout,
                              CustomClickTextView actionTextView,
                              RelativeLayout contentLayout,
                              RecyclerView recyclerView,
                              SwipeRefreshLayout secondRefreshLayout,
                              CustomTextView titleTextView,
                              CustomTextView subtitleTextView,
                              AddNoteDialogBinding footerView) {

        this.refreshLayout = refreshLayout;
        this.actionTextView = actionTextView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.secondRefreshLayout = secondRefreshLayout;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.footerView = footerView;
    }

    @Override
    public final View getView() {
        return refreshLayout;
    }
}
