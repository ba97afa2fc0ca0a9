package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Linear root with three texts, two sections, two clickable texts and eight edit fields.
 */
public final class DetailFormLayout implements ViewProvider {
    public final LinearLayout root;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final CustomTextView textC;
    public final RelativeLayout layoutA;
    public final CustomClickTextView clickA;
    public final CustomEditText editA;
    public final CustomEditText editB;
    public final CustomEditText editC;
    public final CustomEditText editD;
    public final CustomEditText editE;
    public final CustomClickTextView clickB;
    public final CustomEditText editF;
    public final CustomEditText editG;
    public final CustomEditText editH;
    public final RelativeLayout layoutB;

    /**
     * Sixteen arguments. The eight CustomEditText are split into two runs by clickB: editA to
     * editE, then editF to editH. Within each run only position decides which field a view lands
     * in, and a swap still compiles.
     */
    public DetailFormLayout(
        LinearLayout root,
        CustomTextView textA,
        CustomTextView textB,
        CustomTextView textC,
        RelativeLayout layoutA,
        CustomClickTextView clickA,
        CustomEditText editA,
        CustomEditText editB,
        CustomEditText editC,
        CustomEditText editD,
        CustomEditText editE,
        CustomClickTextView clickB,
        CustomEditText editF,
        CustomEditText editG,
        CustomEditText editH,
        RelativeLayout layoutB
    ) {
        this.root = root;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.layoutA = layoutA;
        this.clickA = clickA;
        this.editA = editA;
        this.editB = editB;
        this.editC = editC;
        this.editD = editD;
        this.editE = editE;
        this.clickB = clickB;
        this.editF = editF;
        this.editG = editG;
        this.editH = editH;
        this.layoutB = layoutB;
    }

    /**
     * Returns root.
     */
    @Override
    public final View getView() {
        return root;
    }
}
