/*
 * Holds a ConstraintLayout root with a MaterialButton, two MaterialTextViews and a ViewPager2 that
 * the caller has already found; the constructor stores them as given and getView returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;

public final class PagerTabBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final ViewPager2 pager;

    /**
     * titleText and subtitleText share a type, so passing them in swapped order compiles without
     * error.
     */
    public PagerTabBinding(ConstraintLayout root, MaterialButton button, MaterialTextView titleText,
            MaterialTextView subtitleText, ViewPager2 pager) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    @Override
    public final View getView() {
        return root;
    }
}
