package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.view.ViewProvider;

/**
 * The root is a FrameLayout separate from contentLayout, which is also a FrameLayout, and from
 * drawerLayout. getView returns rootView, the first argument.
 */
public final class DrawerPagerBinding implements ViewProvider {

    public final MaterialTextView captionTextView;

    public final FrameLayout contentLayout;

    public final ViewPager2 contentPager;

    public final DrawerLayout drawerLayout;

    public final MaterialTextView footerTextView;

    public final RecyclerView firstRecyclerView;

    public final MaterialButton tabButton5;

    public final MaterialButton tabButton3;

    public final MaterialButton tabButton6;

    public final MaterialButton tabButton1;

    public final FrameLayout rootLayout;

    public final RecyclerView secondRecyclerView;

    public final MaterialTextView subtitleTextView;

    public final MaterialButton tabButton4;

    public final DotsIndicator pageIndicator;

    public final MaterialTextView titleTextView;

    public final ImageButton menuButton;

    public final MaterialButton tabButton2;

    /**
     * Tab buttons are passed in order 1 to 6, although the fields are declared in a different
     * order. Six MaterialButtons and four MaterialTextViews share types, so a misordered call
     * compiles silently. rootView and contentLayout are both FrameLayouts; swapping them compiles
     * but changes what getView returns.
     */
    public DrawerPagerBinding(FrameLayout rootView,
                              ImageButton menuButton,
                              MaterialButton tabButton1,
                              MaterialButton tabButton2,
                              MaterialButton tabButton3,
                              MaterialButton tabButton4,
                              MaterialButton tabButton5,
                              MaterialButton tabButton6,
                              DotsIndicator pageIndicator,
                              DrawerLayout drawerLayout,
                              FrameLayout contentLayout,
                              RecyclerView firstRecyclerView,
                              RecyclerView secondRecyclerView,
                              MaterialTextView titleTextView,
                              MaterialTextView subtitleTextView,
                              MaterialTextView captionTextView,
                              MaterialTextView footerTextView,
                              ViewPager2 contentPager) {

        this.rootLayout = rootView;
        this.menuButton = menuButton;
        this.tabButton1 = tabButton1;
        this.tabButton2 = tabButton2;
        this.tabButton3 = tabButton3;
        this.tabButton4 = tabButton4;
        this.tabButton5 = tabButton5;
        this.tabButton6 = tabButton6;
        this.pageIndicator = pageIndicator;
        // drawerLayout is stored as a plain field. It is not the view getView returns.
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.captionTextView = captionTextView;
        this.footerTextView = footerTextView;
        // contentPager is a ViewPager2, a type no other parameter has, so its last position is
        // checked by the compiler.
        this.contentPager = contentPager;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
