/*
 * Groups references to the views of one dashboard screen under a RelativeLayout root. A caller
 * supplies every view to the constructor, which stores each one in the public final field of the
 * same name, and getView hands back the root. No layout is inflated and no view is searched for
 * here, so the caller must already have found each view and is the one deciding which view ends up
 * in which field. The fields are plain references: reading one returns whatever the caller passed,
 * null included.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DetailFoodView;
import au.com.dortelio.ui.view.DetailWatterView;
import au.com.dortelio.ui.view.MediaView;

import app.view.ViewProvider;

public final class DashboardBinding implements ViewProvider {

    /**
     * Passed second to the constructor, right after the root; the constructor lists views in a
     * different order from these declarations, so match arguments by name, not by position in this
     * list.
     */
    public final ImageButton backButton;

    /**
     * The three CustomClickTextView parameters are spread through the constructor: actionTextView
     * follows foodDetailView1, actionTextView2 follows foodDetailView7, and actionTextView3 is
     * second to last.
     */
    public final CustomClickTextView actionTextView;

    public final CustomClickTextView actionTextView2;

    public final CustomClickTextView actionTextView3;

    /**
     * iconImage1 to iconImage9 are nine consecutive ImageView parameters, so two swapped arguments
     * still compile and show up only as the wrong image at run time.
     */
    public final ImageView iconImage1;

    public final ImageView iconImage2;

    public final ImageView iconImage3;

    public final ImageView iconImage4;

    public final ImageView iconImage5;

    public final ImageView iconImage6;

    public final ImageView iconImage7;

    public final ImageView iconImage8;

    public final ImageView iconImage9;

    /**
     * A SwipeRefreshLayout held beside the root rather than as it; getView returns rootLayout, a
     * RelativeLayout, so it can never return this object and a host needing this view must read
     * the field.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Stored from the rootView parameter; it is the value getView returns.
     */
    public final RelativeLayout rootLayout;

    /**
     * panelLayout1 to panelLayout6 are interleaved with row layouts in the constructor; for
     * example panelLayout2 comes after rowLayout5 and before rowLayout6, and panelLayout6 before
     * rowLayout11.
     */
    public final RelativeLayout panelLayout1;

    public final RelativeLayout panelLayout2;

    public final RelativeLayout panelLayout3;

    public final RelativeLayout panelLayout4;

    public final RelativeLayout panelLayout5;

    public final RelativeLayout panelLayout6;

    /**
     * A RelativeLayout like the panels; its parameter comes between mediaView and refreshLayout.
     */
    public final RelativeLayout footerLayout;

    /**
     * Taken right after iconImage9 and before panelLayout1.
     */
    public final CustomTextView titleTextView;

    /**
     * Taken right after refreshLayout and before foodDetailView1.
     */
    public final CustomTextView headerTextView;

    /**
     * The seven DetailFoodView parameters alternate with value, water and clickable text views
     * near the end of the constructor, so a caller has to keep that exact sequence there.
     */
    public final DetailFoodView foodDetailView1;

    public final DetailFoodView foodDetailView2;

    public final DetailFoodView foodDetailView3;

    public final DetailFoodView foodDetailView4;

    public final DetailFoodView foodDetailView5;

    public final DetailFoodView foodDetailView6;

    public final DetailFoodView foodDetailView7;

    /**
     * The row fields are declared in text order (1, 10 to 19, 2, 20 to 26, 3 to 9), but the
     * constructor takes them numerically, rowLayout1 first and rowLayout26 just before mediaView.
     */
    public final LinearLayout rowLayout1;

    public final LinearLayout rowLayout10;

    public final LinearLayout rowLayout11;

    public final LinearLayout rowLayout12;

    public final LinearLayout rowLayout13;

    public final LinearLayout rowLayout14;

    public final LinearLayout rowLayout15;

    public final LinearLayout rowLayout16;

    public final LinearLayout rowLayout17;

    public final LinearLayout rowLayout18;

    public final LinearLayout rowLayout19;

    public final LinearLayout rowLayout2;

    public final LinearLayout rowLayout20;

    public final LinearLayout rowLayout21;

    public final LinearLayout rowLayout22;

    public final LinearLayout rowLayout23;

    public final LinearLayout rowLayout24;

    public final LinearLayout rowLayout25;

    public final LinearLayout rowLayout26;

    public final LinearLayout rowLayout3;

    public final LinearLayout rowLayout4;

    public final LinearLayout rowLayout5;

    public final LinearLayout rowLayout6;

    public final LinearLayout rowLayout7;

    public final LinearLayout rowLayout8;

    public final LinearLayout rowLayout9;

    /**
     * Taken between rowLayout26 and footerLayout.
     */
    public final MediaView mediaView;

    /**
     * The value views share the CustomTextView type with titleTextView and headerTextView, so a
     * text argument put in the wrong slot among them still compiles.
     */
    public final CustomTextView valueTextView1;

    public final CustomTextView valueTextView2;

    public final CustomTextView valueTextView3;

    public final CustomTextView valueTextView4;

    public final CustomTextView valueTextView5;

    public final CustomTextView valueTextView6;

    public final CustomTextView valueTextView7;

    public final CustomTextView valueTextView8;

    /**
     * waterDetailView1 follows actionTextView, waterDetailView2 follows valueTextView6, and
     * waterDetailView3 is the last parameter.
     */
    public final DetailWatterView waterDetailView1;

    public final DetailWatterView waterDetailView2;

    public final DetailWatterView waterDetailView3;

    /**
     * Assigns each argument to the field of the same name and does nothing else: no argument is
     * rejected and no view is looked up, so a null argument surfaces only when code later reads
     * that field.
     */
    public DashboardBinding(RelativeLayout rootView,
                            ImageButton backButton,
                            ImageView iconImage1,
                            ImageView iconImage2,
                            ImageView iconImage3,
                            ImageView iconImage4,
                            ImageView iconImage5,
                            ImageView iconImage6,
                            ImageView iconImage7,
                            ImageView iconImage8,
                            ImageView iconImage9,
                            CustomTextView titleTextView,
                            RelativeLayout panelLayout1,
                            LinearLayout rowLayout1,
                            LinearLayout rowLayout2,
                            LinearLayout rowLayout3,
                            LinearLayout rowLayout4,
                            LinearLayout rowLayout5,
                            RelativeLayout panelLayout2,
                            LinearLayout rowLayout6,
                            RelativeLayout panelLayout3,
                            LinearLayout rowLayout7,
                            RelativeLayout panelLayout4,
                            RelativeLayout panelLayout5,
                            LinearLayout rowLayout8,
                            LinearLayout rowLayout9,
                            LinearLayout rowLayout10,
                            RelativeLayout panelLayout6,
                            LinearLayout rowLayout11,
                            LinearLayout rowLayout12,
                            LinearLayout rowLayout13,
                            LinearLayout rowLayout14,
                            LinearLayout rowLayout15,
                            LinearLayout rowLayout16,
                            LinearLayout rowLayout17,
                            LinearLayout rowLayout18,
                            LinearLayout rowLayout19,
                            LinearLayout rowLayout20,
                            LinearLayout rowLayout21,
                            LinearLayout rowLayout22,
                            LinearLayout rowLayout23,
                            LinearLayout rowLayout24,
                            LinearLayout rowLayout25,
                            LinearLayout rowLayout26,
                            MediaView mediaView,
                            RelativeLayout footerLayout,
                            SwipeRefreshLayout refreshLayout,
                            CustomTextView headerTextView,
                            DetailFoodView foodDetailView1,
                            CustomClickTextView actionTextView,
                            DetailWatterView waterDetailView1,
                            DetailFoodView foodDetailView2,
                            CustomTextView valueTextView1,
                            DetailFoodView foodDetailView3,
                            CustomTextView valueTextView2,
                            CustomTextView valueTextView3,
                            DetailFoodView foodDetailView4,
                            DetailFoodView foodDetailView5,
                            CustomTextView valueTextView4,
                            DetailFoodView foodDetailView6,
                            CustomTextView valueTextView5,
                            CustomTextView valueTextView6,
                            DetailWatterView waterDetailView2,
                            CustomTextView valueTextView7,
                            DetailFoodView foodDetailView7,
                            CustomClickTextView actionTextView2,
                            CustomTextView valueTextView8,
                            CustomClickTextView actionTextView3,
                            DetailWatterView waterDetailView3) {

        // The assignments are grouped by field rather than following the parameter list; a new
        // view needs a parameter, a field and an assignment here.
        this.rootLayout = rootView;
        this.backButton = backButton;
        this.actionTextView = actionTextView;
        this.actionTextView2 = actionTextView2;
        this.actionTextView3 = actionTextView3;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.iconImage9 = iconImage9;
        this.refreshLayout = refreshLayout;
        this.panelLayout1 = panelLayout1;
        this.panelLayout2 = panelLayout2;
        this.panelLayout3 = panelLayout3;
        this.panelLayout4 = panelLayout4;
        this.panelLayout5 = panelLayout5;
        this.panelLayout6 = panelLayout6;
        this.footerLayout = footerLayout;
        this.titleTextView = titleTextView;
        this.headerTextView = headerTextView;
        this.foodDetailView1 = foodDetailView1;
        this.foodDetailView2 = foodDetailView2;
        this.foodDetailView3 = foodDetailView3;
        this.foodDetailView4 = foodDetailView4;
        this.foodDetailView5 = foodDetailView5;
        this.foodDetailView6 = foodDetailView6;
        this.foodDetailView7 = foodDetailView7;
        this.rowLayout1 = rowLayout1;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowLayout18 = rowLayout18;
        this.rowLayout19 = rowLayout19;
        this.rowLayout2 = rowLayout2;
        this.rowLayout20 = rowLayout20;
        this.rowLayout21 = rowLayout21;
        this.rowLayout22 = rowLayout22;
        this.rowLayout23 = rowLayout23;
        this.rowLayout24 = rowLayout24;
        this.rowLayout25 = rowLayout25;
        this.rowLayout26 = rowLayout26;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.mediaView = mediaView;
        this.valueTextView1 = valueTextView1;
        this.valueTextView2 = valueTextView2;
        this.valueTextView3 = valueTextView3;
        this.valueTextView4 = valueTextView4;
        this.valueTextView5 = valueTextView5;
        this.valueTextView6 = valueTextView6;
        this.valueTextView7 = valueTextView7;
        this.valueTextView8 = valueTextView8;
        this.waterDetailView1 = waterDetailView1;
        this.waterDetailView2 = waterDetailView2;
        this.waterDetailView3 = waterDetailView3;
    }

    @Override
    public final View getView() {
        // Returns the RelativeLayout root, never refreshLayout.
        return rootLayout;
    }
}
