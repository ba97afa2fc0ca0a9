package c2;

import androidx.compose.runtime.snapshots.Snapshot;

/** The current thread's state snapshot ({@code a.x()}, null outside any). */
public final class o_2 {
    public static final Current a = new Current();

    private o_2() {
    }

    /** Reads the current thread's snapshot. */
    public static final class Current {
        Current() {
        }

        public h_2 x() {
            return h_2.of(Snapshot.Companion.getCurrentThreadSnapshot());
        }
    }
}
