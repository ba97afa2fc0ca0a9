package s1;

import androidx.collection.ArrayMap;

/** A small array-backed map (androidx.collection.ArrayMap) of the given initial capacity. */
public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2(int capacity) {
        super(capacity);
    }
}
