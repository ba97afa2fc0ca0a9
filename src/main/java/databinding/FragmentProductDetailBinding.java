/*
 * Turns the inflated product-detail layout into typed references: a scrolling root, eleven
 * clickable text buttons, a list of related products and a cart-count text. All three inflate
 * overloads meet in the three-argument one, which inflates without attaching, adds the root to the
 * parent only on request, and passes it to bind. bind requires the toolbar and then each stored
 * widget, in the order the fields are declared. It stops at the first absent id and throws with
 * that id's resource name, so a binding exists only when all thirteen lookups succeed. Every field
 * is final and set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import com.google.android.gms.internal.ads.na_2;

/**
 * Binding for fragment_product_detail: a shop product with cart, favourite and share buttons.
 */
public final class FragmentProductDetailBinding implements ViewProvider {
    /**
     * bind casts to NestedScrollView, so the layout's root must be that type or binding fails with
     * ClassCastException before any lookup.
     */
    @NonNull
    public final NestedScrollView root;

    /**
     * btnAddCart and btnAddToCart are separate ids and separate lookups; both must be present, and
     * neither stands in for the other.
     */
    @NonNull
    public final CustomClickTextView btnAddCart;

    @NonNull
    public final CustomClickTextView btnAddToCart;

    @NonNull
    public final CustomClickTextView btnBack;

    @NonNull
    public final CustomClickTextView btnFavorite;

    @NonNull
    public final CustomClickTextView btnMinusCart;

    @NonNull
    public final CustomClickTextView btnShareFb;

    @NonNull
    public final CustomClickTextView btnSharePinterest;

    @NonNull
    public final CustomClickTextView btnShareX;

    @NonNull
    public final CustomClickTextView btnSortReviews;

    @NonNull
    public final CustomClickTextView btnZoom;

    @NonNull
    public final RecyclerView revLikeProducts;

    /**
     * A CustomTextView rather than the clickable type used by the buttons; bind casts to exactly
     * this type.
     */
    @NonNull
    public final CustomTextView txtNumberAddCart;

    /**
     * Assigns the references without checking them; bind is the only shown caller, and it passes
     * only views it has already found.
     */
    public FragmentProductDetailBinding(@NonNull NestedScrollView root, @NonNull CustomClickTextView btnAddCart, @NonNull CustomClickTextView btnAddToCart, @NonNull CustomClickTextView btnBack, @NonNull CustomClickTextView btnFavorite, @NonNull CustomClickTextView btnMinusCart, @NonNull CustomClickTextView btnShareFb, @NonNull CustomClickTextView btnSharePinterest, @NonNull CustomClickTextView btnShareX, @NonNull CustomClickTextView btnSortReviews, @NonNull CustomClickTextView btnZoom, @NonNull RecyclerView revLikeProducts, @NonNull CustomTextView txtNumberAddCart) {
        this.root = root;
        this.btnAddCart = btnAddCart;
        this.btnAddToCart = btnAddToCart;
        this.btnBack = btnBack;
        this.btnFavorite = btnFavorite;
        this.btnMinusCart = btnMinusCart;
        this.btnShareFb = btnShareFb;
        this.btnSharePinterest = btnSharePinterest;
        this.btnShareX = btnShareX;
        this.btnSortReviews = btnSortReviews;
        this.btnZoom = btnZoom;
        this.revLikeProducts = revLikeProducts;
        this.txtNumberAddCart = txtNumberAddCart;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates fragment_product_detail without a parent. */
    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_product_detail with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Delegates with attachToParent false, so the caller decides when and where the returned
        // root is added.
        return inflate(inflater, parent, false);
    }

    /** Inflates fragment_product_detail; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is never handed to the inflater; passing false here and adding the view
        // below keeps the inflated root as the returned view.
        View root = inflater.inflate(LayoutRes.fragment_product_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child fails after the root has already been
        // added to the parent.
        return bind(root);
    }

    /** Binds a view inflated from fragment_product_detail; its root must be a NestedScrollView. */
    @NonNull
    public static FragmentProductDetailBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a wrong root type fails even when every child id
        // is present.
        NestedScrollView root = (NestedScrollView) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // Checked first, so a layout without the toolbar reports layout_toolbar even if other
            // views are also missing.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar is passed on here but kept in no field of the binding.
            na_2.b(toolbar);
            id = ViewIds.btn_add_cart;
            // Casting a null result is allowed in Java, so the null check that follows still
            // catches a missing id; a present view of the wrong type throws ClassCastException
            // instead.
            CustomClickTextView btnAddCart = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAddCart == null) break miss;
            id = ViewIds.btn_add_to_cart;
            CustomClickTextView btnAddToCart = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCart == null) break miss;
            id = ViewIds.btn_back;
            CustomClickTextView btnBack = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break miss;
            id = ViewIds.btn_favorite;
            CustomClickTextView btnFavorite = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) break miss;
            id = ViewIds.btn_minus_cart;
            CustomClickTextView btnMinusCart = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnMinusCart == null) break miss;
            id = ViewIds.btn_share_fb;
            CustomClickTextView btnShareFb = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnShareFb == null) break miss;
            id = ViewIds.btn_share_pinterest;
            CustomClickTextView btnSharePinterest = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSharePinterest == null) break miss;
            id = ViewIds.btn_share_x;
            CustomClickTextView btnShareX = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnShareX == null) break miss;
            id = ViewIds.btn_sort_reviews;
            CustomClickTextView btnSortReviews = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSortReviews == null) break miss;
            id = ViewIds.btn_zoom;
            CustomClickTextView btnZoom = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnZoom == null) break miss;
            id = ViewIds.rev_like_products;
            // The related-products list is the only RecyclerView in the binding.
            RecyclerView revLikeProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (revLikeProducts == null) break miss;
            id = ViewIds.txt_number_add_cart;
            CustomTextView txtNumberAddCart = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNumberAddCart == null) break miss;
            // Reached only after all thirteen lookups succeed; the argument order must match the
            // constructor's parameter order, because most parameters share one type and a swap
            // would still compile.
            return new FragmentProductDetailBinding(root, btnAddCart, btnAddToCart, btnBack, btnFavorite, btnMinusCart, btnShareFb, btnSharePinterest, btnShareX, btnSortReviews, btnZoom, revLikeProducts, txtNumberAddCart);
        }
        // For example, if btn_share_x is missing, the eight button lookups before it succeed, id
        // still holds btn_share_x, and getResourceName supplies its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, not as a resource error, so callers that catch resource
        // errors will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
