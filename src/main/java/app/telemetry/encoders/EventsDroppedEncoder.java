/*
 * Singleton encoder that writes a DroppedEventsCounter as two fields: the dropped-event count as a
 * long under field tag 1, then its DropReason under tag 3. The descriptors are built once in the
 * static block, and no field here uses tag 2.
 */
package app.telemetry.encoders;

import java.io.IOException;
import java.util.HashMap;

import app.common.StringUtils;
import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.DropReason;
import app.metrics.DroppedEventsCounter;
import app.proto.ProtoField;
import app.proto.ProtoFieldTag;

public final class EventsDroppedEncoder implements ValueEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

    static {
        HashMap map = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        eventsDroppedCountDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map), "eventsDroppedCount");
        HashMap map2 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(3));
        reasonDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map2), "reason");
    }

    public static final PropertyDescriptor eventsDroppedCountDescriptor;
    public static final PropertyDescriptor reasonDescriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Inputs of other types throw ClassCastException before anything is written.
        DroppedEventsCounter counter = (DroppedEventsCounter) o;
        EncoderSink sink = (EncoderSink) o1;
        long eventsDroppedCount = counter.eventsDroppedCount;
        sink.addLong(eventsDroppedCountDescriptor, eventsDroppedCount);
        DropReason reason = counter.reason;
        // The reason goes through add rather than addLong, so the sink receives the DropReason
        // object as it is.
        sink.add(reasonDescriptor, reason);
    }
}
