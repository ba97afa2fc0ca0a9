/*
 * Stores the forty-six views of a long scrolling form under a NestedScrollView root: a content
 * layout, three edit texts, a title, five images, twelve row layouts, a media view, a signature
 * view, a spinner and twenty-one labels. Nothing here inflates a layout or looks up a view. The
 * constructor copies each argument into the field of the same name, getView returns the scroll
 * view, and one getter returns rowL under another name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

public final class LargeFormBinding2 implements ViewProvider {
    public final NestedScrollView root;
    public final LinearLayout contentLayout;
    public final CustomEditText nameInput;
    public final CustomEditText noteInput;
    public final CustomTextView titleText;
    /**
     * imageA to imageE are five separate ImageView fields rather than an array, so code that
     * treats them as a group has to name each one.
     */
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ImageView imageD;
    public final ImageView imageE;
    /**
     * rowA to rowL are twelve LinearLayouts; only rowL also has a named getter below.
     */
    public final LinearLayout rowA;
    public final LinearLayout rowB;
    public final LinearLayout rowC;
    public final LinearLayout rowD;
    public final LinearLayout rowE;
    public final LinearLayout rowF;
    public final LinearLayout rowG;
    public final LinearLayout rowH;
    public final LinearLayout rowI;
    public final LinearLayout rowJ;
    public final LinearLayout rowK;
    public final LinearLayout rowL;
    public final MediaView mediaView;
    /**
     * extraInput is a third CustomEditText besides nameInput and noteInput, declared apart from
     * them between mediaView and signatureView.
     */
    public final CustomEditText extraInput;
    public final SignatureView signatureView;
    public final Spinner spinner;
    /**
     * labelA to labelU are twenty-one CustomTextView fields whose letters follow the constructor's
     * parameter order.
     */
    public final CustomTextView labelA;
    public final CustomTextView labelB;
    public final CustomTextView labelC;
    public final CustomTextView labelD;
    public final CustomTextView labelE;
    public final CustomTextView labelF;
    public final CustomTextView labelG;
    public final CustomTextView labelH;
    public final CustomTextView labelI;
    public final CustomTextView labelJ;
    public final CustomTextView labelK;
    public final CustomTextView labelL;
    public final CustomTextView labelM;
    public final CustomTextView labelN;
    public final CustomTextView labelO;
    public final CustomTextView labelP;
    public final CustomTextView labelQ;
    public final CustomTextView labelR;
    public final CustomTextView labelS;
    public final CustomTextView labelT;
    public final CustomTextView labelU;

    /**
     * Forty-seven parameters in exactly the field order; neighbours of the same type, such as the
     * rows or the labels, can be swapped without a compile error, so every call site has to keep
     * this order.
     */
    public LargeFormBinding2(NestedScrollView root, LinearLayout contentLayout, CustomEditText nameInput,
            CustomEditText noteInput, CustomTextView titleText, ImageView imageA, ImageView imageB,
            ImageView imageC, ImageView imageD, ImageView imageE, LinearLayout rowA, LinearLayout rowB,
            LinearLayout rowC, LinearLayout rowD, LinearLayout rowE, LinearLayout rowF, LinearLayout rowG,
            LinearLayout rowH, LinearLayout rowI, LinearLayout rowJ, LinearLayout rowK, LinearLayout rowL,
            MediaView mediaView, CustomEditText extraInput, SignatureView signatureView, Spinner spinner,
            CustomTextView labelA, CustomTextView labelB, CustomTextView labelC, CustomTextView labelD,
            CustomTextView labelE, CustomTextView labelF, CustomTextView labelG, CustomTextView labelH,
            CustomTextView labelI, CustomTextView labelJ, CustomTextView labelK, CustomTextView labelL,
            CustomTextView labelM, CustomTextView labelN, CustomTextView labelO, CustomTextView labelP,
            CustomTextView labelQ, CustomTextView labelR, CustomTextView labelS, CustomTextView labelT,
            CustomTextView labelU) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.titleText = titleText;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.mediaView = mediaView;
        this.extraInput = extraInput;
        this.signatureView = signatureView;
        this.spinner = spinner;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.labelN = labelN;
        this.labelO = labelO;
        this.labelP = labelP;
        this.labelQ = labelQ;
        this.labelR = labelR;
        this.labelS = labelS;
        this.labelT = labelT;
        this.labelU = labelU;
    }

    /**
     * Returns the NestedScrollView root, not contentLayout.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** rowL, under the name the callers use. */
    public LinearLayout getLlStaffComments() {
        return rowL;
    }
}
