/*
 * Holds a RelativeLayout root with a search input, two RelativeLayouts and two clickable texts,
 * all passed in through the constructor. getView returns the root, and the two getters return
 * leftLayout and rightLayout under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

public final class SearchFilterBinding implements ViewProvider {
    public final RelativeLayout root;
    public final CustomEditText searchInput;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final CustomClickTextView firstText;
    public final CustomClickTextView secondText;

    /**
     * Arguments are positional; the two RelativeLayouts and the two clickable texts share types,
     * so swapping them compiles but wires the wrong views.
     */
    public SearchFilterBinding(RelativeLayout root, CustomEditText searchInput, RelativeLayout leftLayout, RelativeLayout rightLayout,
                        CustomClickTextView firstText, CustomClickTextView secondText) {
        this.root = root;
        this.searchInput = searchInput;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getView() { return root; }

    /** leftLayout, under the name the callers use. */
    public RelativeLayout getSearchInputLayout() {
        return leftLayout;
    }

    /** rightLayout, under the name the callers use. */
    public RelativeLayout getSearchRangeLayout() {
        return rightLayout;
    }
}
