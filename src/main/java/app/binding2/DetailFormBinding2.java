package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Binding for a detail form that mixes inputs, media, a signature and a nested content binding.
 * Fields are stored exactly as passed.
 */
public final class DetailFormBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final CustomClickTextView actionText;
    public final CustomEditText input1;
    public final CustomEditText input2;
    public final CustomEditText input3;
    public final CustomEditText input4;
    public final CircularImageView avatarImage;
    public final ImageView iconImage;
    public final CustomTextView labelText;
    /**
     * A nested binding with its own root. Its fields are reached through contentBinding and are
     * not copied into this class.
     */
    public final DualModeBinding contentBinding;
    public final MediaView mediaView;
    public final SignatureView signatureView;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final CustomTextView textC;
    public final CustomClickTextView secondActionText;
    public final CustomTextView footerText;

    /**
     * The four inputs and the CustomTextView and CustomClickTextView arguments each sit next to
     * others of the same type. Keep the order in step with callers, because a swap compiles.
     */
    public DetailFormBinding2(LinearLayout root,
            CustomClickTextView actionText,
            CustomEditText input1,
            CustomEditText input2,
            CustomEditText input3,
            CustomEditText input4,
            CircularImageView avatarImage,
            ImageView iconImage,
            CustomTextView labelText,
            DualModeBinding contentBinding,
            MediaView mediaView,
            SignatureView signatureView,
            CustomTextView textA,
            CustomTextView textB,
            CustomTextView textC,
            CustomClickTextView secondActionText,
            CustomTextView footerText) {
        this.root = root;
        this.actionText = actionText;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.contentBinding = contentBinding;
        this.mediaView = mediaView;
        this.signatureView = signatureView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.secondActionText = secondActionText;
        this.footerText = footerText;
    }

    @Override
    public View getView() {
        return root;
    }

    /** actionText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnSubmit() {
        return actionText;
    }

    /** textB, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvDate() {
        return textB;
    }

    /** footerText, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvTitle() {
        return footerText;
    }

    /** input1, under the name the callers use. */
    @NonNull
    public CustomEditText getEmergencyContactInput() {
        return input1;
    }

    /** input2, under the name the callers use. */
    @NonNull
    public CustomEditText getEmergencyContactNoInput() {
        return input2;
    }

    /** input3, under the name the callers use. */
    @NonNull
    public CustomEditText getRelationshipInput() {
        return input3;
    }

    /** input4, under the name the callers use. */
    @NonNull
    public CustomEditText getParentContactNoInput() {
        return input4;
    }

    /** textC, under the name the callers use. */
    @NonNull
    public CustomTextView getHomeWorkActionText() {
        return textC;
    }

    /** textB, under the name the callers use. */
    @NonNull
    public CustomTextView getDateText() {
        return textB;
    }

    /** textA, under the name the callers use. */
    @NonNull
    public CustomTextView getCostText() {
        return textA;
    }
}
