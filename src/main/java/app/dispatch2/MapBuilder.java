package app.dispatch2;

import app.collect.ClassMap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a ClassMap of a known size, keeping the order in which the entries are put.
 */
public final class MapBuilder {

    private final Map<String, Object> entries;

    public MapBuilder(int expectedSize) {
        // Sized so that expectedSize entries fit without a rehash.
        entries = new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }

    public MapBuilder put(String key, Object value) {
        entries.put(key, value);
        return this;
    }

    public ClassMap build() {
        return new ClassMap(entries);
    }
}
