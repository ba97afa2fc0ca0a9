package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for activity_newsletter: the list of newsletters.
 */
public final class ActivityNewsletterBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityNewsletterBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates activity_newsletter without a parent. */
    @NonNull
    public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_newsletter with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_newsletter; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_newsletter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_newsletter; its root must be a LinearLayout. */
    @NonNull
    public static ActivityNewsletterBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.newsletter_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            return new ActivityNewsletterBinding(root, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
