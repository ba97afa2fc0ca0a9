package ac;

import kotlin.jvm.functions.Function0;

/**
 * A lazily computed value of a library's own code, picked by {@code kind}. The libraries compute
 * these values themselves; none of the kinds is available to the app, so asking for one fails.
 */
public final class d_2 implements Function0<Object> {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("library value " + kind + " is not available");
    }
}
