package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for layout_diary_tab, a diary tab: icon, text and unseen badge.
 */
public final class LayoutDiaryTabBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView diaryTabImv;

    @NonNull
    public final CustomTextView diaryTabTvBadge;

    @NonNull
    public final CustomTextView diaryTabTvText;

    public LayoutDiaryTabBinding(@NonNull LinearLayout root, @NonNull ImageView diaryTabImv, @NonNull CustomTextView diaryTabTvBadge, @NonNull CustomTextView diaryTabTvText) {
        this.root = root;
        this.diaryTabImv = diaryTabImv;
        this.diaryTabTvBadge = diaryTabTvBadge;
        this.diaryTabTvText = diaryTabTvText;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout_diary_tab without a parent. */
    @NonNull
    public static LayoutDiaryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_diary_tab with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static LayoutDiaryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates layout_diary_tab; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LayoutDiaryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_diary_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_diary_tab; its root must be a LinearLayout. */
    @NonNull
    public static LayoutDiaryTabBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.diary_tab_imv;
            ImageView diaryTabImv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (diaryTabImv == null) break miss;
            id = ViewIds.diary_tab_tv_badge;
            CustomTextView diaryTabTvBadge = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (diaryTabTvBadge == null) break miss;
            id = ViewIds.diary_tab_tv_text;
            CustomTextView diaryTabTvText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (diaryTabTvText == null) break miss;
            return new LayoutDiaryTabBinding(root, diaryTabImv, diaryTabTvBadge, diaryTabTvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
