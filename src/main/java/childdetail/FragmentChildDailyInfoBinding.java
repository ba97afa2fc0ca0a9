/*
 * Holds direct references to the views of a child's daily-info screen, so callers reach each view
 * through a named field instead of searching the tree by id. The constructor receives every view
 * as a positional argument and stores it in the final field of the same name; nothing here
 * inflates, finds or checks a view. getView, the ViewProvider method, returns the root
 * RelativeLayout. Each field is final and assigned once, so a binding stays tied to the one view
 * tree it was built with, and a newly inflated layout needs a new binding.
 */
package childdetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DetailFoodView;
import au.com.dortelio.ui.view.DetailWatterView;
import au.com.dortelio.ui.view.MediaView;

/**
 * Binding for fragment_child_daily_info, a child's day: meals, drinks, sleep, nappies, sunscreen, temperature,
 * notes, medication, allergies and attendance (its fragment looks the views up and builds it).
 */
public final class FragmentChildDailyInfoBinding implements ViewProvider {
    /**
     * The outermost view of the screen and the only one getView exposes; the other fields are
     * reached only directly, not through ViewProvider.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Only the reference is held; this class attaches no click handling to it.
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * iconImage1 to iconImage9 are numbered in declaration order only; this class gives the
     * numbers no meaning, so which icon is which must be read from the layout, not from the
     * suffix.
     */
    @NonNull
    public final ImageView iconImage1;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final ImageView iconImage3;

    @NonNull
    public final ImageView iconImage4;

    @NonNull
    public final ImageView iconImage5;

    @NonNull
    public final ImageView iconImage6;

    @NonNull
    public final ImageView iconImage7;

    @NonNull
    public final ImageView iconImage8;

    @NonNull
    public final ImageView iconImage9;

    @NonNull
    public final CustomTextView headerTextView;

    /**
     * Panels and rows are declared interleaved: panelLayout1 is followed by rowLayout1 to
     * rowLayout5, panelLayout2 by rowLayout6, panelLayout3 by rowLayout7, panelLayout4 by nothing,
     * panelLayout5 by rowLayout8 to rowLayout10 and panelLayout6 by rowLayout11 to rowLayout26.
     * The constructor's parameters follow the same order, so adding a view means inserting it at
     * the matching place in both.
     */
    @NonNull
    public final RelativeLayout panelLayout1;

    @NonNull
    public final LinearLayout rowLayout1;

    @NonNull
    public final LinearLayout rowLayout2;

    @NonNull
    public final LinearLayout rowLayout3;

    @NonNull
    public final LinearLayout rowLayout4;

    @NonNull
    public final LinearLayout rowLayout5;

    @NonNull
    public final RelativeLayout panelLayout2;

    @NonNull
    public final LinearLayout rowLayout6;

    @NonNull
    public final RelativeLayout panelLayout3;

    @NonNull
    public final LinearLayout rowLayout7;

    @NonNull
    public final RelativeLayout panelLayout4;

    @NonNull
    public final RelativeLayout panelLayout5;

    @NonNull
    public final LinearLayout rowLayout8;

    @NonNull
    public final LinearLayout rowLayout9;

    @NonNull
    public final LinearLayout rowLayout10;

    @NonNull
    public final RelativeLayout panelLayout6;

    @NonNull
    public final LinearLayout rowLayout11;

    @NonNull
    public final LinearLayout rowLayout12;

    @NonNull
    public final LinearLayout rowLayout13;

    @NonNull
    public final LinearLayout rowLayout14;

    @NonNull
    public final LinearLayout rowLayout15;

    @NonNull
    public final LinearLayout rowLayout16;

    @NonNull
    public final LinearLayout rowLayout17;

    @NonNull
    public final LinearLayout rowLayout18;

    @NonNull
    public final LinearLayout rowLayout19;

    @NonNull
    public final LinearLayout rowLayout20;

