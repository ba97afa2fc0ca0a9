package c2;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A snapshot taken only to report the reads ({@code readObserver}) and writes of a block: its
 * changes are applied when it is disposed ({@code c}), so the block's writes take effect as if no
 * snapshot were there. {@code parent} is the snapshot it was taken in.
 */
public final class b0_2 extends d_2 {
    public final d_2 parent;

    @SuppressWarnings("unchecked")
    public b0_2(d_2 parent, Object readObserver, Object writeObserver, boolean ownsParent, boolean mergeParentObservers) {
        super(Snapshot.Companion.takeMutableSnapshot(
                (Function1<Object, Unit>) readObserver, (Function1<Object, Unit>) writeObserver));
        this.parent = parent;
    }

    @Override
    public void c() {
        ((MutableSnapshot) a).apply();
        a.dispose();
    }
}
