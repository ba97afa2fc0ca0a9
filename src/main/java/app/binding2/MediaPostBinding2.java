/*
 * Plain holder for a ConstraintLayout screen with a back button, title, avatar and subtitle, three
 * media views (pager, grid and thumb), a radio group with one radio button, an edit text, text and
 * click-text views, seven images and two dividers. Every reference arrives through the
 * constructor; there is no inflate or bind, so nothing here checks that a view is non-null.
 * getView returns the root, and all other views are public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomRadioButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;
import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

public final class MediaPostBinding2 implements ViewProvider {

    public final ConstraintLayout rootLayout;

    public final ImageButton backButton;

    public final CustomClickTextView titleText;

    public final CircularImageView avatarImage;

    public final CustomClickTextView subtitleText;

    public final PagerMediaView pagerMedia;

    public final CustomGridMediaView gridMedia;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final LinearLayout layout3;

    public final CustomClickTextView clickText1;

    public final CustomClickTextView clickText2;

    public final CustomClickTextView clickText3;

    public final CustomClickTextView clickText4;

    public final CustomTextView textView1;

    public final CustomTextView textView2;

    public final CustomTextView textView3;

    public final ThumbMediaView thumbMedia;

    public final RadioGroup radioGroup;

    public final CustomRadioButton radioButton;

    public final CustomEditText editText;

    /**
     * divider1 and divider2 are typed as plain View, so only View methods are available on them.
     */
    public final View divider1;

    public final ImageView image1;

    public final ImageView image2;

    public final View divider2;

    public final CustomClickTextView clickText5;

    public final ImageView image3;

    public final CustomClickTextView clickText6;

    public final ImageView image4;

    public final ImageView image5;

    public final ImageView image6;

    public final ImageView image7;

    /**
     * Argument order differs from field order: image1 follows titleText, image2 to image7 follow
     * avatarImage, the media views come as grid, pager, thumb, and the dividers come last. Eight
     * parameters are CustomClickTextView, so swapping two of them compiles and stores the wrong
     * view.
     */
    public MediaPostBinding2(ConstraintLayout rootLayout, ImageButton backButton,
        CustomClickTextView titleText, ImageView image1, CircularImageView avatarImage,
        ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6,
        ImageView image7, CustomClickTextView subtitleText, CustomGridMediaView gridMedia,
        PagerMediaView pagerMedia, ThumbMediaView thumbMedia, LinearLayout layout1,
        LinearLayout layout2, LinearLayout layout3, CustomEditText editText,
        CustomRadioButton radioButton, CustomClickTextView clickText1, RadioGroup radioGroup,
        CustomClickTextView clickText2, CustomClickTextView clickText3, CustomTextView textView1,
        CustomTextView textView2, CustomTextView textView3, CustomClickTextView clickText4,
        CustomClickTextView clickText5, CustomClickTextView clickText6, View divider1, View divider2) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.image1 = image1;
        this.avatarImage = avatarImage;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.subtitleText = subtitleText;
        this.gridMedia = gridMedia;
        this.pagerMedia = pagerMedia;
        this.thumbMedia = thumbMedia;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.editText = editText;
        this.radioButton = radioButton;
        this.clickText1 = clickText1;
        this.radioGroup = radioGroup;
        this.clickText2 = clickText2;
        this.clickText3 = clickText3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.clickText4 = clickText4;
        this.clickText5 = clickText5;
        this.clickText6 = clickText6;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
