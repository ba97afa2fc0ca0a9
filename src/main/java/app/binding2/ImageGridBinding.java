/*
 * Plain holder for a LinearLayout root with eight RectangleImageView, four ImageView, four
 * ConstraintLayout and four CustomClickTextView references, all passed in directly; it has no
 * inflate or bind. The fields are declared interleaved, but the constructor takes them grouped by
 * type, so field order is no guide to argument order.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

public final class ImageGridBinding implements ViewProvider {

    public final LinearLayout rootLayout;

    public final RectangleImageView rectangleImage1;

    public final ImageView image1;

    public final CustomClickTextView clickText1;

    public final RectangleImageView rectangleImage2;

    public final ImageView image2;

    public final CustomClickTextView clickText2;

    public final RectangleImageView rectangleImage3;

    public final ImageView image3;

    public final CustomClickTextView clickText3;

    public final RectangleImageView rectangleImage4;

    public final ConstraintLayout constraintLayout1;

    public final CustomClickTextView clickText4;

    public final ImageView image4;

    public final RectangleImageView rectangleImage5;

    public final ConstraintLayout constraintLayout2;

    public final RectangleImageView rectangleImage6;

    public final ConstraintLayout constraintLayout3;

    public final RectangleImageView rectangleImage7;

    public final ConstraintLayout constraintLayout4;

    public final RectangleImageView rectangleImage8;

    /**
     * Arguments come as rectangleImage1 to 4, image1 to 4, constraintLayout1 to 4, rectangleImage5
     * to 8, then clickText1 to 4. rectangleImage4 and rectangleImage5 are eight arguments apart,
     * and same-type arguments swapped anywhere compile without error.
     */
    public ImageGridBinding(LinearLayout rootLayout, RectangleImageView rectangleImage1,
        RectangleImageView rectangleImage2, RectangleImageView rectangleImage3,
        RectangleImageView rectangleImage4, ImageView image1, ImageView image2, ImageView image3,
        ImageView image4, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
        RectangleImageView rectangleImage5, RectangleImageView rectangleImage6,
        RectangleImageView rectangleImage7, RectangleImageView rectangleImage8,
        CustomClickTextView clickText1, CustomClickTextView clickText2,
        CustomClickTextView clickText3, CustomClickTextView clickText4) {
        this.rootLayout = rootLayout;
        this.rectangleImage1 = rectangleImage1;
        this.rectangleImage2 = rectangleImage2;
        this.rectangleImage3 = rectangleImage3;
        this.rectangleImage4 = rectangleImage4;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.rectangleImage5 = rectangleImage5;
        this.rectangleImage6 = rectangleImage6;
        this.rectangleImage7 = rectangleImage7;
        this.rectangleImage8 = rectangleImage8;
        this.clickText1 = clickText1;
        this.clickText2 = clickText2;
        this.clickText3 = clickText3;
        this.clickText4 = clickText4;
    }

    @Override
    public final View getView() {
        // Only the root comes through getView; every other view is reached through its public
        // field.
        return rootLayout;
    }
}
