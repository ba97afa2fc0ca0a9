/*
 * Inflates activity_bottle_receipt and binds its two checkboxes, three edit fields, image,
 * spinner, two texts and six plain separator views into final fields under a LinearLayout root.
 * Both inflate overloads end in bind. bind looks up fifteen ids plus the toolbar in a fixed order
 * and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. The name-style getters return these same field
 * objects, so a field and its getter can be used interchangeably.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomCheckbox;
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

public final class FormFieldsBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomCheckbox firstCheckbox;
    public final CustomCheckbox secondCheckbox;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final ImageView imageView;
    public final Spinner spinner;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;

    /**
     * Takes sixteen views in the same order that bind passes them; nothing is checked here, so
     * building a binding by hand skips the presence checks that bind makes.
     */
    public FormFieldsBinding(LinearLayout root,
            CustomCheckbox firstCheckbox,
            CustomCheckbox secondCheckbox,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomEditText thirdInput,
            ImageView imageView,
            Spinner spinner,
            CustomTextView titleText,
            CustomTextView subtitleText,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            View divider5,
            View divider6) {
        this.root = root;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.imageView = imageView;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }

    @Override
    public View getView() {
        return root;
    }

    /** firstCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbChecked() {
        return firstCheckbox;
    }

    /** secondCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbVisualCheck() {
        return secondCheckbox;
    }

    /** firstInput, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtChildName() {
        return firstInput;
    }

    /** secondInput, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtFridgeTime() {
        return secondInput;
    }

    /** thirdInput, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtMilkType() {
        return thirdInput;
    }

    /** imageView, under the name the callers use. */
    @NonNull
    public ImageView getImvSelectChild() {
        return imageView;
    }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTvFridgeTime() {
        return titleText;
    }

    /** subtitleText, under the name the callers use. */
    @NonNull
    public CustomTextView getTvName() {
        return subtitleText;
    }

    /** Inflates activity_bottle_receipt without a parent. */
    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_bottle_receipt; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root itself; a non-null parent still
        // supplies layout params for the root, and attaching is done separately below.
        View root = inflater.inflate(LayoutRes.activity_bottle_receipt, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this call throw a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_bottle_receipt; its root must be a LinearLayout. */
    @NonNull
    public static FormFieldsBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails
        // with a ClassCastException before any missing child is reported.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Every null check breaks out of this block to the throw after it, skipping the return,
        // and id then still holds the failed lookup. For example, if bottle_receipt_sp_delivered
        // is missing, the seven lookups before it succeed, id equals that spinner id at the break,
        // and the message names it. Only the first missing view in this order is reported.
        miss: {
            id = ViewIds.bottle_receipt_cb_checked;
            CustomCheckbox firstCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) break miss;
            id = ViewIds.bottle_receipt_cb_visual_check;
            CustomCheckbox secondCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) break miss;
            id = ViewIds.bottle_receipt_edt_child_name;
            CustomEditText firstInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) break miss;
            id = ViewIds.bottle_receipt_edt_fridge_time;
            CustomEditText secondInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) break miss;
            id = ViewIds.bottle_receipt_edt_milk_type;
            CustomEditText thirdInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) break miss;
            id = ViewIds.bottle_receipt_imv_select_child;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break miss;
            id = ViewIds.bottle_receipt_sp_delivered;
            // A view found under this id that is not a Spinner throws a ClassCastException here
            // rather than being counted as missing.
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) break miss;
            id = ViewIds.bottle_receipt_tv_fridge_time;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.bottle_receipt_tv_name;
            CustomTextView subtitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break miss;
            id = ViewIds.bottle_receipt_v_1;
            // The six separators are kept as plain View, so any view class under these ids is
            // accepted; each is still required.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) break miss;
            id = ViewIds.bottle_receipt_v_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) break miss;
            id = ViewIds.bottle_receipt_v_3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) break miss;
            id = ViewIds.bottle_receipt_v_4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) break miss;
            id = ViewIds.bottle_receipt_v_5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) break miss;
            id = ViewIds.bottle_receipt_v_6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) break miss;
            // The toolbar is checked last, after all fifteen stored views, so its absence is
            // reported only when every earlier view exists; it is kept in no field.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            return new FormFieldsBinding(root, firstCheckbox, secondCheckbox, firstInput, secondInput, thirdInput, imageView, spinner, titleText, subtitleText, divider1, divider2, divider3, divider4, divider5, divider6);
        }
        // getResourceName turns the numeric id back into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** edtMilkType, under the name the callers use. */
    @NonNull
    public CustomEditText getSelectionInput() {
        // Goes through getEdtMilkType rather than the field, so this method, that getter and
        // thirdInput all yield the same edit field.
        return getEdtMilkType();
    }

    /** spinner, under the name the callers use. */
    @NonNull
    public Spinner getSpBottleReceipt() {
        // The spinner bound from bottle_receipt_sp_delivered; it has no other getter.
        return spinner;
    }
}
