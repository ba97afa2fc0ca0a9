/*
 * Re-exports the generated styleable arrays and their attribute indexes as constants of this
 * package. An array such as BarChart is what obtainStyledAttributes takes, and each matching
 * BarChart_* index is a position in that array and in the TypedArray it returns. So each index is
 * valid only with its own array. Every field is a copy of the like-named R.styleable field, read
 * when this class initializes.
 */
package app.di;

import au.com.dortelio.R;

/**
 * The styleable arrays and attribute indexes of the app's custom views (DrawableEditText, BarChart,
 * CircularImageView), as declared in res/values/attrs.xml; the values are the generated R's.
 */
public final class StyleableIds {
    /**
     * Private so the class holds only its static fields and is never instantiated.
     */
    private StyleableIds() {
    }

    /**
     * Holds the same array object as R.styleable.BarChart, not a copy, so the BarChart_* indexes
     * below point into it.
     */
    public static final int[] BarChart = R.styleable.BarChart;
    public static final int BarChart_bar_color = R.styleable.BarChart_bar_color;
    public static final int BarChart_bar_max_value = R.styleable.BarChart_bar_max_value;
    public static final int BarChart_bar_show_animation = R.styleable.BarChart_bar_show_animation;
    public static final int BarChart_bar_show_auto_color = R.styleable.BarChart_bar_show_auto_color;
    public static final int BarChart_bar_show_value = R.styleable.BarChart_bar_show_value;
    public static final int BarChart_bar_spaces = R.styleable.BarChart_bar_spaces;
    public static final int BarChart_bar_text_color = R.styleable.BarChart_bar_text_color;
    public static final int BarChart_bar_text_size = R.styleable.BarChart_bar_text_size;
    public static final int BarChart_bar_type = R.styleable.BarChart_bar_type;
    public static final int BarChart_bar_width = R.styleable.BarChart_bar_width;
    /**
     * The CircularImageView_* indexes below work only with this array.
     */
    public static final int[] CircularImageView = R.styleable.CircularImageView;
    public static final int CircularImageView_border_color = R.styleable.CircularImageView_border_color;
    public static final int CircularImageView_border_overlay = R.styleable.CircularImageView_border_overlay;
    public static final int CircularImageView_border_width = R.styleable.CircularImageView_border_width;
    /**
     * The DrawableEditText_* indexes below work only with this array.
     */
    public static final int[] DrawableEditText = R.styleable.DrawableEditText;
    /**
     * The android_ prefix marks a framework attribute listed in this styleable. Its value is read
     * from the TypedArray at this index like the custom ones.
     */
    public static final int DrawableEditText_android_inputType = R.styleable.DrawableEditText_android_inputType;
    public static final int DrawableEditText_android_maxLength = R.styleable.DrawableEditText_android_maxLength;
    public static final int DrawableEditText_android_padding = R.styleable.DrawableEditText_android_padding;
    public static final int DrawableEditText_drawableEnd = R.styleable.DrawableEditText_drawableEnd;
    public static final int DrawableEditText_drawablePadding = R.styleable.DrawableEditText_drawablePadding;
    public static final int DrawableEditText_drawableStart = R.styleable.DrawableEditText_drawableStart;
    public static final int DrawableEditText_hintColor = R.styleable.DrawableEditText_hintColor;
    public static final int DrawableEditText_isCursorPrimary = R.styleable.DrawableEditText_isCursorPrimary;
    public static final int DrawableEditText_text = R.styleable.DrawableEditText_text;
    public static final int DrawableEditText_textColor = R.styleable.DrawableEditText_textColor;
    public static final int DrawableEditText_textHint = R.styleable.DrawableEditText_textHint;
    public static final int DrawableEditText_textSize = R.styleable.DrawableEditText_textSize;
}
