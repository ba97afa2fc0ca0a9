/*
 * Holds a ConstraintLayout root and three MaterialButtons passed in through the constructor;
 * getView returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.view.ViewProvider;

public final class ThreeButtonsBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    /**
     * Arguments are positional and all three buttons share a type, so passing them in another
     * order compiles but swaps the fields.
     */
    public ThreeButtonsBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public final View getView() { return root; }
}
