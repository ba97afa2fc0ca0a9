package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;

/**
 * The root is a ScrollView and is what getView returns. The fields interleave twelve
 * RelativeLayouts with twenty-four CustomTextViews and two click texts.
 */
public final class DetailsBinding implements ViewProvider {

    public final ScrollView scrollView;

    public final MediaView mediaView;

    public final CustomTextView textView1;

    public final RelativeLayout relativeLayout1;

    public final CustomTextView textView2;

    public final RelativeLayout relativeLayout2;

    public final CustomTextView textView3;

    public final CustomTextView textView4;

    public final RelativeLayout relativeLayout3;

    public final CustomTextView textView5;

    public final CustomTextView textView6;

    public final RelativeLayout relativeLayout4;

    public final CustomTextView textView7;

    public final CustomTextView textView8;

    public final RelativeLayout relativeLayout5;

    public final CustomTextView textView9;

    public final CustomTextView textView10;

    public final RelativeLayout relativeLayout6;

    public final CustomTextView textView11;

    public final CustomTextView textView12;

    public final RelativeLayout relativeLayout7;

    public final CustomTextView textView13;

    public final CustomClickTextView clickText1;

    public final RelativeLayout relativeLayout8;

    public final CustomTextView textView14;

    public final CustomTextView textView15;

    public final RelativeLayout relativeLayout9;

    public final CustomTextView textView16;

    public final CustomClickTextView clickText2;

    public final RelativeLayout relativeLayout10;

    public final CustomTextView textView17;

    public final CustomTextView textView18;

    public final RelativeLayout relativeLayout11;

    public final CustomTextView textView19;

    public final CustomTextView textView20;

    public final RelativeLayout relativeLayout12;

    public final CustomTextView textView21;

    public final CustomTextView textView22;

    public final CustomTextView textView23;

    public final CustomTextView textView24;

    /**
     * Takes all twelve RelativeLayouts first, then mediaView, then textView1 to textView24 in
     * order, then both click texts, whereas the fields interleave them. With twenty-four
     * same-typed text parameters, position alone decides which field gets which view. An
     * off-by-one at a call site compiles and shifts every later text by one.
     */
    public DetailsBinding(ScrollView scrollView, RelativeLayout relativeLayout1,
        RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
        RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
        RelativeLayout relativeLayout8, RelativeLayout relativeLayout9,
        RelativeLayout relativeLayout10, RelativeLayout relativeLayout11,
        RelativeLayout relativeLayout12, MediaView mediaView, CustomTextView textView1,
        CustomTextView textView2, CustomTextView textView3, CustomTextView textView4,
        CustomTextView textView5, CustomTextView textView6, CustomTextView textView7,
        CustomTextView textView8, CustomTextView textView9, CustomTextView textView10,
        CustomTextView textView11, CustomTextView textView12, CustomTextView textView13,
        CustomTextView textView14, CustomTextView textView15, CustomTextView textView16,
        CustomTextView textView17, CustomTextView textView18, CustomTextView textView19,
        CustomTextView textView20, CustomTextView textView21, CustomTextView textView22,
        CustomTextView textView23, CustomTextView textView24, CustomClickTextView clickText1,
        CustomClickTextView clickText2) {
        this.scrollView = scrollView;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.mediaView = mediaView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.clickText1 = clickText1;
        this.clickText2 = clickText2;
    }

    /**
     * Returns scrollView; the RelativeLayouts and texts are reached through their fields.
     */
    @Override
    public final View getView() {
        return scrollView;
    }
}
