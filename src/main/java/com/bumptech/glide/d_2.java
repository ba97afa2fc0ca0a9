package com.bumptech.glide;

import android.graphics.ColorFilter;
import android.widget.TextView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.widget.TextViewCompat;

import kotlin.reflect.KClass;

/** Colour filters, text appearances and class names that the screens apply. */
public final class d_2 {

    private d_2() {
    }

    /** A filter that tints a drawable (a spinner's background) in {@code color}. */
    public static ColorFilter i(int color) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP);
    }

    /** Applies the text appearance style {@code resId} to {@code textView}. */
    public static void C(TextView textView, int resId) {
        TextViewCompat.setTextAppearance(textView, resId);
    }

    /** The qualified name of {@code kClass}, as error messages name a view model class. */
    public static String m(KClass<?> kClass) {
        return kClass.getQualifiedName();
    }
}
