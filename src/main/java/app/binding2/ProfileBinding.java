package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Holds twelve views: two image buttons, a search input, an avatar, a refreshable list and several
 * texts. References are final and unchecked, so a null passed in only shows up when a caller uses
 * that field.
 */
public final class ProfileBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final ImageButton moreButton;
    public final CustomEditText searchInput;
    public final CircularImageView avatarView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final CustomClickTextView nameText;
    public final CustomClickTextView emailText;
    public final CustomClickTextView phoneText;
    public final CustomTextView statusText;
    public final CustomTextView countText;

    /**
     * Arguments are assigned by position, and several share a type: three CustomClickTextView, two
     * CustomTextView and two ImageButton. Swapping two of the same type still compiles.
     */
    public ProfileBinding(LinearLayout root, ImageButton backButton, ImageButton moreButton, CustomEditText searchInput, CircularImageView avatarView,
                   SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, CustomClickTextView nameText, CustomClickTextView emailText,
                   CustomClickTextView phoneText, CustomTextView statusText, CustomTextView countText) {
        this.root = root;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.searchInput = searchInput;
        this.avatarView = avatarView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.statusText = statusText;
        this.countText = countText;
    }

    @Override
    public final View getView() { return root; }
}
