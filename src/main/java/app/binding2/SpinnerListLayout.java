/*
 * Holds a LinearLayout root with a click text, a text view, three RecyclerViews and a spinner, all
 * passed in by the caller. getView returns the root, and the children are read through public
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

public final class SpinnerListLayout implements ViewProvider {
    public final LinearLayout root;
    public final CustomClickTextView clickText;
    public final CustomTextView titleText;
    public final RecyclerView recyclerA;
    public final RecyclerView recyclerB;
    public final RecyclerView recyclerC;
    public final Spinner spinner;

    /**
     * Stores each argument as given, in parameter order, with no null checks. recyclerA, recyclerB
     * and recyclerC share a type, so passing them in the wrong order still compiles.
     */
    public SpinnerListLayout(
        LinearLayout root,
        CustomClickTextView clickText,
        CustomTextView titleText,
        RecyclerView recyclerA,
        RecyclerView recyclerB,
        RecyclerView recyclerC,
        Spinner spinner
    ) {
        this.root = root;
        this.clickText = clickText;
        this.titleText = titleText;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.recyclerC = recyclerC;
        this.spinner = spinner;
    }

    @Override
    public final View getView() {
        return root;
    }
}
