package i0;

import java.util.Iterator;

/** Failures of casts the shrinker proved could not succeed. */
public final class CastFailures {
    private CastFailures() {
    }

    /** Takes the next element of {@code iterator}, whose type no class of the app has, and returns the cast failure. */
    public static ClassCastException ofNext(Iterator<?> iterator) {
        Object element = iterator.next();
        return new ClassCastException(String.valueOf(element));
    }
}
