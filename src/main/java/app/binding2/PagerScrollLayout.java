/*
 * Inflates or binds the activity_market_item_detail layout and holds its RelativeLayout root with
 * a list, an image button, an edit text, a PagerMediaView, a SwipeRefreshLayout, an
 * ObservableScrollView and five text views. inflate builds the view tree and hands it to bind,
 * which looks up twelve children by id in a fixed order. The first missing child stops the chain
 * and is named in a NullPointerException; otherwise the holder is built. The toolbar is one of
 * those required lookups, but it is only passed to na_2.b and is not kept. Getters give other
 * names for four of the fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ObservableScrollView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class PagerScrollLayout implements ViewProvider {
    public final RelativeLayout root;
    public final RecyclerView recycler;
    /**
     * Holds the view bound from market_detail_btn_send, which getMarketDetailBtnSend returns.
     */
    public final ImageButton backButton;
    /**
     * Holds the view bound from market_detail_edt_message, which getCommentInput returns.
     */
    public final CustomEditText searchEdit;
    public final PagerMediaView pagerMedia;
    public final SwipeRefreshLayout refreshLayout;
    public final ObservableScrollView scrollView;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;

    public PagerScrollLayout(
        RelativeLayout root,
        RecyclerView recycler,
        ImageButton backButton,
        CustomEditText searchEdit,
        PagerMediaView pagerMedia,
        SwipeRefreshLayout refreshLayout,
        ObservableScrollView scrollView,
        CustomTextView textOne,
        CustomTextView textTwo,
        CustomTextView textThree,
        CustomTextView textFour,
        CustomTextView textFive
    ) {
        this.root = root;
        this.recycler = recycler;
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.pagerMedia = pagerMedia;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** refreshLayout, under the name the callers use. */
    @NonNull
    public SwipeRefreshLayout getMarketDetailRefreshLayout() {
        return refreshLayout;
    }

    /** searchEdit, under the name the callers use. */
    @NonNull
    public CustomEditText getCommentInput() {
        return searchEdit;
    }

    /** recycler, under the name the callers use. */
    @NonNull
    public RecyclerView getDetailsRecyclerView() {
        return recycler;
    }

    /** backButton, under the name the callers use. */
    @NonNull
    public ImageButton getMarketDetailBtnSend() {
        return backButton;
    }

    /** Inflates activity_market_item_detail without a parent. */
    @NonNull
    public static PagerScrollLayout inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false, so the returned root is
        // detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_market_item_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PagerScrollLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when the caller asks for attachment, so the
        // inflater returns the layout root itself and bind can cast it. The parent, if given, only
        // supplies layout params here.
        View root = inflater.inflate(LayoutRes.activity_market_item_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, since it is dereferenced.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_market_item_detail; its root must be a RelativeLayout. */
    @NonNull
    public static PagerScrollLayout bind(@NonNull View rootView) {
        // The root must be a RelativeLayout, or this cast throws ClassCastException before any
        // lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was missing.
        miss: {
            id = ViewIds.details_recycler_view;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is required to exist, but it is not stored in the holder.
            na_2.b(toolbar);
            id = ViewIds.market_detail_btn_send;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break miss;
            id = ViewIds.market_detail_edt_message;
            CustomEditText searchEdit = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) break miss;
            id = ViewIds.market_detail_imv;
            PagerMediaView pagerMedia = (PagerMediaView) ViewBindings.findChildViewById(rootView, id);
            if (pagerMedia == null) break miss;
            id = ViewIds.market_detail_refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break miss;
            id = ViewIds.market_detail_scroll_view;
            ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break miss;
            id = ViewIds.market_detail_tv_description;
            CustomTextView textOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) break miss;
            id = ViewIds.market_detail_tv_price;
            CustomTextView textTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) break miss;
            id = ViewIds.market_detail_tv_seller;
            CustomTextView textThree = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) break miss;
            id = ViewIds.market_detail_tv_title;
            CustomTextView textFour = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) break miss;
            id = ViewIds.market_detail_tv_viewed;
            CustomTextView textFive = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) break miss;
            // Reached only when all twelve lookups found a view. The arguments follow lookup order
            // with the toolbar left out, which is also the constructor's parameter order.
            return new PagerScrollLayout(root, recycler, backButton, searchEdit, pagerMedia, refreshLayout, scrollView, textOne, textTwo, textThree, textFour, textFive);
        }
        // Reached only by break. For example, if market_detail_tv_price is absent, id still holds
        // it, getResourceName resolves its full name and the exception message ends with it; the
        // later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
