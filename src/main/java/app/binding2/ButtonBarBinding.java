package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.view.ViewProvider;

/**
 * Holds one layout's root, four buttons and a list; every field is final and set only in the
 * constructor.
 */
public final class ButtonBarBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final RecyclerView itemList;

    /**
     * References are stored as passed, with no null checks.
     */
    public ButtonBarBinding(
            ConstraintLayout rootLayout,
            MaterialButton firstButton,
            MaterialButton secondButton,
            MaterialButton thirdButton,
            MaterialButton fourthButton,
            RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.itemList = itemList;
    }

    /**
     * Only the root layout is exposed as the view.
     */
    @Override public View getView() {
        return rootLayout;
    }
}
