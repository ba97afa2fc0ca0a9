package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;

import app.view.ViewProvider;

/**
 * Holds the views of one media detail screen as final fields set once.
 */
public final class MediaDetailBinding implements ViewProvider {

    public final MediaView mediaView;

    public final LinearLayout rootLayout;

    public final RadioButton radioButton1;

    public final RadioButton radioButton2;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final CustomClickTextView titleTextView;

    public final CustomTextView textView1;

    public final CustomTextView textView10;

    public final CustomTextView textView11;

    public final CustomTextView textView12;

    public final CustomTextView textView13;

    public final CustomTextView textView14;

    public final CustomTextView textView2;

    public final CustomTextView textView3;

    public final CustomTextView textView4;

    public final CustomTextView textView5;

    public final CustomTextView textView6;

    public final CustomTextView textView7;

    public final CustomTextView textView8;

    public final CustomTextView textView9;

    /**
     * The fourteen CustomTextViews are numbered in the order they are passed. Numbers 1 to 5 come
     * before the radio buttons and lists, and 6 to 14 after. A swap among them, between the two
     * RadioButtons, or between the two RecyclerViews still compiles. titleTextView is a
     * CustomClickTextView, so passing it in a numbered slot does not compile.
     */
    public MediaDetailBinding(LinearLayout rootView,
                              CustomClickTextView titleTextView,
                              MediaView mediaView,
                              CustomTextView textView1,
                              CustomTextView textView2,
                              CustomTextView textView3,
                              CustomTextView textView4,
                              CustomTextView textView5,
                              RadioButton radioButton1,
                              RadioButton radioButton2,
                              RecyclerView recyclerView1,
                              RecyclerView recyclerView2,
                              CustomTextView textView6,
                              CustomTextView textView7,
                              CustomTextView textView8,
                              CustomTextView textView9,
                              CustomTextView textView10,
                              CustomTextView textView11,
                              CustomTextView textView12,
                              CustomTextView textView13,
                              CustomTextView textView14) {

        this.rootLayout = rootView;
        this.titleTextView = titleTextView;
        this.mediaView = mediaView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    @Override
    public final View getView() {
        // Returns the LinearLayout root passed first.
        return rootLayout;
    }
}
