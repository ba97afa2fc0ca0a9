package c1;

import android.util.Range;

/** The video settings asked for; {@code c} the bitrate range. */
public final class l_2 {
    public final Range<Integer> c;

    public l_2(Range<Integer> c) {
        this.c = c;
    }
}
