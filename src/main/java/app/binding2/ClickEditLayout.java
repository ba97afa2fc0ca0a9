/*
 * Holds a RelativeLayout root and three of its children, a click text, an edit text and a list,
 * all passed in by the caller. getView returns the root, and the getters give other names for two
 * of the fields.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

public final class ClickEditLayout implements ViewProvider {
    public final RelativeLayout root;
    public final CustomClickTextView clickText;
    public final CustomEditText editText;
    /**
     * No getter returns recycler, so callers reach it only through this public field.
     */
    public final RecyclerView recycler;

    public ClickEditLayout(
        RelativeLayout root,
        CustomClickTextView clickText,
        CustomEditText editText,
        RecyclerView recycler
    ) {
        this.root = root;
        this.clickText = clickText;
        this.editText = editText;
        this.recycler = recycler;
    }

    @Override
    public final View getView() {
        return root;
    }

    /** clickText, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnSubmit() {
        return clickText;
    }

    /** editText, under the name its host gives it. */
    @NonNull
    public CustomEditText getEdtCode() {
        return editText;
    }

    /** editText, under the name the callers use. */
    @NonNull
    public CustomEditText getInputView() {
        // Returns the same editText as getEdtCode, so both names always refer to one view.
        return editText;
    }
}
