/*
 * Holds the views of the fragment_setting layout under a RelativeLayout root. inflate builds the
 * tree and passes its root to bind, which requires layout_toolbar first and passes it to na_2.b,
 * then looks up fifty-seven setting_ IDs sorted by ID name and hands them to the constructor in
 * that same order. The first missing ID ends the lookup with a NullPointerException naming that
 * resource. Fields are named by view kind and position, while the getters return them under names
 * built from their IDs; three fields have two getters each and six have none.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class SettingsBinding implements ViewProvider {

    /**
     * The inflated root, cast to RelativeLayout in bind; getView returns it.
     */
    public final RelativeLayout rootLayout;

    /**
     * Bound from setting_imv_expand; both getSettingImvExpand and getExpandButton return it.
     */
    public final ImageView avatarImage;

    /**
     * Bound from setting_imv_profile; getSettingImvProfile returns it.
     */
    public final CircularImageView circularAvatar;

    /**
     * Bound from setting_ll_profile; getSettingLlProfile returns it.
     */
    public final ConstraintLayout constraintPanel1;

    /**
     * Bound from setting_rl_account; no getter returns it, so callers reach it only through this
     * field.
     */
    public final ConstraintLayout constraintPanel2;

    /**
     * Bound from setting_spn_language; both getSettingSpnLanguage and getSpinner return it.
     */
    public final Spinner categorySpinner;

    /**
     * Bound from setting_line_staff without a cast; getSettingLineStaff returns it.
     */
    public final View dividerView;

    /**
     * Bound from setting_view_account; getExpandDivider returns it.
     */
    public final View dividerView1;

    /**
     * Bound from setting_view_switch_centre; no getter returns it.
     */
    public final View dividerView10;

    /**
     * Bound from setting_view_update, the last ID bind looks up; getSettingViewUpdate returns it.
     */
    public final View dividerView11;

    /**
     * Bound from setting_view_cheat_sheet.
     */
    public final View dividerView2;

    /**
     * Bound from setting_view_development_mode.
     */
    public final View dividerView3;

    /**
     * Bound from setting_view_manage_details.
     */
    public final View dividerView4;

    /**
     * Bound from setting_view_newsletter.
     */
    public final View dividerView5;

    /**
     * Bound from setting_view_parent_video.
     */
    public final View dividerView6;

    /**
     * Bound from setting_view_pin_mode.
     */
    public final View dividerView7;

    /**
     * Bound from setting_view_public_mode.
     */
    public final View dividerView8;

    /**
     * Bound from setting_view_reset_pin.
     */
    public final View dividerView9;

    /**
     * Bound from setting_account_edt_password; getPasswordEditText returns it.
     */
    public final DrawableEditText emailEditText;

    /**
     * Bound from setting_sw_public_mode; no getter returns it.
     */
    public final SwitchCompat fourthSwitch;

    /**
     * Bound from setting_account_btn_cancel; both getSettingAccountBtnCancel and getOptionLayout
     * return it.
     */
    public final CustomClickTextView actionTextView;

    /**
     * Bound from setting_account_btn_ok.
     */
    public final CustomClickTextView subtitleTextView;

    /**
     * Bound from setting_account_btn_sso.
     */
    public final CustomClickTextView titleTextView;

    /**
     * Bound from setting_btn_cheat_sheet.
     */
    public final LinearLayout sectionLayout1;

    /**
     * Bound from setting_btn_contact.
     */
    public final LinearLayout sectionLayout2;

    /**
     * Bound from setting_btn_development_mode.
     */
    public final LinearLayout sectionLayout3;

    /**
     * Bound from setting_btn_documents.
     */
    public final LinearLayout sectionLayout4;

    /**
     * Bound from setting_btn_eula.
     */
    public final CustomClickTextView optionTextView1;

    /**
     * Bound from setting_btn_policy.
     */
    public final CustomClickTextView optionTextView2;

    /**
     * Bound from setting_btn_security.
     */
    public final CustomClickTextView optionTextView3;

    /**
     * Bound from setting_btn_terms.
     */
    public final CustomClickTextView optionTextView4;

    /**
     * Bound from setting_account_btn_toggle_password.
     */
    public final ImageButton menuButton;

    /**
     * Bound from setting_account_edt_username; no getter returns it.
     */
    public final DrawableEditText nameEditText;

    /**
     * Bound from setting_sb_timeline_style.
     */
    public final SwitchCompat primarySwitch;

    /**
     * Bound from setting_account_rl_password; no getter returns it.
     */
    public final RelativeLayout profileLayout;

    /**
     * Bound from setting_btn_logout.
     */
    public final LinearLayout rowLayout1;

    /**
     * Bound from setting_btn_switch_centre.
     */
    public final LinearLayout rowLayout10;

    /**
     * Bound from setting_btn_timeline_style.
     */
    public final LinearLayout rowLayout11;

    /**
     * Bound from setting_btn_update.
     */
    public final LinearLayout rowLayout12;

    /**
     * Bound from setting_btn_website.
     */
    public final LinearLayout rowLayout13;

    /**
     * Bound from setting_ll_accounts; getExpandLayout returns it.
     */
    public final LinearLayout rowLayout14;

    /**
     * Bound from setting_ll_add.
     */
    public final LinearLayout rowLayout15;

    /**
     * Bound from setting_ll_document.
     */
    public final LinearLayout rowLayout16;

    /**
     * Bound from setting_ll_language; no getter returns it.
     */
    public final LinearLayout rowLayout17;

    /**
     * Bound from setting_btn_manage_details.
     */
    public final LinearLayout rowLayout2;

    /**
     * Bound from setting_btn_newsletter.
     */
    public final LinearLayout rowLayout3;

    /**
     * Bound from setting_btn_parent_video.
     */
    public final LinearLayout rowLayout4;

    /**
     * Bound from setting_btn_password_reset.
     */
    public final LinearLayout rowLayout5;

    /**
     * Bound from setting_btn_pin_mode.
     */
    public final LinearLayout rowLayout6;

    /**
     * Bound from setting_btn_pin_reset.
     */
    public final LinearLayout rowLayout7;

    /**
     * Bound from setting_btn_public_mode.
     */
    public final LinearLayout rowLayout8;

    /**
     * Bound from setting_btn_staff.
     */
    public final LinearLayout rowLayout9;

    /**
     * Bound from setting_tv_email.
     */
    public final CustomClickTextView rowTextView1;

    /**
     * Bound from setting_tv_one_signal_user.
     */
    public final CustomClickTextView rowTextView2;

    /**
     * Bound from setting_tv_profile.
     */
    public final CustomClickTextView rowTextView3;

    /**
     * Bound from setting_tv_version.
     */
    public final CustomClickTextView rowTextView4;

    /**
     * Bound from setting_sw_development_mode.
     */
    public final SwitchCompat secondSwitch;

    /**
     * Bound from setting_sw_pin_mode.
     */
    public final SwitchCompat thirdSwitch;

    /**
     * Parameters follow bind's lookup order, which sorts IDs by name, while the assignments below
     * follow field order; with long runs of one type, such as rowLayout1 to rowLayout7 or the
     * eleven dividers, a swapped argument still compiles, so keep bind's call and this list
     * aligned.
     */
    public SettingsBinding(RelativeLayout rootView,
                           CustomClickTextView actionTextView,
                           CustomClickTextView subtitleTextView,
                           CustomClickTextView titleTextView,
                           ImageButton menuButton,
                           DrawableEditText emailEditText,
                           DrawableEditText nameEditText,
                           RelativeLayout profileLayout,
                           LinearLayout sectionLayout1,
                           LinearLayout sectionLayout2,
                           LinearLayout sectionLayout3,
                           LinearLayout sectionLayout4,
                           CustomClickTextView optionTextView1,
                           LinearLayout rowLayout1,
                           LinearLayout rowLayout2,
                           LinearLayout rowLayout3,
                           LinearLayout rowLayout4,
                           LinearLayout rowLayout5,
                           LinearLayout rowLayout6,
                           LinearLayout rowLayout7,
                           CustomClickTextView optionTextView2,
                           LinearLayout rowLayout8,
                           CustomClickTextView optionTextView3,
                           LinearLayout rowLayout9,
                           LinearLayout rowLayout10,
                           CustomClickTextView optionTextView4,
                           LinearLayout rowLayout11,
                           LinearLayout rowLayout12,
                           LinearLayout rowLayout13,
                           ImageView avatarImage,
                           CircularImageView circularAvatar,
                           View dividerView,
                           LinearLayout rowLayout14,
                           LinearLayout rowLayout15,
                           LinearLayout rowLayout16,
                           LinearLayout rowLayout17,
                           ConstraintLayout constraintPanel1,
                           ConstraintLayout constraintPanel2,
                           SwitchCompat primarySwitch,
                           Spinner categorySpinner,
                           SwitchCompat secondSwitch,
                           SwitchCompat thirdSwitch,
                           SwitchCompat fourthSwitch,
                           CustomClickTextView rowTextView1,
                           CustomClickTextView rowTextView2,
                           CustomClickTextView rowTextView3,
                           CustomClickTextView rowTextView4,
                           View dividerView1,
                           View dividerView2,
                           View dividerView3,
                           View dividerView4,
                           View dividerView5,
                           View dividerView6,
                           View dividerView7,
                           View dividerView8,
                           View dividerView9,
                           View dividerView10,
                           View dividerView11) {

        // Each field receives the parameter of the same name, so reordering these lines changes
        // nothing, whereas reordering the parameters changes what bind's positional arguments
        // mean.
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.circularAvatar = circularAvatar;
        this.constraintPanel1 = constraintPanel1;
        this.constraintPanel2 = constraintPanel2;
        this.categorySpinner = categorySpinner;
        this.dividerView = dividerView;
        this.dividerView1 = dividerView1;
        this.dividerView10 = dividerView10;
        this.dividerView11 = dividerView11;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.dividerView5 = dividerView5;
        this.dividerView6 = dividerView6;
        this.dividerView7 = dividerView7;
        this.dividerView8 = dividerView8;
        this.dividerView9 = dividerView9;
        this.emailEditText = emailEditText;
        this.fourthSwitch = fourthSwitch;
        this.actionTextView = actionTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.optionTextView1 = optionTextView1;
        this.optionTextView2 = optionTextView2;
        this.optionTextView3 = optionTextView3;
        this.optionTextView4 = optionTextView4;
        this.menuButton = menuButton;
        this.nameEditText = nameEditText;
        this.primarySwitch = primarySwitch;
        this.profileLayout = profileLayout;
        this.rowLayout1 = rowLayout1;
        this.rowLayout10 = rowLayout10;
        this.rowLayout11 = rowLayout11;
        this.rowLayout12 = rowLayout12;
        this.rowLayout13 = rowLayout13;
        this.rowLayout14 = rowLayout14;
        this.rowLayout15 = rowLayout15;
        this.rowLayout16 = rowLayout16;
        this.rowLayout17 = rowLayout17;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.rowTextView1 = rowTextView1;
        this.rowTextView2 = rowTextView2;
        this.rowTextView3 = rowTextView3;
        this.rowTextView4 = rowTextView4;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** actionTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingAccountBtnCancel() {
        // getOptionLayout returns this same view, so both names reach one object.
        return actionTextView;
    }

    /** subtitleTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingAccountBtnOk() {
        return subtitleTextView;
    }

    /** titleTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingAccountBtnSso() {
        return titleTextView;
    }

    /** menuButton, under the name the callers use. */
    @NonNull
    public ImageButton getSettingAccountBtnTogglePassword() {
        return menuButton;
    }

    /** sectionLayout1, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnCheatSheet() {
        return sectionLayout1;
    }

    /** sectionLayout2, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnContact() {
        return sectionLayout2;
    }

    /** sectionLayout3, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnDevelopmentMode() {
        return sectionLayout3;
    }

    /** sectionLayout4, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnDocuments() {
        return sectionLayout4;
    }

    /** optionTextView1, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingBtnEula() {
        return optionTextView1;
    }

    /** rowLayout1, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnLogout() {
        return rowLayout1;
    }

    /** rowLayout2, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnManageDetails() {
        return rowLayout2;
    }

    /** rowLayout3, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnNewsletter() {
        return rowLayout3;
    }

    /** rowLayout4, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnParentVideo() {
        return rowLayout4;
    }

    /** rowLayout5, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnPasswordReset() {
        return rowLayout5;
    }

    /** rowLayout6, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnPinMode() {
        return rowLayout6;
    }

    /** rowLayout7, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnPinReset() {
        return rowLayout7;
    }

    /** optionTextView2, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingBtnPolicy() {
        return optionTextView2;
    }

    /** rowLayout8, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnPublicMode() {
        return rowLayout8;
    }

    /** optionTextView3, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingBtnSecurity() {
        return optionTextView3;
    }

    /** rowLayout9, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnStaff() {
        return rowLayout9;
    }

    /** rowLayout10, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnSwitchCentre() {
        return rowLayout10;
    }

    /** optionTextView4, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingBtnTerms() {
        return optionTextView4;
    }

    /** rowLayout11, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnTimelineStyle() {
        return rowLayout11;
    }

    /** rowLayout12, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnUpdate() {
        return rowLayout12;
    }

    /** rowLayout13, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingBtnWebsite() {
        return rowLayout13;
    }

    /** avatarImage, under the name the callers use. */
    @NonNull
    public ImageView getSettingImvExpand() {
        // getExpandButton returns this same ImageView.
        return avatarImage;
    }

    /** circularAvatar, under the name the callers use. */
    @NonNull
    public CircularImageView getSettingImvProfile() {
        return circularAvatar;
    }

    /** dividerView, under the name the callers use. */
    @NonNull
    public View getSettingLineStaff() {
        return dividerView;
    }

    /** rowLayout15, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingLlAdd() {
        return rowLayout15;
    }

    /** rowLayout16, under the name the callers use. */
    @NonNull
    public LinearLayout getSettingLlDocument() {
        return rowLayout16;
    }

    /** constraintPanel1, under the name the callers use. */
    @NonNull
    public ConstraintLayout getSettingLlProfile() {
        return constraintPanel1;
    }

    /** primarySwitch, under the name the callers use. */
    @NonNull
    public SwitchCompat getSettingSbTimelineStyle() {
        return primarySwitch;
    }

    /** categorySpinner, under the name the callers use. */
    @NonNull
    public Spinner getSettingSpnLanguage() {
        // getSpinner returns this same Spinner.
        return categorySpinner;
    }

    /** secondSwitch, under the name the callers use. */
    @NonNull
    public SwitchCompat getSettingSwDevelopmentMode() {
        return secondSwitch;
    }

    /** thirdSwitch, under the name the callers use. */
    @NonNull
    public SwitchCompat getSettingSwPinMode() {
        return thirdSwitch;
    }

    /** rowTextView1, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingTvEmail() {
        return rowTextView1;
    }

    /** rowTextView2, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingTvOneSignalUser() {
        return rowTextView2;
    }

    /** rowTextView3, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingTvProfile() {
        return rowTextView3;
    }

    /** rowTextView4, under the name the callers use. */
    @NonNull
    public CustomClickTextView getSettingTvVersion() {
        return rowTextView4;
    }

    /** dividerView2, under the name the callers use. */
    @NonNull
    public View getSettingViewCheatSheet() {
        return dividerView2;
    }

    /** dividerView3, under the name the callers use. */
    @NonNull
    public View getSettingViewDevelopmentMode() {
        return dividerView3;
    }

    /** dividerView4, under the name the callers use. */
    @NonNull
    public View getSettingViewManageDetails() {
        return dividerView4;
    }

    /** dividerView5, under the name the callers use. */
    @NonNull
    public View getSettingViewNewsletter() {
        return dividerView5;
    }

    /** dividerView6, under the name the callers use. */
    @NonNull
    public View getSettingViewParentVideo() {
        return dividerView6;
    }

    /** dividerView7, under the name the callers use. */
    @NonNull
    public View getSettingViewPinMode() {
        return dividerView7;
    }

    /** dividerView8, under the name the callers use. */
    @NonNull
    public View getSettingViewPublicMode() {
        return dividerView8;
    }

    /** dividerView9, under the name the callers use. */
    @NonNull
    public View getSettingViewResetPin() {
        return dividerView9;
    }

    /** dividerView11, under the name the callers use. */
    @NonNull
    public View getSettingViewUpdate() {
        // dividerView10 sits between this and dividerView9 in lookup order and has no getter of
        // its own.
        return dividerView11;
    }

    /** Inflates fragment_setting without a parent. */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take effect only once a parent assigns params.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_setting; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutRes.fragment_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported with root already added to
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from fragment_setting; its root must be a RelativeLayout. */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class fails with ClassCastException before
        // any ID is checked.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step breaks out on null; findChildViewById searches the subtrees of rootView's
        // children, and each cast throws ClassCastException if the matched view has another class.
        miss: {
            id = ViewIds.layout_toolbar;
            // The toolbar is checked before every setting_ ID, so a layout missing it and others
            // reports layout_toolbar.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.setting_account_btn_cancel;
            CustomClickTextView actionTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) break miss;
            id = ViewIds.setting_account_btn_ok;
            CustomClickTextView subtitleTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) break miss;
            id = ViewIds.setting_account_btn_sso;
            CustomClickTextView titleTextView = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break miss;
            id = ViewIds.setting_account_btn_toggle_password;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break miss;
            id = ViewIds.setting_account_edt_password;
            DrawableEditText emailEditText = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) break miss;
            id = ViewIds.setting_account_edt_username;
            DrawableEditText nameEditText = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) break miss;
            id = ViewIds.setting_account_rl_password;
            RelativeLayout profileLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) break miss;
            id = ViewIds.setting_btn_cheat_sheet;
            LinearLayout sectionLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout1 == null) break miss;
            id = ViewIds.setting_btn_contact;
            LinearLayout sectionLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout2 == null) break miss;
            id = ViewIds.setting_btn_development_mode;
            LinearLayout sectionLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout3 == null) break miss;
            id = ViewIds.setting_btn_documents;
            LinearLayout sectionLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout4 == null) break miss;
            id = ViewIds.setting_btn_eula;
            CustomClickTextView optionTextView1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTextView1 == null) break miss;
            id = ViewIds.setting_btn_logout;
            LinearLayout rowLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout1 == null) break miss;
            id = ViewIds.setting_btn_manage_details;
            LinearLayout rowLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout2 == null) break miss;
            id = ViewIds.setting_btn_newsletter;
            LinearLayout rowLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout3 == null) break miss;
            id = ViewIds.setting_btn_parent_video;
            LinearLayout rowLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout4 == null) break miss;
            id = ViewIds.setting_btn_password_reset;
            LinearLayout rowLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout5 == null) break miss;
            id = ViewIds.setting_btn_pin_mode;
            LinearLayout rowLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout6 == null) break miss;
            id = ViewIds.setting_btn_pin_reset;
            LinearLayout rowLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout7 == null) break miss;
            id = ViewIds.setting_btn_policy;
            CustomClickTextView optionTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTextView2 == null) break miss;
            id = ViewIds.setting_btn_public_mode;
            LinearLayout rowLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout8 == null) break miss;
            id = ViewIds.setting_btn_security;
            CustomClickTextView optionTextView3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTextView3 == null) break miss;
            id = ViewIds.setting_btn_staff;
            LinearLayout rowLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout9 == null) break miss;
            id = ViewIds.setting_btn_switch_centre;
            LinearLayout rowLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout10 == null) break miss;
            id = ViewIds.setting_btn_terms;
            CustomClickTextView optionTextView4 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTextView4 == null) break miss;
            id = ViewIds.setting_btn_timeline_style;
            LinearLayout rowLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout11 == null) break miss;
            id = ViewIds.setting_btn_update;
            LinearLayout rowLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout12 == null) break miss;
            id = ViewIds.setting_btn_website;
            LinearLayout rowLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout13 == null) break miss;
            id = ViewIds.setting_imv_expand;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) break miss;
            id = ViewIds.setting_imv_profile;
            CircularImageView circularAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (circularAvatar == null) break miss;
            id = ViewIds.setting_line_staff;
            // Kept as a plain View with no cast, so any view class under setting_line_staff is
            // accepted; only its absence fails.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) break miss;
            id = ViewIds.setting_ll_accounts;
            LinearLayout rowLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout14 == null) break miss;
            id = ViewIds.setting_ll_add;
            LinearLayout rowLayout15 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout15 == null) break miss;
            id = ViewIds.setting_ll_document;
            LinearLayout rowLayout16 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout16 == null) break miss;
            id = ViewIds.setting_ll_language;
            LinearLayout rowLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout17 == null) break miss;
            id = ViewIds.setting_ll_profile;
            ConstraintLayout constraintPanel1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintPanel1 == null) break miss;
            id = ViewIds.setting_rl_account;
            ConstraintLayout constraintPanel2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintPanel2 == null) break miss;
            id = ViewIds.setting_sb_timeline_style;
            SwitchCompat primarySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (primarySwitch == null) break miss;
            id = ViewIds.setting_spn_language;
            Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (categorySpinner == null) break miss;
            id = ViewIds.setting_sw_development_mode;
            SwitchCompat secondSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) break miss;
            id = ViewIds.setting_sw_pin_mode;
            SwitchCompat thirdSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (thirdSwitch == null) break miss;
            id = ViewIds.setting_sw_public_mode;
            SwitchCompat fourthSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (fourthSwitch == null) break miss;
            id = ViewIds.setting_tv_email;
            CustomClickTextView rowTextView1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (rowTextView1 == null) break miss;
            id = ViewIds.setting_tv_one_signal_user;
            CustomClickTextView rowTextView2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (rowTextView2 == null) break miss;
            id = ViewIds.setting_tv_profile;
            CustomClickTextView rowTextView3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (rowTextView3 == null) break miss;
            id = ViewIds.setting_tv_version;
            CustomClickTextView rowTextView4 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (rowTextView4 == null) break miss;
            id = ViewIds.setting_view_account;
            // The eleven dividers from here on are also plain Views, so for them only a missing ID
            // can end the lookup.
            View dividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView1 == null) break miss;
            id = ViewIds.setting_view_cheat_sheet;
            View dividerView2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView2 == null) break miss;
            id = ViewIds.setting_view_development_mode;
            View dividerView3 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView3 == null) break miss;
            id = ViewIds.setting_view_manage_details;
            View dividerView4 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView4 == null) break miss;
            id = ViewIds.setting_view_newsletter;
            View dividerView5 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView5 == null) break miss;
            id = ViewIds.setting_view_parent_video;
            View dividerView6 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView6 == null) break miss;
            id = ViewIds.setting_view_pin_mode;
            View dividerView7 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView7 == null) break miss;
            id = ViewIds.setting_view_public_mode;
            View dividerView8 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView8 == null) break miss;
            id = ViewIds.setting_view_reset_pin;
            View dividerView9 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView9 == null) break miss;
            id = ViewIds.setting_view_switch_centre;
            View dividerView10 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView10 == null) break miss;
            id = ViewIds.setting_view_update;
            View dividerView11 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView11 == null) break miss;
            // Reached only when the toolbar and all fifty-seven setting_ views were found.
            return new SettingsBinding(root, actionTextView, subtitleTextView, titleTextView, menuButton, emailEditText, nameEditText, profileLayout, sectionLayout1, sectionLayout2, sectionLayout3, sectionLayout4, optionTextView1, rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6, rowLayout7, optionTextView2, rowLayout8, optionTextView3, rowLayout9, rowLayout10, optionTextView4, rowLayout11, rowLayout12, rowLayout13, avatarImage, circularAvatar, dividerView, rowLayout14, rowLayout15, rowLayout16, rowLayout17, constraintPanel1, constraintPanel2, primarySwitch, categorySpinner, secondSwitch, thirdSwitch, fourthSwitch, rowTextView1, rowTextView2, rowTextView3, rowTextView4, dividerView1, dividerView2, dividerView3, dividerView4, dividerView5, dividerView6, dividerView7, dividerView8, dividerView9, dividerView10, dividerView11);
        }
        // Runs only after a break, with id still set to the failed lookup; for example, a layout
        // lacking setting_view_update passes every earlier check and reports that ID's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** rowLayout14, under the name the callers use. */
    @NonNull
    public LinearLayout getExpandLayout() {
        // Bound from setting_ll_accounts.
        return rowLayout14;
    }

    /** dividerView1, under the name the callers use. */
    @NonNull
    public View getExpandDivider() {
        // Bound from setting_view_account.
        return dividerView1;
    }

    /** avatarImage, under the name the callers use. */
    @NonNull
    public ImageView getExpandButton() {
        // Same object that getSettingImvExpand returns.
        return avatarImage;
    }

    /** actionTextView, under the name the callers use. */
    @NonNull
    public CustomClickTextView getOptionLayout() {
        // Same object that getSettingAccountBtnCancel returns.
        return actionTextView;
    }

    /** categorySpinner, under the name the callers use. */
    @NonNull
    public Spinner getSpinner() {
        // Same object that getSettingSpnLanguage returns.
        return categorySpinner;
    }

    /** emailEditText, under the name the callers use. */
    @NonNull
    public DrawableEditText getPasswordEditText() {
        // Bound from setting_account_edt_password.
        return emailEditText;
    }
}
