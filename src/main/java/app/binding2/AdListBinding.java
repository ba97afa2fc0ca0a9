package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.j10;

import app.view.ViewProvider;

public final class AdListBinding implements ViewProvider {
    public final LinearLayout root;
    /**
     * adView is typed with j10 from com.google.android.gms.internal.ads. This binding only stores
     * it and calls nothing on it.
     */
    public final j10 adView;
    public final RecyclerView recyclerView;
    public final CustomImageButton actionButton;
    public final CustomTextView titleText;
    public final LinearLayout footerLayout;

    /**
     * root and footerLayout are both LinearLayout. A swapped call compiles and makes getView
     * return the footer.
     */
    public AdListBinding(LinearLayout root, j10 adView, RecyclerView recyclerView,
            CustomImageButton actionButton, CustomTextView titleText, LinearLayout footerLayout) {
        this.root = root;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** adView, under the name its host gives it. */
    @NonNull
    public j10 getLayoutSpinners() {
        return adView;
    }

    /** actionButton, under the name its host gives it. */
    @NonNull
    public CustomImageButton getReportListBtnNappyTime() {
        return actionButton;
    }

    /** titleText, under the name its host gives it. */
    @NonNull
    public CustomTextView getReportListEdtNappy() {
        return titleText;
    }

    /** footerLayout, under the name its host gives it. */
    @NonNull
    public LinearLayout getReportListLlNappyTime() {
        return footerLayout;
    }
}
