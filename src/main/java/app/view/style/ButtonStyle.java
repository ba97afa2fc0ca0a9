package app.view.style;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import app.store.BaseStyle;

/**
 * Per-state backgrounds plus text and font settings. The boxed Integer and Boolean fields and the
 * object fields have no initializer, so each starts as null until assigned.
 */
public final class ButtonStyle extends BaseStyle {

    public Drawable focusedBackground;
    public Drawable disabledBackground;
    public Drawable pressedBackground;
    public Drawable normalBackground;
    public Integer textSize;
    public Integer textColor;
    public Boolean visible;
    public Typeface font;

    public ButtonStyle(final Object context) {
        super(context);
    }
}