    @NonNull
    public final LinearLayout rowLayout21;

    @NonNull
    public final LinearLayout rowLayout22;

    @NonNull
    public final LinearLayout rowLayout23;

    @NonNull
    public final LinearLayout rowLayout24;

    @NonNull
    public final LinearLayout rowLayout25;

    @NonNull
    public final LinearLayout rowLayout26;

    /**
     * The only MediaView here; like every field, the class only stores it and calls no method on
     * it.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * A SwipeRefreshLayout keeps its spinner showing after a pull until setRefreshing(false) is
     * called on it, so code that answers the pull through this field must also end it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * From here the value, food, water and action views are declared interleaved, in constructor
     * order, not grouped by type; each numeric suffix counts only within its own type, so
     * valueTextView2 and foodDetailView2 need not be related.
     */
    @NonNull
    public final CustomTextView valueTextView1;

    @NonNull
    public final DetailFoodView foodDetailView1;

    /**
     * The first action view has no suffix; the later two are actionTextView2 and actionTextView3,
     * so a search for actionTextView1 finds nothing.
     */
    @NonNull
    public final CustomClickTextView actionTextView;

    @NonNull
    public final DetailWatterView waterDetailView1;

    @NonNull
    public final DetailFoodView foodDetailView2;

    @NonNull
    public final CustomTextView valueTextView2;

    @NonNull
    public final DetailFoodView foodDetailView3;

    @NonNull
    public final CustomTextView valueTextView3;

    @NonNull
    public final CustomTextView valueTextView4;

    @NonNull
    public final DetailFoodView foodDetailView4;

    @NonNull
    public final DetailFoodView foodDetailView5;

    @NonNull
    public final CustomTextView valueTextView5;

    @NonNull
    public final DetailFoodView foodDetailView6;

    @NonNull
    public final CustomTextView valueTextView6;

    @NonNull
    public final CustomTextView valueTextView7;

    @NonNull
    public final DetailWatterView waterDetailView2;

    @NonNull
    public final CustomTextView valueTextView8;

    @NonNull
    public final DetailFoodView foodDetailView7;

    @NonNull
    public final CustomClickTextView actionTextView2;

    @NonNull
    public final CustomTextView titleTextView;

    @NonNull
    public final CustomClickTextView actionTextView3;

    /**
     * The last field and the last constructor parameter; a view added after it must be appended in
     * both places and assigned in the constructor.
     */
    @NonNull
    public final DetailWatterView waterDetailView3;

