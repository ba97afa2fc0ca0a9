/*
 * Singleton encoder that writes a TimeWindow as two longs, startMs under field tag 1 and then
 * endMs under tag 2, with descriptors built once in the static block.
 */
package app.telemetry.encoders;

import java.io.IOException;
import java.util.HashMap;

import app.common.StringUtils;
import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.TimeWindow;
import app.proto.ProtoField;
import app.proto.ProtoFieldTag;

public final class TimeWindowEncoder implements ValueEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

    static {
        HashMap map = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        startMsDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map), "startMs");
        HashMap map3 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(2));
        endMsDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map3), "endMs");
    }

    public static final PropertyDescriptor startMsDescriptor;
    public static final PropertyDescriptor endMsDescriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Inputs of other types throw ClassCastException.
        TimeWindow window = (TimeWindow) o;
        EncoderSink sink = (EncoderSink) o1;
        // Values are written as stored, with no check that startMs comes before endMs; a window
        // from 1000 to 2000 writes exactly those two numbers.
        long startMs = window.startMs;
        sink.addLong(startMsDescriptor, startMs);
        long endMs = window.endMs;
        sink.addLong(endMsDescriptor, endMs);
    }
}
