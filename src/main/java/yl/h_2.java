package yl;

import android.view.ViewGroup;

/** The size of an extended floating action button: width, height ({@code b}), start ({@code G}) and end ({@code o}) padding, layout params. */
public interface h_2 {
    int getWidth();

    int b();

    int G();

    int o();

    ViewGroup.LayoutParams getLayoutParams();
}
