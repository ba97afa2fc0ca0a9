/*
 * Plain holder for a LinearLayout form of eight CustomEditText fields, four ImageViews and a j10
 * value; it has no inflate or bind. Three getters return existing fields under other names, so
 * each returns the same object as its field.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.j10;

public final class FormEditBinding implements ViewProvider {

    public final LinearLayout rootLayout;

    public final CustomEditText editText1;

    public final CustomEditText editText2;

    public final ImageView image1;

    public final CustomEditText editText3;

    public final ImageView image2;

    public final CustomEditText editText4;

    public final ImageView image3;

    public final CustomEditText editText5;

    public final ImageView image4;

    public final j10 adView;

    public final CustomEditText editText6;

    public final CustomEditText editText7;

    public final CustomEditText editText8;

    /**
     * Parameters are grouped by type, all edit texts, then images, then adView, unlike the
     * interleaved field order. The eight edit texts share a type, so passing them out of order
     * still compiles and silently swaps fields.
     */
    public FormEditBinding(LinearLayout rootLayout, CustomEditText editText1, CustomEditText editText2,
        CustomEditText editText3, CustomEditText editText4, CustomEditText editText5,
        CustomEditText editText6, CustomEditText editText7, CustomEditText editText8,
        ImageView image1, ImageView image2, ImageView image3, ImageView image4, j10 adView) {
        this.rootLayout = rootLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.adView = adView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** editText1, under the name its host gives it. */
    @NonNull
    public CustomEditText getBottleEdit() {
        // getBottleEdit is editText1, the first edit-text argument.
        return editText1;
    }

    /** editText3, under the name its host gives it. */
    @NonNull
    public CustomEditText getCommentEdit() {
        // getCommentEdit is editText3, the third edit-text argument.
        return editText3;
    }

    /** adView, under the name its host gives it. */
    @NonNull
    public j10 getLayoutSpinners() {
        // getLayoutSpinners returns the j10 field adView.
        return adView;
    }
}
