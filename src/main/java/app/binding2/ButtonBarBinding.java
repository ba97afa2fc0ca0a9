/*
 * Finds the views of the activity_customer_account layout by id and keeps them in final fields, so
 * callers need no lookups of their own. Either inflate overload builds the tree and hands its root
 * to bind, which does every lookup; bind also accepts a root inflated elsewhere. bind returns only
 * after every required view is found; otherwise it throws a NullPointerException naming the
 * missing id. The toolbar must be present but is not stored.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class ButtonBarBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final RecyclerView itemList;

    public ButtonBarBinding(
            ConstraintLayout rootLayout,
            MaterialButton firstButton,
            MaterialButton secondButton,
            MaterialButton thirdButton,
            MaterialButton fourthButton,
            RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.itemList = itemList;
    }

    /**
     * Hands out the layout's root rather than any one child, so a ViewProvider user gets the whole
     * tree.
     */
    @Override public View getView() {
        return rootLayout;
    }

    /** Inflates activity_customer_account without a parent. */
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_customer_account; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the layout's own root; with true,
        // LayoutInflater would return the parent, and bind's cast and lookups would run on that
        // instead.
        View root = inflater.inflate(LayoutRes.activity_customer_account, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_customer_account; its root must be a ConstraintLayout. */
    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException here, before any lookup runs.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still set to the id it searched for,
        // so the lines after the block run only on failure; success returns from inside. Lookups
        // follow the alphabetical order of the id names, so if btn_logout and rev_address are both
        // absent, the message names btn_logout.
        miss: {
            id = ViewIds.btn_back;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) break miss;
            id = ViewIds.btn_delete_account;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) break miss;
            id = ViewIds.btn_logout;
            MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) break miss;
            id = ViewIds.btn_new_address;
            MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar view is passed to na_2.b, any result is dropped, and no field keeps it.
            na_2.b(toolbar);
            id = ViewIds.rev_address;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) break miss;
            return new ButtonBarBinding(root, firstButton, secondButton, thirdButton, fourthButton, itemList);
        }
        // getResourceName yields the package:type/entry form, so the message ends like
        // ':id/btn_back' rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** firstButton, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnBack() {
        // Returns the same instance as the field; nothing is looked up again.
        return firstButton;
    }
}
