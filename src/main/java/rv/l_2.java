package rv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Collection helpers. */
public final class l_2 {

    private l_2() {
    }

    /** A read-only copy of {@code items}. */
    public static <T> List<T> v0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** A new mutable list holding {@code items}. */
    public static <T> ArrayList<T> C0(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** The first of {@code items}; throws NoSuchElementException when there is none. */
    public static <T> T q0(List<? extends T> items) {
        return CollectionsKt.first(items);
    }
}
