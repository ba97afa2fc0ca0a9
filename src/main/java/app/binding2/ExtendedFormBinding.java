/*
 * Keeps the views of a form with ten checkboxes, four text inputs, four spinners, two click texts
 * and an item layout, all passed to the constructor and never reassigned. getView returns the
 * RelativeLayout root, and getSpinner gives the first spinner to callers that ask for one.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

public final class ExtendedFormBinding implements ViewProvider {
    public final RelativeLayout rootLayout;
    public final CustomClickTextView firstClickText;
    public final CustomClickTextView secondClickText;
    /**
     * Ten CheckBox fields in a row; the constructor takes them in this same order, and swapping
     * two of them still compiles.
     */
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final CheckBox fourthCheckBox;
    public final CheckBox fifthCheckBox;
    public final CheckBox sixthCheckBox;
    public final CheckBox seventhCheckBox;
    public final CheckBox eighthCheckBox;
    public final CheckBox ninthCheckBox;
    public final CheckBox tenthCheckBox;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomEditText thirdInput;
    public final CustomEditText fourthInput;
    /**
     * The only LinearLayout here; this class sets nothing about what it contains.
     */
    public final LinearLayout itemLayout;
    /**
     * Four Spinner fields; only firstSpinner has a getter, and the others are reached through the
     * fields.
     */
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;
    public final Spinner fourthSpinner;

    /**
     * Takes 22 views by position: root, two click texts, ten checkboxes, four inputs, the item
     * layout, then four spinners.
     */
    public ExtendedFormBinding(
            RelativeLayout rootLayout,
            CustomClickTextView firstClickText,
            CustomClickTextView secondClickText,
            CheckBox firstCheckBox,
            CheckBox secondCheckBox,
            CheckBox thirdCheckBox,
            CheckBox fourthCheckBox,
            CheckBox fifthCheckBox,
            CheckBox sixthCheckBox,
            CheckBox seventhCheckBox,
            CheckBox eighthCheckBox,
            CheckBox ninthCheckBox,
            CheckBox tenthCheckBox,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomEditText thirdInput,
            CustomEditText fourthInput,
            LinearLayout itemLayout,
            Spinner firstSpinner,
            Spinner secondSpinner,
            Spinner thirdSpinner,
            Spinner fourthSpinner) {
        // Plain stores with no checks; a null argument is kept and surfaces only when that field
        // is used.
        this.rootLayout = rootLayout;
        this.firstClickText = firstClickText;
        this.secondClickText = secondClickText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.seventhCheckBox = seventhCheckBox;
        this.eighthCheckBox = eighthCheckBox;
        this.ninthCheckBox = ninthCheckBox;
        this.tenthCheckBox = tenthCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.itemLayout = itemLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
    }

    /**
     * Returns the root given as the first argument.
     */
    @Override public View getView() {
        return rootLayout;
    }

    /** firstSpinner, under the name the callers use. */
    public Spinner getSpinner() {
        // Returns firstSpinner itself, so changes made through either path reach the same view.
        return firstSpinner;
    }
}
