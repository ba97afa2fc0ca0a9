/*
 * Singleton encoder that writes a CacheSizeMetrics to an EncoderSink as two longs:
 * currentCacheSizeBytes under field tag 1, then maxCacheSizeBytes under tag 2. Both descriptors
 * are built once in the static block and shared by every encode call.
 */
package app.telemetry.encoders;

import java.io.IOException;
import java.util.HashMap;

import app.common.StringUtils;
import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.CacheSizeMetrics;
import app.proto.ProtoField;
import app.proto.ProtoFieldTag;

public final class CacheSizeEncoder implements ValueEncoder {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

    static {
        // INSTANCE is constructed before this block assigns the descriptors, which works because
        // construction reads neither of them.
        HashMap map = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        currentCacheSizeDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map), "currentCacheSizeBytes");
        HashMap map3 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(2));
        maxCacheSizeDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map3), "maxCacheSizeBytes");
    }

    public static final PropertyDescriptor currentCacheSizeDescriptor;
    public static final PropertyDescriptor maxCacheSizeDescriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Passing anything other than a CacheSizeMetrics and an EncoderSink throws
        // ClassCastException.
        CacheSizeMetrics metrics = (CacheSizeMetrics) o;
        EncoderSink sink = (EncoderSink) o1;
        long currentCacheSize = metrics.currentCacheSizeBytes;
        sink.addLong(currentCacheSizeDescriptor, currentCacheSize);
        long maxCacheSize = metrics.maxCacheSizeBytes;
        sink.addLong(maxCacheSizeDescriptor, maxCacheSize);
    }
}
