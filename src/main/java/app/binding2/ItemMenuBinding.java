/*
 * Binds the views of a menu item that can come from two layout shapes, told apart by kind. Fields
 * are typed broadly, as View, ViewGroup or Object, so each constructor can fill the same names
 * with different view classes. inflate builds the kind-1 form. It inflates item_menu, looks up
 * each required child by ID, and builds a DialogBinding from the included curriculum row. If a
 * required view is missing, it throws a NullPointerException naming that ID. getView chooses which
 * root to return from kind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogBinding;
import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class ItemMenuBinding implements ViewProvider {
    // 0: layout rooted in a FrameLayout, 1: item_menu layout rooted in a ConstraintLayout
    public final int kind;

    /**
     * Typed as Object so kind 0 can store a CustomClickTextView and kind 1 a DialogBinding. Read
     * it back with a cast that matches kind.
     */
    public final Object curriculumBinding;

    public final View curriculumRow;

    /**
     * ViewGroup covers both the RelativeLayout passed for kind 0 and the LinearLayout passed for
     * kind 1.
     */
    public final ViewGroup infoLayout;

    public final View overlapView;

    /**
     * A FrameLayout only in kind 0, where getView casts it back. In kind 1 it holds an ImageView,
     * and getView never reads it.
     */
    public final View rootFrame;

    public final View detailIcon;

    public final View medicationIcon;

    public final CustomClickTextView loyaltyText;

    public final View newIcon;

    public final View severeIcon;

    /**
     * Kind-0 constructor. It also fills ageText, nameText, avatar and root, declared further down,
     * because every final field must be assigned in each constructor.
     */
    public ItemMenuBinding(FrameLayout rootFrame, CustomTextView ageText, CustomTextView detailIcon, CustomClickTextView nameText, CustomClickTextView loyaltyText, CustomClickTextView newIcon, CustomClickTextView severeIcon, CircularImageView avatar, ConstraintLayout root, CustomTextView medicationIcon, CustomClickTextView curriculumBinding, CustomClickTextView curriculumRow, View overlapView, RelativeLayout infoLayout) {
        kind = 0;
        this.rootFrame = rootFrame;
        this.ageText = ageText;
        this.detailIcon = detailIcon;
        this.nameText = nameText;
        this.loyaltyText = loyaltyText;
        this.newIcon = newIcon;
        this.severeIcon = severeIcon;
        this.avatar = avatar;
        this.root = root;
        this.medicationIcon = medicationIcon;
        this.curriculumBinding = curriculumBinding;
        this.curriculumRow = curriculumRow;
        this.overlapView = overlapView;
        this.infoLayout = infoLayout;
    }

    public final au.com.dortelio.ui.view.CustomTextView ageText;

    public final au.com.dortelio.ui.view.CustomClickTextView nameText;

    public final au.com.dortelio.ui.view.CircularImageView avatar;

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Kind-1 constructor, the one inflate calls. Its parameters are narrower types than the fields
     * they fill, so callers reading the fields must cast to get the narrower type back.
     */
    public ItemMenuBinding(ConstraintLayout root, ImageView rootFrame, CircularImageView avatar, ImageView detailIcon, ImageView medicationIcon, ImageView newIcon, ConstraintLayout severeIcon, DialogBinding curriculumBinding, ConstraintLayout curriculumRow, LinearLayout infoLayout, CustomTextView ageText, CustomClickTextView nameText, CustomClickTextView loyaltyText, View overlapView) {
        kind = 1;
        this.root = root;
        this.rootFrame = rootFrame;
        this.avatar = avatar;
        this.detailIcon = detailIcon;
        this.medicationIcon = medicationIcon;
        this.newIcon = newIcon;
        this.severeIcon = severeIcon;
        this.curriculumBinding = curriculumBinding;
        this.curriculumRow = curriculumRow;
        this.infoLayout = infoLayout;
        this.ageText = ageText;
        this.nameText = nameText;
        this.loyaltyText = loyaltyText;
        this.overlapView = overlapView;
    }

    @Override
    public final View getView() {
        switch (kind) {
            case 0:
                // The cast holds for kind 0 because that constructor only accepts a FrameLayout
                // here. Kind 1, and any other value, falls to default and returns root.
                return (FrameLayout) rootFrame;
            default:
                return root;
        }
    }

    public static ItemMenuBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so parent only lends layout params, and this method never adds
        // the new view to it.
        View root = inflater.inflate(LayoutRes.item_menu, parent, false);
        int id;
        // Each lookup first stores its ID in id. When a view is null, break miss jumps past this
        // block to the code that names that ID. A view found with the wrong class fails at its
        // cast with ClassCastException instead.
        miss: {
            id = ViewIds.item_menu_imv_allergies;
            ImageView imvAllergies = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvAllergies == null) break miss;
            id = ViewIds.item_menu_imv_avatar;
            CircularImageView imvAvatar = (CircularImageView) ViewBindings.findChildViewById(root, id);
            if (imvAvatar == null) break miss;
            id = ViewIds.item_menu_imv_detail;
            ImageView imvDetail = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvDetail == null) break miss;
            id = ViewIds.item_menu_imv_medication;
            ImageView imvMedication = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvMedication == null) break miss;
            id = ViewIds.item_menu_imv_new;
            ImageView imvNew = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvNew == null) break miss;
            id = ViewIds.item_menu_imv_severe;
            ImageView imvSevere = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imvSevere == null) break miss;
            // The root is cast only after the six image lookups, so a root of another class gives
            // ClassCastException only once those views have been found.
            ConstraintLayout rootView = (ConstraintLayout) root;
            id = ViewIds.item_menu_ll_curriculum;
            View llCurriculum = ViewBindings.findChildViewById(root, id);
            if (llCurriculum == null) break miss;
            // A missing view inside the included curriculum row is reported through that row
            int childId;
            // break childMiss lands just after this inner block, which reports childId against
            // llCurriculum. A break miss from inside this block still leaves both blocks and
            // reports id.
            childMiss: {
                childId = ViewIds.item_curriculum_cb_check;
                CheckBox cbCheck = (CheckBox) ViewBindings.findChildViewById(llCurriculum, childId);
                if (cbCheck == null) break childMiss;
                childId = ViewIds.item_curriculum_hs_avatar;
                HorizontalScrollView hsAvatar = (HorizontalScrollView) ViewBindings.findChildViewById(llCurriculum, childId);
                if (hsAvatar == null) break childMiss;
                childId = ViewIds.item_curriculum_imv_done;
                AppCompatImageView imvDone = (AppCompatImageView) ViewBindings.findChildViewById(llCurriculum, childId);
                if (imvDone == null) break childMiss;
                // The included row's own root must be a ConstraintLayout, since it becomes the
                // root given to DialogBinding.
                ConstraintLayout rootView2 = (ConstraintLayout) llCurriculum;
                childId = ViewIds.item_curriculum_ll_avatar;
                LinearLayout llAvatar = (LinearLayout) ViewBindings.findChildViewById(llCurriculum, childId);
                if (llAvatar == null) break childMiss;
                childId = ViewIds.item_curriculum_percent;
                ProgressBar progressPercent = (ProgressBar) ViewBindings.findChildViewById(llCurriculum, childId);
                if (progressPercent == null) break childMiss;
                childId = ViewIds.item_curriculum_tv;
                CustomClickTextView tv = (CustomClickTextView) ViewBindings.findChildViewById(llCurriculum, childId);
                if (tv == null) break childMiss;
                childId = ViewIds.item_curriculum_tv_percent;
                CustomClickTextView tvPercent = (CustomClickTextView) ViewBindings.findChildViewById(llCurriculum, childId);
                if (tvPercent == null) break childMiss;
                childId = ViewIds.item_curriculum_tv_post;
                CustomClickTextView tvPost = (CustomClickTextView) ViewBindings.findChildViewById(llCurriculum, childId);
                if (tvPost == null) break childMiss;
                DialogBinding bindingDialogBinding = new DialogBinding(rootView2, hsAvatar, imvDone, llAvatar, tv, 14);
                // These lookups search the item root again, not the curriculum row. A miss here
                // breaks the outer label, so the error names id, not childId. For example, with
                // every curriculum view present but item_menu_tv_age missing, control leaves both
                // blocks and the message names item_menu_tv_age.
                id = ViewIds.item_menu_ll_info;
                ConstraintLayout llInfo = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                if (llInfo == null) break miss;
                id = ViewIds.item_menu_ll_royalty;
                LinearLayout llRoyalty = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (llRoyalty == null) break miss;
                id = ViewIds.item_menu_tv_age;
                CustomTextView tvAge = (CustomTextView) ViewBindings.findChildViewById(root, id);
                if (tvAge == null) break miss;
                id = ViewIds.item_menu_tv_loyalty;
                CustomClickTextView tvLoyalty = (CustomClickTextView) ViewBindings.findChildViewById(root, id);
                if (tvLoyalty == null) break miss;
                id = ViewIds.item_menu_tv_name;
                CustomClickTextView tvName = (CustomClickTextView) ViewBindings.findChildViewById(root, id);
                if (tvName == null) break miss;
                id = ViewIds.item_menu_view_overlap;
                View viewOverlap = ViewBindings.findChildViewById(root, id);
                if (viewOverlap == null) break miss;
                // Reached only when every lookup in both blocks found its view. The result has
                // kind 1, so getView returns the ConstraintLayout root.
                ItemMenuBinding bindingItemMenuBinding = new ItemMenuBinding(rootView, imvAllergies, imvAvatar, imvDetail, imvMedication, imvNew, rootView, bindingDialogBinding, llInfo, llRoyalty, tvAge, tvLoyalty, tvName, viewOverlap);
                return bindingItemMenuBinding;
            }
            // childId still holds the ID of the curriculum view that was null. For example, it is
            // item_curriculum_tv when only that text view is missing.
            String missingId = llCurriculum.getResources().getResourceName(childId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name
        // for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
