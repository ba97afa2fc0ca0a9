/*
 * Holds the views of one detail form: a back button, checkboxes, text inputs with their labels,
 * two images, eleven rows, a scroll view and eleven clickable texts, all passed in at construction
 * and kept as final public fields. Nothing is looked up or inflated here, so whoever calls the
 * constructor must supply matching views in parameter order. getView exposes the RelativeLayout
 * root, not the scroll view.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

public final class DetailFormBinding implements ViewProvider {
    /**
     * The root handed out by getView; scrollView is a separate field and is not the root.
     */
    public final RelativeLayout rootLayout;
    public final ImageButton backButton;
    /**
     * Three CheckBox fields of one type, so swapping two of them in the constructor call still
     * compiles.
     */
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    /**
     * Inputs and labels alternate irregularly from here on, matching the constructor's parameter
     * order exactly; keep both in step when adding a field.
     */
    public final CustomEditText firstInput;
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;
    public final CustomEditText secondInput;
    public final CustomTextView thirdLabel;
    public final CustomEditText thirdInput;
    public final CustomEditText fourthInput;
    public final CustomTextView fourthLabel;
    /**
     * fifthInput, sixthInput and seventhInput are adjacent parameters of the same type, so passing
     * them as sixth, fifth, seventh compiles and quietly binds the wrong fields.
     */
    public final CustomEditText fifthInput;
    public final CustomEditText sixthInput;
    public final CustomEditText seventhInput;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * Eleven RelativeLayout rows; with the root also a RelativeLayout, twelve parameters share
     * that type.
     */
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final RelativeLayout fourthRow;
    public final RelativeLayout fifthRow;
    public final RelativeLayout sixthRow;
    public final RelativeLayout seventhRow;
    public final RelativeLayout eighthRow;
    public final RelativeLayout ninthRow;
    public final RelativeLayout tenthRow;
    public final RelativeLayout eleventhRow;
    public final ScrollView scrollView;
    /**
     * Eleven CustomClickTextView fields, as many as there are rows; nothing in this class pairs a
     * click text with a row.
     */
    public final CustomClickTextView firstClickText;
    public final CustomClickTextView secondClickText;
    public final CustomClickTextView thirdClickText;
    public final CustomClickTextView fourthClickText;
    public final CustomClickTextView fifthClickText;
    public final CustomClickTextView sixthClickText;
    public final CustomClickTextView seventhClickText;
    public final CustomClickTextView eighthClickText;
    public final CustomClickTextView ninthClickText;
    public final CustomClickTextView tenthClickText;
    public final CustomClickTextView eleventhClickText;
    /**
     * Typed as plain View, so a view of any type can be passed for it.
     */
    public final View dividerView;

    /**
     * Takes 42 views by position: the root, then each field in declaration order. No argument is
     * checked, so a null is stored as is and fails only where that field is later used.
     */
    public DetailFormBinding(
            RelativeLayout rootLayout,
            ImageButton backButton,
            CheckBox firstCheckBox,
            CheckBox secondCheckBox,
            CheckBox thirdCheckBox,
            CustomEditText firstInput,
            CustomTextView firstLabel,
            CustomTextView secondLabel,
            CustomEditText secondInput,
            CustomTextView thirdLabel,
            CustomEditText thirdInput,
            CustomEditText fourthInput,
            CustomTextView fourthLabel,
            CustomEditText fifthInput,
            CustomEditText sixthInput,
            CustomEditText seventhInput,
            ImageView firstImage,
            ImageView secondImage,
            RelativeLayout firstRow,
            RelativeLayout secondRow,
            RelativeLayout thirdRow,
            RelativeLayout fourthRow,
            RelativeLayout fifthRow,
            RelativeLayout sixthRow,
            RelativeLayout seventhRow,
            RelativeLayout eighthRow,
            RelativeLayout ninthRow,
            RelativeLayout tenthRow,
            RelativeLayout eleventhRow,
            ScrollView scrollView,
            CustomClickTextView firstClickText,
            CustomClickTextView secondClickText,
            CustomClickTextView thirdClickText,
            CustomClickTextView fourthClickText,
            CustomClickTextView fifthClickText,
            CustomClickTextView sixthClickText,
            CustomClickTextView seventhClickText,
            CustomClickTextView eighthClickText,
            CustomClickTextView ninthClickText,
            CustomClickTextView tenthClickText,
            CustomClickTextView eleventhClickText,
            View dividerView) {
        // Each assignment mirrors one parameter; since the fields are final, these are their only
        // writes.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondInput = secondInput;
        this.thirdLabel = thirdLabel;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fourthLabel = fourthLabel;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.scrollView = scrollView;
        this.firstClickText = firstClickText;
        this.secondClickText = secondClickText;
        this.thirdClickText = thirdClickText;
        this.fourthClickText = fourthClickText;
        this.fifthClickText = fifthClickText;
        this.sixthClickText = sixthClickText;
        this.seventhClickText = seventhClickText;
        this.eighthClickText = eighthClickText;
        this.ninthClickText = ninthClickText;
        this.tenthClickText = tenthClickText;
        this.eleventhClickText = eleventhClickText;
        this.dividerView = dividerView;
    }

    /**
     * Returns rootLayout, the same object given as the first argument.
     */
    @Override public View getView() {
        return rootLayout;
    }
}
