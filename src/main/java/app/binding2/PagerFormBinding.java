package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;

import app.view.ViewProvider;

/**
 * Holds a form with a media pager, a list, a spinner and its row, two inputs, three labels and two
 * click texts.
 */
public final class PagerFormBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final CustomClickTextView clickText;
    public final CustomEditText firstInput;
    public final CustomEditText secondInput;
    public final CustomTextView firstLabel;
    public final CustomTextView secondLabel;
    public final PagerMediaView pagerMedia;
    public final RecyclerView recyclerView;
    public final RelativeLayout spinnerRow;
    public final Spinner spinner;
    public final CustomTextView thirdLabel;
    public final CustomClickTextView actionText;
    public final LinearLayout footerLayout;

    /**
     * clickText leads and actionText comes near the end; both are CustomClickTextView, so swapping
     * them compiles. spinnerRow precedes spinner.
     */
    public PagerFormBinding(
            ConstraintLayout rootLayout,
            CustomClickTextView clickText,
            CustomEditText firstInput,
            CustomEditText secondInput,
            CustomTextView firstLabel,
            CustomTextView secondLabel,
            PagerMediaView pagerMedia,
            RecyclerView recyclerView,
            RelativeLayout spinnerRow,
            Spinner spinner,
            CustomTextView thirdLabel,
            CustomClickTextView actionText,
            LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.clickText = clickText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.pagerMedia = pagerMedia;
        this.recyclerView = recyclerView;
        this.spinnerRow = spinnerRow;
        this.spinner = spinner;
        this.thirdLabel = thirdLabel;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the ConstraintLayout root; footerLayout and spinnerRow are reached through their
     * fields.
     */
    @Override public View getView() {
        return rootLayout;
    }
}
