/*
 * Holds a NestedScrollView root with ten MaterialButtons, a DotsIndicator, a RecyclerView, four
 * MaterialTextViews and a ViewPager2, all passed in already found. getView returns the scroll
 * root. There are no getters and no inflate or bind helpers, so callers reach every child through
 * the public fields and must build the holder with all eighteen views in constructor order.
 */
package app.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerDotsLayout implements ViewProvider {
    /**
     * Named scrollRoot rather than root; it is the view getView returns.
     */
    public final NestedScrollView scrollRoot;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton button7;
    public final MaterialButton button8;
    public final MaterialButton button9;
    public final MaterialButton button10;
    public final DotsIndicator dotsIndicator;
    public final RecyclerView recycler;
    public final MaterialTextView textOne;
    public final MaterialTextView textTwo;
    public final MaterialTextView textThree;
    public final MaterialTextView textFour;
    public final ViewPager2 pager;

    /**
     * Arguments are stored in order with no checks, so passing two views of the same type in the
     * wrong order still compiles and fills the wrong fields.
     */
    public PagerDotsLayout(
        NestedScrollView scrollRoot,
        MaterialButton button1,
        MaterialButton button2,
        MaterialButton button3,
        MaterialButton button4,
        MaterialButton button5,
        MaterialButton button6,
        MaterialButton button7,
        MaterialButton button8,
        MaterialButton button9,
        MaterialButton button10,
        DotsIndicator dotsIndicator,
        RecyclerView recycler,
        MaterialTextView textOne,
        MaterialTextView textTwo,
        MaterialTextView textThree,
        MaterialTextView textFour,
        ViewPager2 pager
    ) {
        this.scrollRoot = scrollRoot;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.dotsIndicator = dotsIndicator;
        this.recycler = recycler;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.pager = pager;
    }

    @Override
    public final View getView() {
        // Returns scrollRoot; no other child is reachable through the ViewProvider interface.
        return scrollRoot;
    }
}
