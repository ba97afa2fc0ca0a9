package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Relative root with two images, a text, a dots indicator and a ViewPager2.
 */
public final class PagerImageLayout implements ViewProvider {
    public final RelativeLayout root;
    public final ImageView imageA;
    public final ImageView imageB;
    public final CustomTextView text;
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 pager;

    /**
     * imageA and imageB share a type, so only argument order separates them.
     */
    public PagerImageLayout(
        RelativeLayout root,
        ImageView imageA,
        ImageView imageB,
        CustomTextView text,
        DotsIndicator dotsIndicator,
        ViewPager2 pager
    ) {
        this.root = root;
        this.imageA = imageA;
        this.imageB = imageB;
        this.text = text;
        this.dotsIndicator = dotsIndicator;
        this.pager = pager;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** text, under the name the callers use. */
    @NonNull
    public CustomTextView getEmptyText() {
        return text;
    }

    /** pager, under the name the callers use. */
    @NonNull
    public ViewPager2 getViewPager() {
        return pager;
    }

    /** imageA, under the name the callers use. */
    @NonNull
    public ImageView getContentLayout() {
        return imageA;
    }

    /** imageB, under the name the callers use. */
    @NonNull
    public ImageView getActionLayout() {
        return imageB;
    }

    /** imageA, under the name its host gives it. */
    @NonNull
    public ImageView getImvLeft() {
        return imageA;
    }

    /** imageB, under the name its host gives it. */
    @NonNull
    public ImageView getImvRight() {
        return imageB;
    }

    /** text, under the name its host gives it. */
    @NonNull
    public CustomTextView getEmptyState() {
        return text;
    }

    /** dotsIndicator, under the name its host gives it. */
    @NonNull
    public DotsIndicator getViewPagerIndicator() {
        return dotsIndicator;
    }

    /** pager, under the name its host gives it. */
    @NonNull
    public ViewPager2 getViewpager() {
        return pager;
    }
}
