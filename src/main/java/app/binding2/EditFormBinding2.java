/*
 * Carries ten CustomEditText fields and one ScalingImageView beside a RelativeLayout root, exactly
 * as a caller passes them to the constructor, and getView returns that root. Nothing here inflates
 * a layout or looks up a view, so the caller decides which view fills which field and whether any
 * is null.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.ScalingImageView;

import app.view.ViewProvider;

public final class EditFormBinding2 implements ViewProvider {

    public final CustomEditText eighthEditText;

    public final CustomEditText fifthEditText;

    public final CustomEditText firstEditText;

    public final CustomEditText fourthEditText;

    public final RelativeLayout rootLayout;

    public final ScalingImageView scalingImage;

    public final CustomEditText secondEditText;

    public final CustomEditText seventhEditText;

    public final CustomEditText sixthEditText;

    public final CustomEditText ninthEditText;

    public final CustomEditText tenthEditText;

    public final CustomEditText thirdEditText;

    /**
     * Parameters run first to tenth and then scalingImage; the ten edit texts share one type, so
     * swapped arguments compile and show up only as the wrong field at run time.
     */
    public EditFormBinding2(RelativeLayout rootView,
                            CustomEditText firstEditText,
                            CustomEditText secondEditText,
                            CustomEditText thirdEditText,
                            CustomEditText fourthEditText,
                            CustomEditText fifthEditText,
                            CustomEditText sixthEditText,
                            CustomEditText seventhEditText,
                            CustomEditText eighthEditText,
                            CustomEditText ninthEditText,
                            CustomEditText tenthEditText,
                            ScalingImageView scalingImage) {

        // The assignments follow field declaration order, not the parameter list; each field still
        // receives the argument of the same name.
        this.rootLayout = rootView;
        this.eighthEditText = eighthEditText;
        this.fifthEditText = fifthEditText;
        this.firstEditText = firstEditText;
        this.fourthEditText = fourthEditText;
        this.scalingImage = scalingImage;
        this.secondEditText = secondEditText;
        this.seventhEditText = seventhEditText;
        this.sixthEditText = sixthEditText;
        this.ninthEditText = ninthEditText;
        this.tenthEditText = tenthEditText;
        this.thirdEditText = thirdEditText;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