    public FragmentChildDailyInfoBinding(@NonNull RelativeLayout root, @NonNull ImageButton backButton, @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3, @NonNull ImageView iconImage4, @NonNull ImageView iconImage5, @NonNull ImageView iconImage6, @NonNull ImageView iconImage7, @NonNull ImageView iconImage8, @NonNull ImageView iconImage9, @NonNull CustomTextView headerTextView, @NonNull RelativeLayout panelLayout1, @NonNull LinearLayout rowLayout1, @NonNull LinearLayout rowLayout2, @NonNull LinearLayout rowLayout3, @NonNull LinearLayout rowLayout4, @NonNull LinearLayout rowLayout5, @NonNull RelativeLayout panelLayout2, @NonNull LinearLayout rowLayout6, @NonNull RelativeLayout panelLayout3, @NonNull LinearLayout rowLayout7, @NonNull RelativeLayout panelLayout4, @NonNull RelativeLayout panelLayout5, @NonNull LinearLayout rowLayout8, @NonNull LinearLayout rowLayout9, @NonNull LinearLayout rowLayout10, @NonNull RelativeLayout panelLayout6, @NonNull LinearLayout rowLayout11, @NonNull LinearLayout rowLayout12, @NonNull LinearLayout rowLayout13, @NonNull LinearLayout rowLayout14, @NonNull LinearLayout rowLayout15, @NonNull LinearLayout rowLayout16, @NonNull LinearLayout rowLayout17, @NonNull LinearLayout rowLayout18, @NonNull LinearLayout rowLayout19, @NonNull LinearLayout rowLayout20, @NonNull LinearLayout rowLayout21, @NonNull LinearLayout rowLayout22, @NonNull LinearLayout rowLayout23, @NonNull LinearLayout rowLayout24, @NonNull LinearLayout rowLayout25, @NonNull LinearLayout rowLayout26, @NonNull MediaView mediaView, @NonNull RelativeLayout footerLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomTextView valueTextView1, @NonNull DetailFoodView foodDetailView1, @NonNull CustomClickTextView actionTextView, @NonNull DetailWatterView waterDetailView1, @NonNull DetailFoodView foodDetailView2, @NonNull CustomTextView valueTextView2, @NonNull DetailFoodView foodDetailView3, @NonNull CustomTextView valueTextView3, @NonNull CustomTextView valueTextView4, @NonNull DetailFoodView foodDetailView4, @NonNull DetailFoodView foodDetailView5, @NonNull CustomTextView valueTextView5, @NonNull DetailFoodView foodDetailView6, @NonNull CustomTextView valueTextView6, @NonNull CustomTextView valueTextView7, @NonNull DetailWatterView waterDetailView2, @NonNull CustomTextView valueTextView8, @NonNull DetailFoodView foodDetailView7, @NonNull CustomClickTextView actionTextView2, @NonNull CustomTextView titleTextView, @NonNull CustomClickTextView actionTextView3, @NonNull DetailWatterView waterDetailView3) {
        // Every field is final without an initializer, so leaving one of these assignments out, or
        // assigning one twice, fails to compile.
        this.root = root;
        this.backButton = backButton;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.iconImage9 = iconImage9;
        this.headerTextView = headerTextView;
        this.panelLayout1 = panelLayout1;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.panelLayout2 = panelLayout2;
        this.rowLayout6 = rowLayout6;
        this.panelLayout3 = panelLayout3;
        this.rowLayout7 = rowLayout7;
        this.panelLayout4 = panelLayout4;
        this.panelLayout5 = panelLayout5;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowLayout10 = rowLayout10;
        this.panelLayout6 = panelLayout6;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowLayout18 = rowLayout18;
        this.rowLayout19 = rowLayout19;
        this.rowLayout20 = rowLayout20;
        this.rowLayout21 = rowLayout21;
        this.rowLayout22 = rowLayout22;
        this.rowLayout23 = rowLayout23;
        this.rowLayout24 = rowLayout24;
        this.rowLayout25 = rowLayout25;
        this.rowLayout26 = rowLayout26;
        this.mediaView = mediaView;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.valueTextView1 = valueTextView1;
        this.foodDetailView1 = foodDetailView1;
        this.actionTextView = actionTextView;
        this.waterDetailView1 = waterDetailView1;
        this.foodDetailView2 = foodDetailView2;
        this.valueTextView2 = valueTextView2;
        this.foodDetailView3 = foodDetailView3;
        this.valueTextView3 = valueTextView3;
        this.valueTextView4 = valueTextView4;
        this.foodDetailView4 = foodDetailView4;
        this.foodDetailView5 = foodDetailView5;
        this.valueTextView5 = valueTextView5;
        this.foodDetailView6 = foodDetailView6;
        this.valueTextView6 = valueTextView6;
        this.valueTextView7 = valueTextView7;
        this.waterDetailView2 = waterDetailView2;
        this.valueTextView8 = valueTextView8;
        this.foodDetailView7 = foodDetailView7;
        this.actionTextView2 = actionTextView2;
        this.titleTextView = titleTextView;
        this.actionTextView3 = actionTextView3;
        this.waterDetailView3 = waterDetailView3;
    }

    /**
     * Returns the same root reference on every call; no view is created or inflated here, so it is
     * cheap to call repeatedly.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
