package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Profile layout with two avatars, two cards, an info layout and six labels.
 */
public final class ProfileBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final CircularImageView avatarA;
    public final CircularImageView avatarB;
    public final LinearLayout infoLayout;
    public final ConstraintLayout leftCard;
    public final ConstraintLayout rightCard;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final CustomTextView labelFive;
    public final CustomTextView labelSix;

    /**
     * The two avatars, the two cards and the six labels are each runs of the same type. A swap
     * compiles but wires the wrong view, so keep the order in step with callers.
     */
    public ProfileBinding2(LinearLayout root,
            CircularImageView avatarA,
            CircularImageView avatarB,
            LinearLayout infoLayout,
            ConstraintLayout leftCard,
            ConstraintLayout rightCard,
            CustomTextView labelOne,
            CustomTextView labelTwo,
            CustomTextView labelThree,
            CustomTextView labelFour,
            CustomTextView labelFive,
            CustomTextView labelSix) {
        this.root = root;
        this.avatarA = avatarA;
        this.avatarB = avatarB;
        this.infoLayout = infoLayout;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    public View getView() {
        return root;
    }
}
