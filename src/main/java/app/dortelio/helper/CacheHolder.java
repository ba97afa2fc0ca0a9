/*
 * Holds one process-wide, mutable map from string keys to long values.
 */
package app.dortelio.helper;

import java.util.HashMap;

public abstract class CacheHolder {

    public static final HashMap<String, Long> cache = new HashMap<>();
}
