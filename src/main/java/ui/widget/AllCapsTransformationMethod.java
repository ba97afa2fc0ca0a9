/*
 * Single-line transformation that upper-cases the text in the given locale. Converting through
 * toString drops any spans, and a null transformation stays null.
 */
package ui.widget;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence transformation = super.getTransformation(source, view);
        if (transformation != null) {
            return transformation.toString().toUpperCase(locale);
        }
        return null;
    }

}
