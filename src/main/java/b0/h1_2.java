package b0;

import kotlin.jvm.functions.Function1;

/**
 * Reads the rows of a query of the event store ({@code kind} 3: the dropped-event counts of the
 * metrics, into {@code map} and {@code builder} of {@code store}). Reading them is the transport
 * library's own step and is not available here, so applying it fails.
 */
public final class h1_2 implements Function1<Object, Object> {
    public final Object store;
    public final Object map;
    public final Object builder;
    public final int kind;

    public h1_2(Object store, Object map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cursor) {
        throw new UnsupportedOperationException("event store query " + kind + " is not available");
    }
}
