package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ObservableScrollView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;

/**
 * Holder for a list, a back button, a search field, a media pager, a refresh wrapper, an
 * observable scroll view and five text views.
 */
public final class PagerScrollLayout implements ViewProvider {
    public final RelativeLayout root;
    public final RecyclerView recycler;
    public final ImageButton backButton;
    public final CustomEditText searchEdit;
    public final PagerMediaView pagerMedia;
    public final SwipeRefreshLayout refreshLayout;
    public final ObservableScrollView scrollView;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;

    /**
     * textOne to textFive are all CustomTextView, so the caller's argument order alone maps each
     * text to its field. References are stored with no null check in final fields, so a wrong
     * binding lasts for the object's lifetime.
     */
    public PagerScrollLayout(
        RelativeLayout root,
        RecyclerView recycler,
        ImageButton backButton,
        CustomEditText searchEdit,
        PagerMediaView pagerMedia,
        SwipeRefreshLayout refreshLayout,
        ObservableScrollView scrollView,
        CustomTextView textOne,
        CustomTextView textTwo,
        CustomTextView textThree,
        CustomTextView textFour,
        CustomTextView textFive
    ) {
        this.root = root;
        this.recycler = recycler;
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.pagerMedia = pagerMedia;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Returns the relative root.
     */
    @Override
    public final View getView() {
        return root;
    }
}
