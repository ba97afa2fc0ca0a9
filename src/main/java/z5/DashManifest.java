package z5;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A DASH manifest: whether it is dynamic ({@code d}), its publish time ({@code h}), UTC timing
 * ({@code i}), location ({@code k}) and periods ({@code m}, one by {@link #a(int)}).
 */
public class DashManifest {
    public boolean d;
    public long h;
    public Timing i;
    public Uri k;
    public final List<Period> m = new ArrayList<>();

    public Period a(int index) {
        return m.get(index);
    }

    /** A period of the manifest, starting at {@code b}. */
    public static final class Period {
        public long b;
    }

    /** The manifest's UTC timing: its scheme ({@code L}) and value ({@code M}). */
    public static final class Timing {
        public Object L;
        public Object M;
    }
}
