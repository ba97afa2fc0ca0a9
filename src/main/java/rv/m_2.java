package rv;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/** List builders. */
public final class m_2 {

    private m_2() {
    }

    /** A new mutable list of {@code items}. */
    @SafeVarargs
    public static <T> ArrayList<T> T(T... items) {
        return new ArrayList<>(CollectionsKt.listOf(items));
    }
}
