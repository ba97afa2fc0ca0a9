/*
 * Holds the views of a filter form under a LinearLayout root: a clickable date text, eight
 * CustomCheckbox options and four CustomEditText range inputs for age and price. It also holds an
 * icon, a clear button, a result count text, three rows, two Spinners and a footer text. Each is
 * set once by the constructor from its argument of the same name, and getView returns root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

public final class FilterFormBinding implements ViewProvider {
    public final LinearLayout root;

    public final au.com.dortelio.ui.view.CustomClickTextView dateText;

    /**
     * optionOne to optionEight are separate fields, so looping over the options means listing all
     * eight by name.
     */
    public final au.com.dortelio.ui.view.CustomCheckbox optionOne;

    public final au.com.dortelio.ui.view.CustomCheckbox optionTwo;

    public final au.com.dortelio.ui.view.CustomCheckbox optionThree;

    public final au.com.dortelio.ui.view.CustomCheckbox optionFour;

    public final au.com.dortelio.ui.view.CustomCheckbox optionFive;

    public final au.com.dortelio.ui.view.CustomCheckbox optionSix;

    public final au.com.dortelio.ui.view.CustomCheckbox optionSeven;

    public final au.com.dortelio.ui.view.CustomCheckbox optionEight;

    /**
     * The four range inputs come as min and max pairs. Nothing here reads their text or compares
     * them, so any check that a minimum is not above its maximum belongs to the code that reads
     * these fields.
     */
    public final au.com.dortelio.ui.view.CustomEditText minAgeInput;

    public final au.com.dortelio.ui.view.CustomEditText maxAgeInput;

    public final au.com.dortelio.ui.view.CustomEditText minPriceInput;

    public final au.com.dortelio.ui.view.CustomEditText maxPriceInput;

    public final ImageView iconView;

    public final au.com.dortelio.ui.view.CustomImageButton clearButton;

    public final au.com.dortelio.ui.view.CustomTextView resultCount;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    /**
     * The constructor sets no adapter or listener on either Spinner. Their choices and selection
     * handling come from whoever holds this binding.
     */
    public final Spinner sortSpinner;

    public final Spinner categorySpinner;

    public final au.com.dortelio.ui.view.CustomTextView footerText;

    /**
     * Takes twenty-three arguments in field order. Most share a type with a neighbour, for example
     * the eight checkboxes and the four inputs, so a swapped pair still compiles.
     */
    public FilterFormBinding(final LinearLayout root, final CustomClickTextView dateText, final CustomCheckbox optionOne, final CustomCheckbox optionTwo, final CustomCheckbox optionThree, final CustomCheckbox optionFour, final CustomCheckbox optionFive, final CustomCheckbox optionSix, final CustomCheckbox optionSeven, final CustomCheckbox optionEight, final CustomEditText minAgeInput, final CustomEditText maxAgeInput, final CustomEditText minPriceInput, final CustomEditText maxPriceInput, final ImageView iconView, final CustomImageButton clearButton, final CustomTextView resultCount, final LinearLayout rowOne, final LinearLayout rowTwo, final LinearLayout rowThree, final Spinner sortSpinner, final Spinner categorySpinner, final CustomTextView footerText) {
        this.root = root;
        this.dateText = dateText;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
        this.minAgeInput = minAgeInput;
        this.maxAgeInput = maxAgeInput;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
        this.iconView = iconView;
        this.clearButton = clearButton;
        this.resultCount = resultCount;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.sortSpinner = sortSpinner;
        this.categorySpinner = categorySpinner;
        this.footerText = footerText;
    }

    @Override
    public final View getView() {
        return root;
    }
}
