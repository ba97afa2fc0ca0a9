package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import app.view.ViewProvider;

/**
 * The pager is the androidx ViewPager, not ViewPager2, so it takes a PagerAdapter rather than a
 * RecyclerView adapter.
 */
public final class VideoPagerBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomClickTextView leftButton;
    public final CustomClickTextView rightButton;
    public final CustomImageButton button;
    public final VideoView videoView;
    public final ViewPager pager;

    /**
     * leftButton and rightButton share a type, so swapping them compiles without error.
     */
    public VideoPagerBinding(RelativeLayout root, CustomClickTextView leftButton, CustomClickTextView rightButton,
            CustomImageButton button, VideoView videoView, ViewPager pager) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.button = button;
        this.videoView = videoView;
        this.pager = pager;
    }

    @Override
    public final View getView() {
        return root;
    }
}
