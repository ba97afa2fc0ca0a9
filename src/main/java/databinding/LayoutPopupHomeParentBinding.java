/*
 * Collects the five child views of a parent's home menu into final fields. The inflate overloads
 * inflate without attaching, add the root to the parent themselves only when attachToParent is
 * true, then pass it to bind. bind looks the children up by id in a fixed order and builds the
 * binding only if each one is present. The first absent id is reported by name in a
 * NullPointerException. The three menu entries are cast to CustomClickTextView, while the two
 * other views are kept as plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding for layout_popup_home_parent: the home menu of a parent (library, schooling, swap shop).
 */
public final class LayoutPopupHomeParentBinding implements ViewProvider {
    /**
     * The view bind received, returned by getView for callers to place in a hierarchy.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomClickTextView popupParentBtnOnlineLibrary;

    @NonNull
    public final CustomClickTextView popupParentBtnSchoolingOnline;

    @NonNull
    public final CustomClickTextView popupParentBtnSwapShop;

    /**
     * Typed as plain View, so any view class found under this id is accepted without a cast.
     */
    @NonNull
    public final View popupParentView1;

    @NonNull
    public final View popupParentView2;

    /**
     * Keeps the views exactly as passed; nothing here checks that they belong to one inflated
     * layout.
     */
    public LayoutPopupHomeParentBinding(@NonNull LinearLayout root, @NonNull CustomClickTextView popupParentBtnOnlineLibrary, @NonNull CustomClickTextView popupParentBtnSchoolingOnline, @NonNull CustomClickTextView popupParentBtnSwapShop, @NonNull View popupParentView1, @NonNull View popupParentView2) {
        this.root = root;
        this.popupParentBtnOnlineLibrary = popupParentBtnOnlineLibrary;
        this.popupParentBtnSchoolingOnline = popupParentBtnSchoolingOnline;
        this.popupParentBtnSwapShop = popupParentBtnSwapShop;
        this.popupParentView1 = popupParentView1;
        this.popupParentView2 = popupParentView2;
    }

    /**
     * Returns the root so ViewProvider callers get the whole menu.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout_popup_home_parent without a parent. */
    @NonNull
    public static LayoutPopupHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_popup_home_parent with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static LayoutPopupHomeParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Same as the three-argument form with attachToParent false, so a null parent is allowed
        // here.
        return inflate(inflater, parent, false);
    }

    /** Inflates layout_popup_home_parent; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LayoutPopupHomeParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching and returning the parent, so bind always
        // receives the menu's own root.
        View root = inflater.inflate(LayoutRes.layout_popup_home_parent, parent, false);
        // With attachToParent true the parent must be non-null, or the addView call below throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root is
        // already in the parent.
        return bind(root);
    }

    /** Binds a view inflated from layout_popup_home_parent; its root must be a LinearLayout. */
    @NonNull
    public static LayoutPopupHomeParentBinding bind(@NonNull View rootView) {
        // Throws ClassCastException, before any lookup, if the root is not a LinearLayout.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each null lookup leaves the block with id set to the view being sought; for example, a
        // missing swap shop entry leaves popup_parent_btn_swap_shop in id.
        miss: {
            id = ViewIds.popup_parent_btn_online_library;
            // Searches below the root by id; the cast throws ClassCastException if that id names a
            // view of another type.
            CustomClickTextView popupParentBtnOnlineLibrary = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (popupParentBtnOnlineLibrary == null) break miss;
            id = ViewIds.popup_parent_btn_schooling_online;
            CustomClickTextView popupParentBtnSchoolingOnline = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (popupParentBtnSchoolingOnline == null) break miss;
            id = ViewIds.popup_parent_btn_swap_shop;
            CustomClickTextView popupParentBtnSwapShop = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (popupParentBtnSwapShop == null) break miss;
            id = ViewIds.popup_parent_view1;
            // No cast, so this lookup can fail only by returning null.
            View popupParentView1 = ViewBindings.findChildViewById(rootView, id);
            if (popupParentView1 == null) break miss;
            id = ViewIds.popup_parent_view2;
            View popupParentView2 = ViewBindings.findChildViewById(rootView, id);
            if (popupParentView2 == null) break miss;
            // Reached only when all five views were found.
            return new LayoutPopupHomeParentBinding(root, popupParentBtnOnlineLibrary, popupParentBtnSchoolingOnline, popupParentBtnSwapShop, popupParentView1, popupParentView2);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
