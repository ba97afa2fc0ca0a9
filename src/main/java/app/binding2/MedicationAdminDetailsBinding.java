/*
 * Inflates layout_medication_admin_details with no parent and collects its labels, value texts,
 * separator, two signature images and two name texts into final fields under a LinearLayout root.
 * All of the work happens inside inflate, with no separate bind method. Each id is looked up in
 * turn, and the first one missing ends the call with a NullPointerException naming it. The
 * constructor takes the views directly and checks none of them. getView returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import androidx.viewbinding.ViewBindings;
public final class MedicationAdminDetailsBinding implements ViewProvider {
    public final LinearLayout root;
    /**
     * The fields ending in Label hold the lb_ views and those ending in Value hold the tv_ views
     * of the same layout, so each label and value pair comes from two separate ids.
     */
    public final CustomTextView dosageLabel;
    public final CustomTextView staffLabel;
    public final CustomTextView tobeLabel;
    public final CustomTextView witnessLabel;
    public final View separator;
    public final CustomTextView dosageValue;
    public final CustomTextView methodValue;
    public final CustomTextView tobeValue;
    public final ImageView staffSignImage;
    public final ImageView witnessSignImage;
    public final CustomTextView staffNameText;
    public final CustomTextView witnessNameText;

    public MedicationAdminDetailsBinding(LinearLayout root,
            CustomTextView dosageLabel,
            CustomTextView staffLabel,
            CustomTextView tobeLabel,
            CustomTextView witnessLabel,
            View separator,
            CustomTextView dosageValue,
            CustomTextView methodValue,
            CustomTextView tobeValue,
            ImageView staffSignImage,
            ImageView witnessSignImage,
            CustomTextView staffNameText,
            CustomTextView witnessNameText) {
        this.root = root;
        this.dosageLabel = dosageLabel;
        this.staffLabel = staffLabel;
        this.tobeLabel = tobeLabel;
        this.witnessLabel = witnessLabel;
        this.separator = separator;
        this.dosageValue = dosageValue;
        this.methodValue = methodValue;
        this.tobeValue = tobeValue;
        this.staffSignImage = staffSignImage;
        this.witnessSignImage = witnessSignImage;
        this.staffNameText = staffNameText;
        this.witnessNameText = witnessNameText;
    }

    /**
     * Needs a LayoutInflater that can inflate this layout; there is no parent overload, so the
     * caller adds getView() to a container if it needs to.
     */
    public static MedicationAdminDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes get no parent to build params
        // from, so the container the root is added to later supplies them.
        View root = inflater.inflate(LayoutRes.layout_medication_admin_details, null, false);
        // id1 is reused for every lookup, so each exception names the id that was just tried.
        int id1 = ViewIds.medication_admin_detail_lb_dosage;
        CustomTextView dosageLabel = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        // Each check throws immediately, so the first missing view in this order is the only one
        // reported. For example, if lb_staff and tv_method are both absent, the message names
        // lb_staff.
        if (dosageLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_lb_method;
        CustomTextView methodLabel = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (methodLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_lb_staff;
        CustomTextView staffLabel = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (staffLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_lb_tobe;
        CustomTextView tobeLabel = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (tobeLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_lb_witness;
        CustomTextView witnessLabel = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (witnessLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        // The separator is a plain View, so any view class under this id passes; only its absence
        // fails.
        id1 = ViewIds.medication_admin_detail_sep;
        View separator = ViewBindings.findChildViewById(root, id1);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_tv_dosage;
        CustomTextView dosageValue = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (dosageValue == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_tv_method;
        CustomTextView methodValue = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (methodValue == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_detail_tv_tobe;
        CustomTextView tobeValue = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (tobeValue == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        // The two signature slots are ImageViews, so a view of another class under these ids
        // throws a ClassCastException.
        id1 = ViewIds.medication_admin_imv_staff_sign;
        ImageView staffSignImage = (ImageView) ViewBindings.findChildViewById(root, id1);
        if (staffSignImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_imv_witness_sign;
        ImageView witnessSignImage = (ImageView) ViewBindings.findChildViewById(root, id1);
        if (witnessSignImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_tv_staff_name;
        CustomTextView staffNameText = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (staffNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }
        id1 = ViewIds.medication_admin_tv_witness_name;
        CustomTextView witnessNameText = (CustomTextView) ViewBindings.findChildViewById(root, id1);
        if (witnessNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id1));
        }

        // The root is cast only after every child lookup, so a non-LinearLayout root throws a
        // ClassCastException here, after all the children were found.
        return new MedicationAdminDetailsBinding((LinearLayout) root,
                dosageLabel,
                staffLabel,
                tobeLabel,
                witnessLabel,
                separator,
                dosageValue,
                methodValue,
                tobeValue,
                staffSignImage,
                witnessSignImage,
                staffNameText,
                witnessNameText);
    }

    @Override
    public View getView() {
        return root;
    }
}
