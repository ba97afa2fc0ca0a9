package rv;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers. */
public final class ListUtils {

    private ListUtils() {
    }

    /** Removes from {@code list} every item that {@code predicate} accepts; true if any was removed. */
    public static <T> boolean removeIf(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
