package c2;

import androidx.compose.runtime.snapshots.Snapshot;

/** A state snapshot whose states can be changed (Compose's MutableSnapshot). */
public class d_2 extends h_2 {
    d_2(Snapshot a) {
        super(a);
    }
}
