package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;

/**
 * Linear root with a circular image and three text views.
 */
public final class CircularProfileLayout implements ViewProvider {
    public final LinearLayout root;
    public final CircularImageView circularImage;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final CustomTextView textC;

    /**
     * textA, textB and textC share a type and are matched to fields only by position.
     */
    public CircularProfileLayout(
        LinearLayout root,
        CircularImageView circularImage,
        CustomTextView textA,
        CustomTextView textB,
        CustomTextView textC
    ) {
        this.root = root;
        this.circularImage = circularImage;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** circularImage, under the name the callers use. */
    @NonNull
    public CircularImageView getItemHomeRpImvAvatar() {
        return circularImage;
    }

    /** textA, under the name the callers use. */
    @NonNull
    public CustomTextView getItemHomeRpTvName() {
        return textA;
    }

    /** textB, under the name the callers use. */
    @NonNull
    public CustomTextView getItemHomeRpTvPositionTitle() {
        return textB;
    }

    /** textC, under the name the callers use. */
    @NonNull
    public CustomTextView getItemHomeRpTvUv() {
        return textC;
    }

    /** Inflates item_home_rp without a parent. */
    @NonNull
    public static CircularProfileLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates item_home_rp; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static CircularProfileLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_home_rp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_home_rp; its root must be a LinearLayout. */
    @NonNull
    public static CircularProfileLayout bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.item_home_rp_imv_avatar;
            CircularImageView circularImage = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (circularImage == null) break miss;
            id = ViewIds.item_home_rp_tv_name;
            CustomTextView textA = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textA == null) break miss;
            id = ViewIds.item_home_rp_tv_position_title;
            CustomTextView textB = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textB == null) break miss;
            id = ViewIds.item_home_rp_tv_uv;
            CustomTextView textC = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textC == null) break miss;
            return new CircularProfileLayout(root, circularImage, textA, textB, textC);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
