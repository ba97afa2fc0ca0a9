/*
 * Singleton encoder that writes a LogSourceMetrics as its logSource string under field tag 1 and
 * its logEventDropped value under tag 2, using descriptors built once in the static block.
 */
package app.telemetry.encoders;

import java.io.IOException;
import java.util.HashMap;

import app.common.StringUtils;
import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.LogSourceMetrics;
import app.proto.ProtoField;
import app.proto.ProtoFieldTag;

public final class LogSourceEncoder implements ValueEncoder {
    public static final LogSourceEncoder INSTANCE = new LogSourceEncoder();

    static {
        HashMap map = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        logSourceDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map), "logSource");
        HashMap map2 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(2));
        logEventDroppedDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map2), "logEventDropped");
    }

    public static final PropertyDescriptor logSourceDescriptor;
    public static final PropertyDescriptor logEventDroppedDescriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Inputs of other types throw ClassCastException before anything is written.
        LogSourceMetrics logSourceMetrics = (LogSourceMetrics) o;
        EncoderSink sink = (EncoderSink) o1;
        String logSource = logSourceMetrics.logSource;
        sink.add(logSourceDescriptor, logSource);
        // Both values go through add as objects, not addLong, so the sink decides how to write
        // each one.
        sink.add(logEventDroppedDescriptor, logSourceMetrics.logEventDropped);
    }
}
