/*
 * Holds the views of a long form inside a NestedScrollView root: checkboxes, text inputs, a photo,
 * seven rows, a media preview, three signature views and twelve labels. Everything arrives through
 * the constructor and is stored in final fields; nothing is looked up here. getView returns the
 * scroll view, so a ViewProvider user gets the scrolling container rather than an inner layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

public final class LargeFormBinding implements ViewProvider {
    /**
     * The root and the value of getView; a NestedScrollView rather than a plain layout.
     */
    public final NestedScrollView scrollRoot;
    /**
     * CustomCheckbox, not the android CheckBox used by the other forms here; there are two of
     * them.
     */
    public final CustomCheckbox firstCheckbox;
    public final CustomCheckbox secondCheckbox;
    /**
     * Four CustomEditText inputs, adjacent parameters of one type.
     */
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final CustomEditText fourthInput;
    public final ImageView photoImage;
    /**
     * Seven LinearLayout rows; the constructor takes them in this order, between photoImage and
     * mediaPreview.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final MediaView mediaPreview;
    /**
     * Three SignatureView fields, adjacent in the constructor, so passing them out of order still
     * compiles.
     */
    public final SignatureView firstSignature;
    public final SignatureView secondSignature;
    public final SignatureView thirdSignature;
    /**
     * Eleven numbered labels plus lastLabel make twelve CustomTextView fields, which are the last
     * twelve constructor parameters.
     */
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;
    public final CustomTextView thirdLabel;
    public final CustomTextView fourthLabel;
    public final CustomTextView fifthLabel;
    public final CustomTextView sixthLabel;
    public final CustomTextView seventhLabel;
    public final CustomTextView eighthLabel;
    public final CustomTextView ninthLabel;
    public final CustomTextView tenthLabel;
    public final CustomTextView eleventhLabel;
    public final CustomTextView lastLabel;

    /**
     * Takes 31 views by position, starting with the scroll root, in the same order as the field
     * declarations.
     */
    public LargeFormBinding(
            NestedScrollView scrollRoot,
            CustomCheckbox firstCheckbox,
            CustomCheckbox secondCheckbox,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomEditText thirdInput,
            CustomEditText fourthInput,
            ImageView photoImage,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow,
            LinearLayout fourthRow,
            LinearLayout fifthRow,
            LinearLayout sixthRow,
            LinearLayout seventhRow,
            MediaView mediaPreview,
            SignatureView firstSignature,
            SignatureView secondSignature,
            SignatureView thirdSignature,
            CustomTextView firstLabel,
            CustomTextView secondLabel,
            CustomTextView thirdLabel,
            CustomTextView fourthLabel,
            CustomTextView fifthLabel,
            CustomTextView sixthLabel,
            CustomTextView seventhLabel,
            CustomTextView eighthLabel,
            CustomTextView ninthLabel,
            CustomTextView tenthLabel,
            CustomTextView eleventhLabel,
            CustomTextView lastLabel) {
        // Plain stores without checks; a null argument is kept and fails only where the field is
        // used.
        this.scrollRoot = scrollRoot;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.photoImage = photoImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.mediaPreview = mediaPreview;
        this.firstSignature = firstSignature;
        this.secondSignature = secondSignature;
        this.thirdSignature = thirdSignature;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.lastLabel = lastLabel;
    }

    @Override public View getView() {
        // Returns scrollRoot, the first constructor argument.
        return scrollRoot;
    }
}
