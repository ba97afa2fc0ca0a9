/*
 * Singleton encoder for StorageMetrics whose only written field is a nested CacheSizeMetrics,
 * passed to the sink whole under tag 1 and the name storageMetrics. CacheSizeEncoder in this
 * package writes that nested type's two long fields.
 */
package app.telemetry.encoders;

import java.io.IOException;
import java.util.HashMap;

import app.common.StringUtils;
import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.CacheSizeMetrics;
import app.metrics.StorageMetrics;
import app.proto.ProtoField;
import app.proto.ProtoFieldTag;

public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    static {
        HashMap map = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        storageMetricsDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map), "storageMetrics");
    }

    public static final PropertyDescriptor storageMetricsDescriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Inputs of other types throw ClassCastException before the sink is touched.
        StorageMetrics storageMetrics = (StorageMetrics) o;
        EncoderSink sink = (EncoderSink) o1;
        CacheSizeMetrics cacheSizeMetrics = storageMetrics.storageMetrics;
        sink.add(storageMetricsDescriptor, cacheSizeMetrics);
    }
}
