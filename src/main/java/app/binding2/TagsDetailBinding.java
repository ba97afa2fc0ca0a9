package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds a tag detail screen: four clickable text views, four plain ones, a scaling image, a flow
 * layout and an inner LinearLayout.
 */
public final class TagsDetailBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomClickTextView firstClickTextView;

    @NonNull
    public final CustomClickTextView secondClickTextView;

    @NonNull
    public final CustomClickTextView thirdClickTextView;

    @NonNull
    public final ScalingImageView scalingImageView;

    @NonNull
    public final CustomClickTextView fourthClickTextView;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Clickable text views are split around scalingImageView, with three before it and the fourth
     * after, so arguments must follow this exact order. rootLayout and linearLayout share a type,
     * and swapping them compiles but changes what getView returns.
     */
    public TagsDetailBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomClickTextView firstClickTextView,
            @NonNull CustomClickTextView secondClickTextView,
            @NonNull CustomClickTextView thirdClickTextView,
            @NonNull ScalingImageView scalingImageView,
            @NonNull CustomClickTextView fourthClickTextView,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView,
            @NonNull FlowLayout flowLayout,
            @NonNull LinearLayout linearLayout
    ) {
        this.rootLayout = rootLayout;
        this.firstClickTextView = firstClickTextView;
        this.secondClickTextView = secondClickTextView;
        this.thirdClickTextView = thirdClickTextView;
        this.scalingImageView = scalingImageView;
        this.fourthClickTextView = fourthClickTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.flowLayout = flowLayout;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }
}
