package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Holds a profile header: a frame layout, a clickable text view, a plain image, a circular image,
 * a recycler view and three text views under a RelativeLayout root.
 */
public final class ProfileHeaderBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CustomClickTextView clickTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CircularImageView circularImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    /**
     * The three CustomTextView arguments come last and share a type, so their order alone decides
     * the fields. The other six parameters each have a different declared type.
     */
    public ProfileHeaderBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull CustomClickTextView clickTextView,
            @NonNull ImageView imageView,
            @NonNull CircularImageView circularImageView,
            @NonNull RecyclerView recyclerView,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView
    ) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.clickTextView = clickTextView;
        this.imageView = imageView;
        this.circularImageView = circularImageView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** frameLayout, under the name its host gives it. */
    @NonNull
    public FrameLayout getFlResponsivePerson() {
        return frameLayout;
    }

    /** clickTextView, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnLogOut() {
        return clickTextView;
    }

    /** imageView, under the name its host gives it. */
    @NonNull
    public ImageView getImvMore() {
        return imageView;
    }

    /** circularImageView, under the name its host gives it. */
    @NonNull
    public CircularImageView getImvProfile() {
        return circularImageView;
    }

    /** firstTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvRoom() {
        return firstTextView;
    }

    /** secondTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvStaff() {
        return secondTextView;
    }

    /** firstTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel1() {
        return firstTextView;
    }

    /** secondTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel2() {
        return secondTextView;
    }

    /** thirdTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel3() {
        return thirdTextView;
    }

    /** recyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getItemList() {
        return recyclerView;
    }

    /** circularImageView, under the name the callers use. */
    @NonNull
    public CircularImageView getAvatarImage() {
        return circularImageView;
    }
}
