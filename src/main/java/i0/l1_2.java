package i0;

import java.util.Iterator;

/** Failures of casts the shrinker proved could not succeed. */
public final class l1_2 {
    private l1_2() {
    }

    /** Takes the next element of {@code iterator}, whose type no class of the app has, and returns the cast failure. */
    public static ClassCastException e(Iterator<?> iterator) {
        Object element = iterator.next();
        return new ClassCastException(String.valueOf(element));
    }
}
