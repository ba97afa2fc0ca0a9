/*
 * Inflates or binds the activity_add_sell_item layout and holds its ConstraintLayout root with an
 * image, a text view, two spinners, three edit texts and a list. inflate builds the tree and
 * passes it to bind. bind looks up nine children by id in a fixed order and either returns the
 * holder or throws a NullPointerException naming the first id it could not find. The toolbar is
 * looked up last and only handed to na_2.b.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SpinnerFormLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final ImageView image;
    public final CustomTextView text;
    public final Spinner spinnerA;
    public final Spinner spinnerB;
    public final CustomEditText editA;
    public final CustomEditText editB;
    public final CustomEditText editC;
    public final RecyclerView recycler;

    public SpinnerFormLayout(
        ConstraintLayout root,
        ImageView image,
        CustomTextView text,
        Spinner spinnerA,
        Spinner spinnerB,
        CustomEditText editA,
        CustomEditText editB,
        CustomEditText editC,
        RecyclerView recycler
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.editA = editA;
        this.editB = editB;
        this.editC = editC;
        this.recycler = recycler;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** Inflates activity_add_sell_item without a parent. */
    @NonNull
    public static SpinnerFormLayout inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_add_sell_item; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SpinnerFormLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the inflater returns the layout root that bind casts. parent may be
        // null here, and then it lends no layout params.
        View root = inflater.inflate(LayoutRes.activity_add_sell_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_add_sell_item; its root must be a ConstraintLayout. */
    @NonNull
    public static SpinnerFormLayout bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.add_market_item_imv_price;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) break miss;
            id = ViewIds.add_market_item_lb_status;
            CustomTextView text = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) break miss;
            id = ViewIds.add_market_item_spn_category;
            Spinner spinnerA = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerA == null) break miss;
            id = ViewIds.add_market_item_spn_status;
            Spinner spinnerB = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerB == null) break miss;
            id = ViewIds.add_market_item_tv_des;
            CustomEditText editA = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editA == null) break miss;
            id = ViewIds.add_market_item_tv_price;
            CustomEditText editB = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editB == null) break miss;
            id = ViewIds.add_market_item_tv_title;
            CustomEditText editC = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (editC == null) break miss;
            id = ViewIds.item_add_sell_item_rv_media;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break miss;
            // The toolbar is checked last, so a layout missing both it and an earlier view reports
            // the earlier one.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            // Reached only when all nine lookups succeeded; the toolbar is not passed on.
            return new SpinnerFormLayout(root, image, text, spinnerA, spinnerB, editA, editB, editC, recycler);
        }
        // For example, with add_market_item_spn_status absent, id stays on it, getResourceName
        // gives its full name and the message ends with that name; the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** editB, under the name the callers use. */
    @NonNull
    public CustomEditText getTypeInput() {
        // editB is bound from add_market_item_tv_price, so this returns that field.
        return editB;
    }
}
