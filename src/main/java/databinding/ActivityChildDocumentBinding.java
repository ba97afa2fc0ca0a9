package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_child_document: a child's documents with pull to refresh.
 */
public final class ActivityChildDocumentBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView childDocumentRecyclerView;

    @NonNull
    public final SwipeRefreshLayout childDocumentRefreshLayout;

    @NonNull
    public final CustomTextView childDocumentTvEmpty;

    public ActivityChildDocumentBinding(@NonNull LinearLayout root, @NonNull RecyclerView childDocumentRecyclerView, @NonNull SwipeRefreshLayout childDocumentRefreshLayout, @NonNull CustomTextView childDocumentTvEmpty) {
        this.root = root;
        this.childDocumentRecyclerView = childDocumentRecyclerView;
        this.childDocumentRefreshLayout = childDocumentRefreshLayout;
        this.childDocumentTvEmpty = childDocumentTvEmpty;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** childDocumentTvEmpty, under the name emptyText. */
    @NonNull
    public CustomTextView getEmptyText() {
        return childDocumentTvEmpty;
    }

    /** childDocumentRecyclerView, under the name recyclerView. */
    @NonNull
    public RecyclerView getRecyclerView() {
        return childDocumentRecyclerView;
    }

    /** childDocumentRefreshLayout, under the name refreshLayout. */
    @NonNull
    public SwipeRefreshLayout getRefreshLayout() {
        return childDocumentRefreshLayout;
    }

    /** Inflates activity_child_document without a parent. */
    @NonNull
    public static ActivityChildDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_child_document with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityChildDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_child_document; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityChildDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_child_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_child_document; its root must be a LinearLayout. */
    @NonNull
    public static ActivityChildDocumentBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.child_document_recycler_view;
            RecyclerView childDocumentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (childDocumentRecyclerView == null) break miss;
            id = ViewIds.child_document_refresh_layout;
            SwipeRefreshLayout childDocumentRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (childDocumentRefreshLayout == null) break miss;
            id = ViewIds.child_document_tv_empty;
            CustomTextView childDocumentTvEmpty = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (childDocumentTvEmpty == null) break miss;
            return new ActivityChildDocumentBinding(root, childDocumentRecyclerView, childDocumentRefreshLayout, childDocumentTvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
