package androidx.appcompat.widget;

import android.window.OnBackInvokedCallback;

/** A back callback registered with the window's back dispatcher. */
public interface m3_2 extends OnBackInvokedCallback {
}
