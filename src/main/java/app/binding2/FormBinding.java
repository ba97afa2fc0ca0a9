/*
 * Binds the activity_injury_report layout. inflate() inflates it without attaching, optionally
 * adds it to a parent, and hands the root to bind(). bind() casts the root, looks up each required
 * child by id in a fixed order and passes them all to the constructor. Most fields have generic
 * names, so each field comment gives the id it is filled from, and the getters expose them under
 * id-style names. A layout that lacks any one of these ids cannot produce a holder at all. The
 * toolbar is also required, but it is not stored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class FormBinding implements ViewProvider {
  /**
   * Filled from cb_action_medical, the first id bind looks up, so an absent one is reported before
   * anything else.
   */
  @NonNull
  public final CustomCheckbox agreeCheckbox;

  /**
   * Filled from cb_action_service.
   */
  @NonNull
  public final CustomCheckbox consentCheckbox;

  /**
   * Filled from cb_draft.
   */
  @NonNull
  public final CustomCheckbox optInCheckbox;

  /**
   * Filled from check_list_ll, the only LinearLayout this layout binds.
   */
  @NonNull
  public final LinearLayout formLayout;

  /**
   * Filled from edt_action_detail. The 22 inputs follow the edt_ ids in the order bind checks
   * them.
   */
  @NonNull
  public final CustomEditText input1;

  /**
   * Filled from edt_action_medical_details.
   */
  @NonNull
  public final CustomEditText input2;

  /**
   * Filled from edt_action_medical_step.
   */
  @NonNull
  public final CustomEditText input3;

  /**
   * Filled from edt_additional_note.
   */
  @NonNull
  public final CustomEditText input4;

  /**
   * Filled from edt_incident_activity.
   */
  @NonNull
  public final CustomEditText input5;

  /**
   * Filled from edt_incident_cause.
   */
  @NonNull
  public final CustomEditText input6;

  /**
   * Filled from edt_incident_date.
   */
  @NonNull
  public final CustomEditText input7;

  /**
   * Filled from edt_incident_loc.
   */
  @NonNull
  public final CustomEditText input8;

  /**
   * Filled from edt_incident_missing.
   */
  @NonNull
  public final CustomEditText input9;

  /**
   * Filled from edt_incident_removed.
   */
  @NonNull
  public final CustomEditText input10;

  /**
   * Filled from edt_incident_surrounding.
   */
  @NonNull
  public final CustomEditText input11;

  /**
   * Filled from edt_nature_other.
   */
  @NonNull
  public final CustomEditText input12;

  /**
   * Filled from edt_noti_director.
   */
  @NonNull
  public final CustomEditText input13;

  /**
   * Filled from edt_noti_director_date.
   */
  @NonNull
  public final CustomEditText input14;

  /**
   * Filled from edt_noti_other.
   */
  @NonNull
  public final CustomEditText input15;

  /**
   * Filled from edt_noti_other_date.
   */
  @NonNull
  public final CustomEditText input16;

  /**
   * Filled from edt_noti_parent.
   */
  @NonNull
  public final CustomEditText input17;

  /**
   * Filled from edt_noti_parent_date.
   */
  @NonNull
  public final CustomEditText input18;

  /**
   * Filled from edt_noti_regulatory.
   */
  @NonNull
  public final CustomEditText input19;

  /**
   * Filled from edt_noti_regulatory_date.
   */
  @NonNull
  public final CustomEditText input20;

  /**
   * Filled from edt_rp.
   */
  @NonNull
  public final CustomEditText input21;

  /**
   * Filled from edt_witness_name, the last of the 22 text inputs.
   */
  @NonNull
  public final CustomEditText input22;

  /**
   * Filled from imv_picture.
   */
  @NonNull
  public final ImageView photo1;

  /**
   * Filled from imv_tag; getImvTag returns it.
   */
  @NonNull
  public final ImageView photo2;

  /**
   * The root view that bind casts to RelativeLayout before any lookup; getView returns it.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from rl_media.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Filled from rl_tag.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Filled from rp_sign, the first of the three signature pads.
   */
  @NonNull
  public final SignatureView signature1;

  /**
   * Filled from staff_sign.
   */
  @NonNull
  public final SignatureView signature2;

  /**
   * Filled from tv_media.
   */
  @NonNull
  public final CustomClickTextView link1;

  /**
   * Filled from tv_tag; getTvTag returns it.
   */
  @NonNull
  public final CustomClickTextView link2;

  /**
   * Filled from witness_sign, the last id bind checks.
   */
  @NonNull
  public final SignatureView signature3;

  public FormBinding(@NonNull RelativeLayout root,
                      @NonNull CustomCheckbox agreeCheckbox,
                      @NonNull CustomCheckbox consentCheckbox,
                      @NonNull CustomCheckbox optInCheckbox,
                      @NonNull LinearLayout formLayout, @NonNull CustomEditText input1,
                      @NonNull CustomEditText input2, @NonNull CustomEditText input3,
                      @NonNull CustomEditText input4, @NonNull CustomEditText input5,
                      @NonNull CustomEditText input6, @NonNull CustomEditText input7,
                      @NonNull CustomEditText input8, @NonNull CustomEditText input9,
                      @NonNull CustomEditText input10, @NonNull CustomEditText input11,
                      @NonNull CustomEditText input12, @NonNull CustomEditText input13,
                      @NonNull CustomEditText input14, @NonNull CustomEditText input15,
                      @NonNull CustomEditText input16, @NonNull CustomEditText input17,
                      @NonNull CustomEditText input18, @NonNull CustomEditText input19,
                      @NonNull CustomEditText input20, @NonNull CustomEditText input21,
                      @NonNull CustomEditText input22, @NonNull ImageView photo1,
                      @NonNull ImageView photo2, @NonNull RelativeLayout headerLayout,
                      @NonNull RelativeLayout footerLayout, @NonNull SignatureView signature1,
                      @NonNull SignatureView signature2, @NonNull CustomClickTextView link1,
                      @NonNull CustomClickTextView link2, @NonNull SignatureView signature3) {
    // The constructor stores each view exactly as passed and runs no null checks, so the @NonNull
    // promise rests on callers such as bind.
    this.agreeCheckbox = agreeCheckbox;
    this.consentCheckbox = consentCheckbox;
    this.optInCheckbox = optInCheckbox;
    this.formLayout = formLayout;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.input10 = input10;
    this.input11 = input11;
    this.input12 = input12;
    this.input13 = input13;
    this.input14 = input14;
    this.input15 = input15;
    this.input16 = input16;
    this.input17 = input17;
    this.input18 = input18;
    this.input19 = input19;
    this.input20 = input20;
    this.input21 = input21;
    this.input22 = input22;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.root = root;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.signature1 = signature1;
    this.signature2 = signature2;
    this.link1 = link1;
    this.link2 = link2;
    this.signature3 = signature3;
  }

  @Override
  @NonNull
  public View getView() {
    return root;
  }

    /** agreeCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbActionMedical() {
        return agreeCheckbox;
    }

    /** consentCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbActionService() {
        return consentCheckbox;
    }

    /** optInCheckbox, under the name the callers use. */
    @NonNull
    public CustomCheckbox getCbDraft() {
        return optInCheckbox;
    }

    /** formLayout, under the name the callers use. */
    @NonNull
    public LinearLayout getCheckListLl() {
        return formLayout;
    }

    /** input1, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtActionDetail() {
        return input1;
    }

    /** input2, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtActionMedicalDetails() {
        return input2;
    }

    /** input3, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtActionMedicalStep() {
        return input3;
    }

    /** input4, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtAdditionalNote() {
        return input4;
    }

    /** input5, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentActivity() {
        return input5;
    }

    /** input6, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentCause() {
        return input6;
    }

    /** input7, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentDate() {
        return input7;
    }

    /** input8, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentLoc() {
        return input8;
    }

    /** input9, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentMissing() {
        return input9;
    }

    /** input10, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentRemoved() {
        return input10;
    }

    /** input11, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtIncidentSurrounding() {
        return input11;
    }

    /** input12, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNatureOther() {
        return input12;
    }

    /** input13, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiDirector() {
        return input13;
    }

    /** input14, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiDirectorDate() {
        return input14;
    }

    /** input15, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiOther() {
        return input15;
    }

    /** input16, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiOtherDate() {
        return input16;
    }

    /** input17, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiParent() {
        return input17;
    }

    /** input18, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiParentDate() {
        return input18;
    }

    /** input19, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiRegulatory() {
        return input19;
    }

    /** input20, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtNotiRegulatoryDate() {
        return input20;
    }

    /** input21, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtRp() {
        return input21;
    }

    /** input22, under the name the callers use. */
    @NonNull
    public CustomEditText getEdtWitnessName() {
        return input22;
    }

    /** headerLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getRlMedia() {
        return headerLayout;
    }

    /** footerLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getRlTag() {
        return footerLayout;
    }

    /** signature1, under the name the callers use. */
    @NonNull
    public SignatureView getRpSign() {
        return signature1;
    }

    /** signature2, under the name the callers use. */
    @NonNull
    public SignatureView getStaffSign() {
        return signature2;
    }

    /** link2, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTvTag() {
        return link2;
    }

    /** signature3, under the name the callers use. */
    @NonNull
    public SignatureView getWitnessSign() {
        return signature3;
    }

    /** Inflates activity_injury_report without a parent. */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the addView branch never touches the
        // null, and the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_injury_report; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_injury_report, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. Adding after
        // inflation lets bind receive the inflated root itself, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_injury_report; its root must be a RelativeLayout. */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // The root is cast first, so a root that is not a RelativeLayout throws ClassCastException
        // before any child lookup runs.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Any lookup that returns null breaks out of this labelled block straight to the throw
        // below. The block's final return is the only way to skip that throw.
        miss: {
            id = ViewIds.cb_action_medical;
            // A view found under this id but of another class makes the cast throw
            // ClassCastException, not the missing-view exception. The same applies to every cast
            // below.
            CustomCheckbox agreeCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckbox == null) break miss;
            id = ViewIds.cb_action_service;
            CustomCheckbox consentCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (consentCheckbox == null) break miss;
            id = ViewIds.cb_draft;
            CustomCheckbox optInCheckbox = (CustomCheckbox) ViewBindings.findChildViewById(rootView, id);
            if (optInCheckbox == null) break miss;
            id = ViewIds.check_list_ll;
            // The lookups run in alphabetical id order. For example, if both cb_draft and edt_rp
            // were absent, only cb_draft would be named, because the search stops there.
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) break miss;
            id = ViewIds.edt_action_detail;
            CustomEditText input1 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input1 == null) break miss;
            id = ViewIds.edt_action_medical_details;
            CustomEditText input2 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input2 == null) break miss;
            id = ViewIds.edt_action_medical_step;
            CustomEditText input3 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input3 == null) break miss;
            id = ViewIds.edt_additional_note;
            CustomEditText input4 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input4 == null) break miss;
            id = ViewIds.edt_incident_activity;
            CustomEditText input5 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input5 == null) break miss;
            id = ViewIds.edt_incident_cause;
            CustomEditText input6 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input6 == null) break miss;
            id = ViewIds.edt_incident_date;
            CustomEditText input7 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input7 == null) break miss;
            id = ViewIds.edt_incident_loc;
            CustomEditText input8 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input8 == null) break miss;
            id = ViewIds.edt_incident_missing;
            CustomEditText input9 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input9 == null) break miss;
            id = ViewIds.edt_incident_removed;
            CustomEditText input10 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input10 == null) break miss;
            id = ViewIds.edt_incident_surrounding;
            CustomEditText input11 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input11 == null) break miss;
            id = ViewIds.edt_nature_other;
            CustomEditText input12 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input12 == null) break miss;
            id = ViewIds.edt_noti_director;
            CustomEditText input13 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input13 == null) break miss;
            id = ViewIds.edt_noti_director_date;
            CustomEditText input14 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input14 == null) break miss;
            id = ViewIds.edt_noti_other;
            CustomEditText input15 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input15 == null) break miss;
            id = ViewIds.edt_noti_other_date;
            CustomEditText input16 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input16 == null) break miss;
            id = ViewIds.edt_noti_parent;
            CustomEditText input17 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input17 == null) break miss;
            id = ViewIds.edt_noti_parent_date;
            CustomEditText input18 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input18 == null) break miss;
            id = ViewIds.edt_noti_regulatory;
            CustomEditText input19 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input19 == null) break miss;
            id = ViewIds.edt_noti_regulatory_date;
            CustomEditText input20 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input20 == null) break miss;
            id = ViewIds.edt_rp;
            CustomEditText input21 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input21 == null) break miss;
            id = ViewIds.edt_witness_name;
            CustomEditText input22 = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (input22 == null) break miss;
            id = ViewIds.imv_picture;
            ImageView photo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo1 == null) break miss;
            id = ViewIds.imv_tag;
            ImageView photo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo2 == null) break miss;
            // The toolbar must be present for binding to succeed, but it is not stored; it is only
            // passed to na_2.b.
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.rl_media;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break miss;
            id = ViewIds.rl_tag;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break miss;
            id = ViewIds.rp_sign;
            SignatureView signature1 = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signature1 == null) break miss;
            id = ViewIds.staff_sign;
            SignatureView signature2 = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signature2 == null) break miss;
            id = ViewIds.tv_media;
            CustomClickTextView link1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (link1 == null) break miss;
            id = ViewIds.tv_tag;
            CustomClickTextView link2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (link2 == null) break miss;
            id = ViewIds.witness_sign;
            SignatureView signature3 = (SignatureView) ViewBindings.findChildViewById(rootView, id);
            if (signature3 == null) break miss;
            // The arguments follow the constructor's parameter order, not the field declaration
            // order. Swapping two views of the same type here would still compile but would bind
            // the wrong view.
            return new FormBinding(root, agreeCheckbox, consentCheckbox, optInCheckbox, formLayout, input1, input2, input3, input4, input5, input6, input7, input8, input9, input10, input11, input12, input13, input14, input15, input16, input17, input18, input19, input20, input21, input22, photo1, photo2, headerLayout, footerLayout, signature1, signature2, link1, link2, signature3);
        }
        // The message carries the full resource name of the last id tried. An id the resources do
        // not know would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** photo2, under the name its host gives it. */
    @NonNull
    public ImageView getImvTag() {
        return photo2;
    }
}
