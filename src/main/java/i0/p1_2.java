package i0;

import android.util.Range;

import androidx.camera.core.impl.StreamSpec;

/** The camera stream's frame-rate range that means "not given" ({@code p}). */
public final class p1_2 {
    public static final Range<Integer> p = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;

    private p1_2() {
    }
}
