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

/**
 * Holds every view of the form screen. All fields are final, assigned once, and none may be null.
 */
public final class FormBinding implements ViewProvider {
  @NonNull
  public final CustomCheckbox agreeCheckbox;

  @NonNull
  public final CustomCheckbox consentCheckbox;

  @NonNull
  public final CustomCheckbox optInCheckbox;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CustomEditText input1;

  @NonNull
  public final CustomEditText input2;

  @NonNull
  public final CustomEditText input3;

  @NonNull
  public final CustomEditText input4;

  @NonNull
  public final CustomEditText input5;

  @NonNull
  public final CustomEditText input6;

  @NonNull
  public final CustomEditText input7;

  @NonNull
  public final CustomEditText input8;

  @NonNull
  public final CustomEditText input9;

  @NonNull
  public final CustomEditText input10;

  @NonNull
  public final CustomEditText input11;

  @NonNull
  public final CustomEditText input12;

  @NonNull
  public final CustomEditText input13;

  @NonNull
  public final CustomEditText input14;

  @NonNull
  public final CustomEditText input15;

  @NonNull
  public final CustomEditText input16;

  @NonNull
  public final CustomEditText input17;

  @NonNull
  public final CustomEditText input18;

  @NonNull
  public final CustomEditText input19;

  @NonNull
  public final CustomEditText input20;

  @NonNull
  public final CustomEditText input21;

  @NonNull
  public final CustomEditText input22;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SignatureView signature1;

  @NonNull
  public final SignatureView signature2;

  @NonNull
  public final CustomClickTextView link1;

  @NonNull
  public final CustomClickTextView link2;

  /**
   * signature3 comes after the two links in the constructor, not beside the other signatures.
   */
  @NonNull
  public final SignatureView signature3;

  /**
   * Argument order matters. The 22 CustomEditText inputs, 3 checkboxes, 2 photos and 3 signatures
   * share types, so swapping two of them still compiles but binds the wrong view. The order is
   * root, the checkboxes, formLayout, input1 to input22, photo1 and photo2, then headerLayout and
   * footerLayout. After them come signature1, signature2, link1, link2 and finally signature3.
   */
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

  /**
   * Only root is returned. headerLayout and footerLayout are reached through their own fields.
   */
  @Override
  @NonNull
  public View getView() {
    return root;
  }

}
