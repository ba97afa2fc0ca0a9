package app.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of hash codes and property maps.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** A map holding the one entry key to value. */
    public static HashMap singletonMap(Class<?> key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** The map, read-only. */
    public static Map toPropertyMap(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /** Adds value to acc, then multiplies by multiplier. */
    public static int mixHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }
}
