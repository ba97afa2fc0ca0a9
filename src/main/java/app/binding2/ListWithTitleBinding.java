/*
 * Inflates and binds the activity_post_feedbacks layout into a LinearLayout root, a RecyclerView
 * and a text view. inflate builds the tree, attaches it only when asked and hands it to bind. bind
 * requires the toolbar, the recycler view and the text view in that order and stops at the first
 * one that is absent. The toolbar is passed to na_2.b but is not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ListWithTitleBinding implements ViewProvider {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final CustomTextView titleText;

    public ListWithTitleBinding(LinearLayout root, RecyclerView recyclerView, CustomTextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTxtEmpty() {
        return titleText;
    }

    /** Inflates activity_post_feedbacks without a parent. */
    @NonNull
    public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_post_feedbacks; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ListWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attachToParent is true, so bind receives the
        // LinearLayout itself rather than the parent; attaching then needs a non-null parent.
        View root = inflater.inflate(LayoutRes.activity_post_feedbacks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_post_feedbacks; its root must be a LinearLayout. */
    @NonNull
    public static ListWithTitleBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // na_2.b runs as soon as the toolbar is found, so it has already been called if a
            // later lookup fails and bind throws.
            na_2.b(toolbar);
            id = ViewIds.post_feedbacks_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.post_feedbacks_txt_empty;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            return new ListWithTitleBinding(root, recyclerView, titleText);
        }
        // For a layout that lacks the text view, id still holds ViewIds.post_feedbacks_txt_empty
        // here, and its full resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
