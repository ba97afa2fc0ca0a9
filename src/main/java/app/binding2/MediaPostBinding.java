package app.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;

/**
 * Holds the views of a media post screen. Text view numbering runs first to fourth, then resumes
 * at fifth after mediaView and the two recycler views, following constructor position.
 */
public final class MediaPostBinding implements ViewProvider {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final CustomEditText editText;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final CustomTextView fifthTextView;

    @NonNull
    public final CustomTextView sixthTextView;

    @NonNull
    public final CustomTextView seventhTextView;

    @NonNull
    public final CustomTextView eighthTextView;

    @NonNull
    public final CustomTextView ninthTextView;

    @NonNull
    public final CustomTextView tenthTextView;

    public MediaPostBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageButton imageButton,
            @NonNull CustomEditText editText,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView,
            @NonNull MediaView mediaView,
            @NonNull RecyclerView firstRecyclerView,
            @NonNull RecyclerView secondRecyclerView,
            @NonNull CustomTextView fifthTextView,
            @NonNull CustomTextView sixthTextView,
            @NonNull CustomTextView seventhTextView,
            @NonNull CustomTextView eighthTextView,
            @NonNull CustomTextView ninthTextView,
            @NonNull CustomTextView tenthTextView
    ) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        this.editText = editText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.mediaView = mediaView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Returns the ConstraintLayout passed first, typed as a plain View.
        return rootLayout;
    }
}
