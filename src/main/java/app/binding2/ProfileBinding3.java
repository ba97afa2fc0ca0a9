package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class ProfileBinding3 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final ImageView image1;

    public final ImageView image2;

    public final ImageView image3;

    public final ImageView image4;

    public final ImageView image5;

    public final CircularImageView circularImage;

    public final ImageView image6;

    public final ImageView image7;

    public final ImageView image8;

    public final CustomTextView textView;

    public final CustomClickTextView clickText1;

    public final CustomClickTextView clickText2;

    public final ViewPager2 pager;

    /**
     * circularImage sits between image5 and image6, and textView comes after the two click texts,
     * unlike the field order. The eight ImageView parameters share a type, so swapping two still
     * compiles and binds the wrong view.
     */
    public ProfileBinding3(LinearLayout rootLayout, ImageView image1, ImageView image2,
        ImageView image3, ImageView image4, ImageView image5, CircularImageView circularImage,
        ImageView image6, ImageView image7, ImageView image8, CustomClickTextView clickText1,
        CustomClickTextView clickText2, CustomTextView textView, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.circularImage = circularImage;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.clickText1 = clickText1;
        this.clickText2 = clickText2;
        this.textView = textView;
        this.pager = pager;
    }

    /**
     * Returns rootLayout; pager is reached only through its own field.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }

    /** image1, under the name its host gives it. */
    @NonNull
    public ImageView getBtnEdit() {
        return image1;
    }

    /** image3, under the name its host gives it. */
    @NonNull
    public ImageView getImvLeft() {
        return image3;
    }

    /** image4, under the name its host gives it. */
    @NonNull
    public ImageView getImvMore() {
        return image4;
    }

    /** circularImage, under the name its host gives it. */
    @NonNull
    public CircularImageView getImvProfile() {
        return circularImage;
    }

    /** image6, under the name its host gives it. */
    @NonNull
    public ImageView getImvRight() {
        return image6;
    }

    /** image7, under the name its host gives it. */
    @NonNull
    public ImageView getImvSocial() {
        return image7;
    }

    /** image8, under the name its host gives it. */
    @NonNull
    public ImageView getImvTag() {
        return image8;
    }

    /** clickText1, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getTvDob() {
        return clickText1;
    }

    /** clickText2, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getTvEmergence() {
        return clickText2;
    }

    /** pager, under the name its host gives it. */
    @NonNull
    public ViewPager2 getViewpager() {
        return pager;
    }
}
