package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

/**
 * Holds the views of a media post screen. Text view numbering runs first to fourth, then resumes
 * at fifth after mediaView and the two recycler views, following constructor position.
 */
public final class MediaPostBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final CustomEditText editText;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final CustomTextView fifthTextView;

    @NonNull
    public final CustomTextView sixthTextView;

    @NonNull
    public final CustomTextView seventhTextView;

    @NonNull
    public final CustomTextView eighthTextView;

    @NonNull
    public final CustomTextView ninthTextView;

    @NonNull
    public final CustomTextView tenthTextView;

    public MediaPostBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton imageButton,
            @NonNull CustomEditText editText,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView,
            @NonNull MediaView mediaView,
            @NonNull RecyclerView firstRecyclerView,
            @NonNull RecyclerView secondRecyclerView,
            @NonNull CustomTextView fifthTextView,
            @NonNull CustomTextView sixthTextView,
            @NonNull CustomTextView seventhTextView,
            @NonNull CustomTextView eighthTextView,
            @NonNull CustomTextView ninthTextView,
            @NonNull CustomTextView tenthTextView
    ) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.editText = editText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.mediaView = mediaView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the ConstraintLayout passed first, typed as a plain View.
        return rootLayout;
    }

    /** imageButton, under the name the callers use. */
    @NonNull
    public ImageButton getSendButton() {
        return imageButton;
    }

    /** firstTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getCountText() {
        return firstTextView;
    }

    /** secondTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getTitleText() {
        return secondTextView;
    }

    /** thirdTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getDateText() {
        return thirdTextView;
    }

    /** fourthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getAuthorText() {
        return fourthTextView;
    }

    /** firstRecyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getAttachmentList() {
        return firstRecyclerView;
    }

    /** fifthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel1() {
        return fifthTextView;
    }

    /** sixthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel2() {
        return sixthTextView;
    }

    /** seventhTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel3() {
        return seventhTextView;
    }

    /** eighthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel4() {
        return eighthTextView;
    }

    /** ninthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel5() {
        return ninthTextView;
    }

    /** tenthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getLabel6() {
        return tenthTextView;
    }

    /** Inflates fragment_reflection_detail without a parent. */
    @NonNull
    public static MediaPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_reflection_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static MediaPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_reflection_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_reflection_detail; its root must be a ConstraintLayout. */
    @NonNull
    public static MediaPostBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.btn_submit;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) break miss;
            id = ViewIds.edt_comment;
            CustomEditText editText = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.lb_comment;
            CustomTextView firstTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) break miss;
            id = ViewIds.lb_media;
            CustomTextView secondTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) break miss;
            id = ViewIds.lb_notes;
            CustomTextView thirdTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) break miss;
            id = ViewIds.lb_title;
            CustomTextView fourthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) break miss;
            id = ViewIds.mv_media;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break miss;
            id = ViewIds.rv_comments;
            RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) break miss;
            id = ViewIds.rv_member;
            RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) break miss;
            id = ViewIds.tv_comment;
            CustomTextView fifthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) break miss;
            id = ViewIds.tv_date;
            CustomTextView sixthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) break miss;
            id = ViewIds.tv_des;
            CustomTextView seventhTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhTextView == null) break miss;
            id = ViewIds.tv_note;
            CustomTextView eighthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (eighthTextView == null) break miss;
            id = ViewIds.tv_staff;
            CustomTextView ninthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ninthTextView == null) break miss;
            id = ViewIds.tv_title;
            CustomTextView tenthTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tenthTextView == null) break miss;
            return new MediaPostBinding(root, imageButton, editText, firstTextView, secondTextView, thirdTextView, fourthTextView, mediaView, firstRecyclerView, secondRecyclerView, fifthTextView, sixthTextView, seventhTextView, eighthTextView, ninthTextView, tenthTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** secondRecyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getMembersContainer() {
        return secondRecyclerView;
    }

    /** secondRecyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getMembersList() {
        return secondRecyclerView;
    }

    /** imageButton, under the name its host gives it. */
    @NonNull
    public ImageButton getBtnSubmit() {
        return imageButton;
    }

    /** editText, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtComment() {
        return editText;
    }

    /** fourthTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getLbTitle() {
        return fourthTextView;
    }

    /** fifthTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvComment() {
        return fifthTextView;
    }

    /** sixthTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvDate() {
        return sixthTextView;
    }

    /** ninthTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvStaff() {
        return ninthTextView;
    }

    /** tenthTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvTitle() {
        return tenthTextView;
    }

    /** firstRecyclerView, under the name the callers use. */
    @NonNull
    public RecyclerView getCommentList() {
        return firstRecyclerView;
    }

    /** editText, under the name the callers use. */
    @NonNull
    public CustomEditText getMessageInput() {
        return editText;
    }

    /** editText, under the name the callers use. */
    @NonNull
    public CustomEditText getCommentInput() {
        return editText;
    }
}
