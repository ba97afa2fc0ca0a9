/*
 * Exposes a read-only view of a HashMap: writes through map throw UnsupportedOperationException,
 * while changes to the original map still show.
 */
package app.json;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReadOnlyMap {
    public final Map map;

    public ReadOnlyMap(HashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }
}
