package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_upload_child_document: a child document's title, note, time and media.
 */
public final class ActivityUploadChildDocumentBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView uploadChildDocumentBtnClear;

    @NonNull
    public final CustomClickTextView uploadChildDocumentBtnClearTime;

    @NonNull
    public final ImageView uploadChildDocumentImvMedia;

    @NonNull
    public final CustomTextView uploadChildDocumentTvNote;

    @NonNull
    public final CustomTextView uploadChildDocumentTvTime;

    @NonNull
    public final CustomTextView uploadChildDocumentTvTitle;

    public ActivityUploadChildDocumentBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView uploadChildDocumentBtnClear, @NonNull CustomClickTextView uploadChildDocumentBtnClearTime, @NonNull ImageView uploadChildDocumentImvMedia, @NonNull CustomTextView uploadChildDocumentTvNote, @NonNull CustomTextView uploadChildDocumentTvTime, @NonNull CustomTextView uploadChildDocumentTvTitle) {
        this.root = root;
        this.uploadChildDocumentBtnClear = uploadChildDocumentBtnClear;
        this.uploadChildDocumentBtnClearTime = uploadChildDocumentBtnClearTime;
        this.uploadChildDocumentImvMedia = uploadChildDocumentImvMedia;
        this.uploadChildDocumentTvNote = uploadChildDocumentTvNote;
        this.uploadChildDocumentTvTime = uploadChildDocumentTvTime;
        this.uploadChildDocumentTvTitle = uploadChildDocumentTvTitle;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_upload_child_document without a parent. */
    @NonNull
    public static ActivityUploadChildDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_upload_child_document with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityUploadChildDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_upload_child_document; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityUploadChildDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_upload_child_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_upload_child_document; its root must be a LinearLayout. */
    @NonNull
    public static ActivityUploadChildDocumentBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = c_2.k(id, rootView);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.upload_child_document_btn_clear;
            CustomClickTextView uploadChildDocumentBtnClear = (CustomClickTextView) c_2.k(id, rootView);
            if (uploadChildDocumentBtnClear == null) break miss;
            id = ViewIds.upload_child_document_btn_clear_time;
            CustomClickTextView uploadChildDocumentBtnClearTime = (CustomClickTextView) c_2.k(id, rootView);
            if (uploadChildDocumentBtnClearTime == null) break miss;
            id = ViewIds.upload_child_document_imv_media;
            ImageView uploadChildDocumentImvMedia = (ImageView) c_2.k(id, rootView);
            if (uploadChildDocumentImvMedia == null) break miss;
            id = ViewIds.upload_child_document_tv_note;
            CustomTextView uploadChildDocumentTvNote = (CustomTextView) c_2.k(id, rootView);
            if (uploadChildDocumentTvNote == null) break miss;
            id = ViewIds.upload_child_document_tv_time;
            CustomTextView uploadChildDocumentTvTime = (CustomTextView) c_2.k(id, rootView);
            if (uploadChildDocumentTvTime == null) break miss;
            id = ViewIds.upload_child_document_tv_title;
            CustomTextView uploadChildDocumentTvTitle = (CustomTextView) c_2.k(id, rootView);
            if (uploadChildDocumentTvTitle == null) break miss;
            return new ActivityUploadChildDocumentBinding(root, uploadChildDocumentBtnClear, uploadChildDocumentBtnClearTime, uploadChildDocumentImvMedia, uploadChildDocumentTvNote, uploadChildDocumentTvTime, uploadChildDocumentTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
