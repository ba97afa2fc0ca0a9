package android.support.v4.media.session;

import android.view.ViewGroup;
import androidx.tracing.Trace;
import dagger.hilt.EntryPoints;

/** Small helpers: font style comparison, layout suppression, trace sections and Hilt entry points. */
public final class h_2 {

    private h_2() {
    }

    /** Whether two font style values are the same style. */
    public static boolean g(int style, int other) {
        return style == other;
    }

    /** Suppresses (or resumes) layout passes of {@code group}, as during a running animation. */
    public static void d(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }

    /** Whether app tracing is on. */
    public static boolean n() {
        return Trace.isEnabled();
    }

    /** {@code label} cut to the 127 characters that a trace section name may have. */
    public static String z(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    /** The entry point {@code entryPoint} of the Hilt {@code component}. */
    public static <T> T i(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }
}
