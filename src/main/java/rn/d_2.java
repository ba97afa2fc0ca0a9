package rn;

import java.util.LinkedHashSet;
import java.util.Set;

/** A bounded set of keys of the crash reports' user data: at most {@code maxEntries}, each cut to {@code maxLength}. */
public final class d_2 {
    private final int maxEntries;
    private final int maxLength;
    private final Set<String> keys = new LinkedHashSet<>();

    public d_2(int maxEntries, int maxLength) {
        this.maxEntries = maxEntries;
        this.maxLength = maxLength;
    }

    /** Adds {@code key}; true when it was not there yet and there was room. */
    public synchronized boolean b(String key) {
        if (key == null) {
            return false;
        }
        String trimmed = key.trim();
        if (trimmed.length() > maxLength) {
            trimmed = trimmed.substring(0, maxLength);
        }
        if (keys.contains(trimmed) || keys.size() >= maxEntries) {
            return false;
        }
        return keys.add(trimmed);
    }
}
