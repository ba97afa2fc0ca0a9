package c2;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A state snapshot of the UI toolkit (Compose's Snapshot, {@code a}): {@code r} takes a nested
 * snapshot that reports reads, {@code i} makes it current (giving the one it replaced), {@code o}
 * restores that one, {@code c} disposes it.
 */
public class h_2 {
    public final Snapshot a;

    h_2(Snapshot a) {
        this.a = a;
    }

    static h_2 of(Snapshot snapshot) {
        if (snapshot == null) {
            return null;
        }
        return snapshot instanceof MutableSnapshot ? new d_2(snapshot) : new h_2(snapshot);
    }

    @SuppressWarnings("unchecked")
    public h_2 r(Object readObserver) {
        return of(a.takeNestedSnapshot((Function1<Object, Unit>) readObserver));
    }

    public Object i() {
        return a.makeCurrent();
    }

    public static void o(Object previous) {
        Snapshot.Companion.restoreCurrent((Snapshot) previous);
    }

    public void c() {
        a.dispose();
    }
}
