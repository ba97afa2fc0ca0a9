/*
 * One class serving several layout roles, told apart by kind and by what root and extra hold. Kind
 * 0 wraps a ViewPager and a scratch Rect for inset dispatch, and kind 1 holds two strings for
 * toString. Kinds 2 to 6 hold an inflated root view that getView returns; the bind methods build
 * kinds 4 and 6. The casts in each method rely on the kind matching the stored types.
 */
package ui.widget;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.material.chip.Chip;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBindings;

public final class LayoutBinding implements OnApplyWindowInsetsListener, ViewProvider{

    /**
     * Chooses the behaviour of toString and getView. Kinds 0 and 3 come from the dedicated
     * constructors; other kinds are set by callers and the bind methods.
     */
    public final int kind;
    public final Object root;
    public final Object extra;

    /**
     * Only the root and the spinner are kept; the drawer text view and the comments list are
     * accepted but not stored.
     */
    public LayoutBinding(LinearLayout root, CustomClickTextView openMainDrawer, Spinner centreSpinner, RecyclerView commentsRv) {
        this.root = root;
        this.extra = centreSpinner;
        this.kind=3;
    }

    public LayoutBinding(ViewPager swipeVp) {
        this.kind=0;
        this.extra=swipeVp;
        // A Rect reused by onApplyWindowInsets to collect the per-side minimums.
        this.root=new Rect();
    }

    public LayoutBinding(int kind, Object root, Object extra) {
        this.kind = kind;
        this.root = root;
        this.extra = extra;
    }


    @Override
    public String toString() {
        switch (kind){
            case 1:
                // For example, root "a" and extra "b" give "a, b".
                return (String) root+", "+(String) extra;
            default:return super.toString();
        }
    }

    @Override
    public View getView() {
         switch (kind){
            case 2: return (RelativeLayout) root;
            case 3: return (LinearLayout)root;
            case 4:return (Chip) root;
            case 5:return (ConstraintLayout) root;
            // Other kinds, including kind 6 from bindInjuryCheckBox, return root as a
            // LinearLayout.
            default:
                return (LinearLayout) root;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        WindowInsetsCompat i = ViewCompat.onApplyWindowInsets(v, insets);
        // Lets the view's own handling run first; if that consumes the insets, the children get
        // nothing.
        if (i.isConsumed()) return i;

        // Dispatch the insets to our children, integrating to our local state.

        Rect handled = (Rect) root;
        ViewPager pager = (ViewPager) extra;
        handled.left  = i.getSystemWindowInsetLeft();
        handled.top    = i.getSystemWindowInsetTop();
        handled.right = i.getSystemWindowInsetRight();
        handled.bottom  = i.getSystemWindowInsetBottom();

        // Every child gets the same incoming insets, and each side keeps the smallest value any
        // child left. For example, with a top inset of 63, one child returning 0 and another
        // returning 63 leave top at 0.
        for (int index = 0, count = pager.getChildCount(); index < count; index++) {
            WindowInsetsCompat childResult = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(index), i);
            handled.left   = Math.min(childResult.getSystemWindowInsetLeft(), handled.left);
            handled.top     = Math.min(childResult.getSystemWindowInsetTop(), handled.top);
            handled.right  = Math.min(childResult.getSystemWindowInsetRight(), handled.right);
            handled.bottom   = Math.min(childResult.getSystemWindowInsetBottom(), handled.bottom);
        }

        // Now return a new WindowInsets, using the consumed window insets
        return i.replaceSystemWindowInsets(handled.left, handled.top, handled.right, handled.bottom);
    }

    public static LayoutBinding bindInjuryCheckBox(LayoutInflater inflater) {
        // Inflated without a parent, so no parent supplies layout params; the root must be a
        // LinearLayout for the cast below.
        View root = inflater.inflate(LayoutRes.layout_injury_check_box,null,false);

        int injury_check_box = ViewIds.injury_check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, injury_check_box);
        if (checkBox == null) {
            String missingId = root.getResources().getResourceName(injury_check_box);
            // The message names the missing view by its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutBinding(6,(LinearLayout) root,checkBox);
    }


    public static LayoutBinding bindChipChoice(LayoutInflater inflater, ViewGroup parent) {
        // Uses the parent only for layout params and does not attach; the root must be a Chip,
        // stored as both root and extra.
        View rootView = inflater.inflate(LayoutRes.item_chip_choice, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            Chip chip = (Chip) rootView;
            return new LayoutBinding(4, chip, chip);
        }
    }

    /** Inflates a choice chip (item_chip_choice) with the group's layout params, not attached. */
    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bindChipChoice(inflater, parent);
    }
}
