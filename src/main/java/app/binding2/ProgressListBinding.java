package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Holds the views of a list screen with a loading bar and pull-to-refresh. Fields are final and
 * assigned once.
 */
public final class ProgressListBinding implements ViewProvider {
    public final RelativeLayout root;

    public final ProgressBar loadingBar;

    public final RecyclerView itemList;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView titleText;

    public final CustomTextView subtitleText;

    public final CustomTextView emptyText;

    public final CustomTextView footerText;

    /**
     * The four CustomTextView arguments are told apart only by position, so they must stay in
     * title, subtitle, empty, footer order.
     */
    public ProgressListBinding(final RelativeLayout root, final ProgressBar loadingBar, final RecyclerView itemList, final SwipeRefreshLayout refreshLayout, final CustomTextView titleText, final CustomTextView subtitleText, final CustomTextView emptyText, final CustomTextView footerText) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
