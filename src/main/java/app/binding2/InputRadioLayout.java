package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Relative root with three buttons, two text inputs, a list and a radio group.
 */
public final class InputRadioLayout implements ViewProvider {
    public final RelativeLayout root;
    public final MaterialButton buttonA;
    public final MaterialButton buttonB;
    public final MaterialButton buttonC;
    public final TextInputEditText inputA;
    public final TextInputEditText inputB;
    public final RecyclerView recycler;
    public final RadioGroup radioGroup;

    /**
     * buttonA to buttonC, and inputA with inputB, are same-type runs. Argument position alone
     * picks each field, and a swap compiles without warning.
     */
    public InputRadioLayout(
        RelativeLayout root,
        MaterialButton buttonA,
        MaterialButton buttonB,
        MaterialButton buttonC,
        TextInputEditText inputA,
        TextInputEditText inputB,
        RecyclerView recycler,
        RadioGroup radioGroup
    ) {
        this.root = root;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.inputA = inputA;
        this.inputB = inputB;
        this.recycler = recycler;
        this.radioGroup = radioGroup;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** buttonA, under the name its host gives it. */
    @NonNull
    public MaterialButton getBackButton() {
        return buttonA;
    }

    /** buttonA, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnBack() {
        return buttonA;
    }

    /** buttonB, under the name its host gives it. */
    @NonNull
    public MaterialButton getClearButton() {
        return buttonB;
    }

    /** inputA, under the name its host gives it. */
    @NonNull
    public TextInputEditText getMaxPriceInput() {
        return inputA;
    }

    /** inputB, under the name its host gives it. */
    @NonNull
    public TextInputEditText getMinPriceInput() {
        return inputB;
    }
}
