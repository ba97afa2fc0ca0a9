/*
 * Singleton encoder whose encode writes nothing: a null value throws NullPointerException and any
 * other value throws ClassCastException, so no value reaches a sink through it.
 */
package app.telemetry.encoders;

import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;

public final class ClientMetricsEncoder implements ValueEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        PropertyDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object o, Object o1) {
        if (o == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
