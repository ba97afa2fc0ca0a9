/*
 * Gives typed access to the child-document upload screen's views. Every inflate overload leads
 * into the three-argument one, which inflates without attaching, optionally adds the root to the
 * parent, and calls bind. bind looks up the toolbar and then six fields in a fixed order, throws
 * for the first absent id, and passes the found views to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.RectangleImageView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_upload_child_document: a child document's title, note, time and media.
 */
public final class ActivityUploadChildDocumentBinding implements ViewProvider {
    /**
     * The top LinearLayout of the inflated layout, also what getView returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomEditText uploadChildDocumentTvTitle;

    @NonNull
    public final CustomEditText uploadChildDocumentTvNote;

    @NonNull
    public final CustomEditText uploadChildDocumentTvTime;

    /**
     * Found by upload_child_document_imv_media; the two CustomClickTextView fields below are found
     * by upload_child_document_btn_clear and upload_child_document_btn_clear_time.
     */
    @NonNull
    public final RectangleImageView uploadChildDocumentImvMedia;

    @NonNull
    public final CustomClickTextView uploadChildDocumentBtnClear;

    @NonNull
    public final CustomClickTextView uploadChildDocumentBtnClearTime;

    /**
     * Keeps the arguments as given without checks; bind is what guarantees each is present.
     */
    public ActivityUploadChildDocumentBinding(@NonNull LinearLayout root, @NonNull CustomEditText uploadChildDocumentTvTitle, @NonNull CustomEditText uploadChildDocumentTvNote, @NonNull CustomEditText uploadChildDocumentTvTime, @NonNull RectangleImageView uploadChildDocumentImvMedia, @NonNull CustomClickTextView uploadChildDocumentBtnClear, @NonNull CustomClickTextView uploadChildDocumentBtnClearTime) {
        this.root = root;
        this.uploadChildDocumentTvTitle = uploadChildDocumentTvTitle;
        this.uploadChildDocumentTvNote = uploadChildDocumentTvNote;
        this.uploadChildDocumentTvTime = uploadChildDocumentTvTime;
        this.uploadChildDocumentImvMedia = uploadChildDocumentImvMedia;
        this.uploadChildDocumentBtnClear = uploadChildDocumentBtnClear;
        this.uploadChildDocumentBtnClearTime = uploadChildDocumentBtnClearTime;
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
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent, not the new layout; adding by hand keeps root the layout itself. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutRes.activity_upload_child_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_upload_child_document; its root must be a LinearLayout. */
    @NonNull
    public static ActivityUploadChildDocumentBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException, before any child
        // is searched.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar lookup comes first, so a layout lacking both it and a field reports the
            // toolbar. findChildViewById searches below rootView, never rootView itself.
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            // The toolbar is handed to na_2.b and not stored in any field.
            na_2.b(toolbarRoot);
            id = ViewIds.upload_child_document_tv_title;
            // Each cast assumes the layout declares that class; a view of another class under the
            // same id throws ClassCastException rather than reaching the missing-view message.
            CustomEditText uploadChildDocumentTvTitle = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (uploadChildDocumentTvTitle == null) break miss;
            id = ViewIds.upload_child_document_tv_note;
            CustomEditText uploadChildDocumentTvNote = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (uploadChildDocumentTvNote == null) break miss;
            id = ViewIds.upload_child_document_tv_time;
            CustomEditText uploadChildDocumentTvTime = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (uploadChildDocumentTvTime == null) break miss;
            id = ViewIds.upload_child_document_imv_media;
            RectangleImageView uploadChildDocumentImvMedia = (RectangleImageView) ViewBindings.findChildViewById(rootView, id);
            if (uploadChildDocumentImvMedia == null) break miss;
            id = ViewIds.upload_child_document_btn_clear;
            CustomClickTextView uploadChildDocumentBtnClear = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadChildDocumentBtnClear == null) break miss;
            id = ViewIds.upload_child_document_btn_clear_time;
            CustomClickTextView uploadChildDocumentBtnClearTime = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (uploadChildDocumentBtnClearTime == null) break miss;
            // Reached only when all seven lookups, toolbar included, returned a view.
            return new ActivityUploadChildDocumentBinding(root, uploadChildDocumentTvTitle, uploadChildDocumentTvNote, uploadChildDocumentTvTime, uploadChildDocumentImvMedia, uploadChildDocumentBtnClear, uploadChildDocumentBtnClearTime);
        }
        // Worked case: with upload_child_document_tv_time absent, title and note are found and id
        // holds the time id at the break. getResourceName then turns that id into
        // package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
