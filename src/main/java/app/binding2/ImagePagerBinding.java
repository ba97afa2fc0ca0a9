package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

public final class ImagePagerBinding implements ViewProvider {
    public final RelativeLayout root;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ViewPager2 pager;

    /**
     * imageLeft and imageRight share a type, so their order in the call alone decides which field
     * gets which view.
     */
    public ImagePagerBinding(RelativeLayout root, ImageView imageLeft, ImageView imageRight, ViewPager2 pager) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.pager = pager;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** pager, under the name the callers use. */
    @NonNull
    public ViewPager2 getViewPager() {
        return pager;
    }

    /** imageLeft, under the name its host gives it. */
    @NonNull
    public ImageView getImvLeft() {
        return imageLeft;
    }

    /** imageRight, under the name its host gives it. */
    @NonNull
    public ImageView getImvRight() {
        return imageRight;
    }
}
