/*
 * Inflates fragment_checklist and binds its sign-off text, media view, RecyclerView, media header
 * layout, scroll view and media text into final fields under a LinearLayout root. Both inflate
 * overloads end in bind. bind checks seven ids in a fixed order (six stored views, then the
 * toolbar) and throws a NullPointerException naming the first one absent. getView returns the
 * root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.MediaView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class MediaListBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomClickTextView actionText;
    public final MediaView mediaView;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final NestedScrollView scrollView;
    public final CustomClickTextView footerText;

    public MediaListBinding(LinearLayout root,
            CustomClickTextView actionText,
            MediaView mediaView,
            RecyclerView recyclerView,
            RelativeLayout headerLayout,
            NestedScrollView scrollView,
            CustomClickTextView footerText) {
        this.root = root;
        this.actionText = actionText;
        this.mediaView = mediaView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    public View getView() {
        return root;
    }

    /** Inflates fragment_checklist without a parent. */
    @NonNull
    public static MediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_checklist; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static MediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root; a non-null parent still
        // supplies the layout params for the root.
        View root = inflater.inflate(LayoutRes.fragment_checklist, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView, before
        // any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_checklist; its root must be a LinearLayout. */
    @NonNull
    public static MediaListBinding bind(@NonNull View rootView) {
        // Cast first, so a non-LinearLayout root throws a ClassCastException before any child
        // lookup.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // A failed null check breaks to the throw below with id still set to that lookup. For
        // example, if checklist_scroll_view is absent, the four lookups before it pass and the
        // message names checklist_scroll_view. Views later in the order are not checked once one
        // fails.
        miss: {
            id = ViewIds.checklist_btn_sign_off;
            CustomClickTextView actionText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break miss;
            id = ViewIds.checklist_media_view;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) break miss;
            id = ViewIds.checklist_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.checklist_rl_media;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break miss;
            id = ViewIds.checklist_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break miss;
            id = ViewIds.checklist_tv_media;
            // This is a clickable text view like actionText, so a plain text view under this id
            // fails the cast.
            CustomClickTextView footerText = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break miss;
            // The toolbar is checked last and not stored, so it is reported only when the six
            // stored views all exist.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new MediaListBinding(root, actionText, mediaView, recyclerView, headerLayout, scrollView, footerText);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
