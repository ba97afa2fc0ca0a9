/*
 * Runs LogEventEncoder over a full DroppedEventsRecord and checks that each field lands under its
 * proto tag. ProtoSink renders what the encoders add as text. For nested metric types it recurses
 * into the matching encoder from ENCODERS, so one string shows the whole tree of tags and values.
 */
package app.telemetry.encoders;

import static org.junit.Assert.assertEquals;

import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.CacheSizeMetrics;
import app.metrics.DropReason;
import app.metrics.DroppedEventsCounter;
import app.metrics.DroppedEventsRecord;
import app.metrics.LogSourceMetrics;
import app.metrics.StorageMetrics;
import app.metrics.TimeWindow;
import app.proto.ProtoField;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LogEventEncoderTest {
    /**
     * Types the sink treats as nested messages: a value of one of these classes is encoded by
     * recursion instead of being printed.
     */
    private static final Map<Class<?>, ValueEncoder> ENCODERS = Map.of(
            DroppedEventsRecord.class, LogEventEncoder.INSTANCE,
            TimeWindow.class, TimeWindowEncoder.INSTANCE,
            LogSourceMetrics.class, LogSourceEncoder.INSTANCE,
            DroppedEventsCounter.class, EventsDroppedEncoder.INSTANCE,
            StorageMetrics.class, StorageMetricsEncoder.INSTANCE,
            CacheSizeMetrics.class, CacheSizeEncoder.INSTANCE);

    /** Writes "tag=value", nests "tag{...}" for values with an encoder, and repeats a field per list item. */
    private static final class ProtoSink implements EncoderSink {
        final StringBuilder out = new StringBuilder();

        @Override
        public EncoderSink add(PropertyDescriptor field, Object value) throws IOException {
            // The tag comes from the ProtoField annotation on the field's descriptor.
            int tag = ((ProtoField) field.getProperty(ProtoField.class)).tag();
            // A list repeats the same tag once per item, e.g. each LogSourceMetrics becomes its
            // own 2{...}.
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    add(field, item);
                }
            } else if (ENCODERS.containsKey(value.getClass())) {
                out.append(tag).append('{');
                ENCODERS.get(value.getClass()).encode(value, this);
                out.append("} ");
            } else {
                out.append(tag).append('=').append(value).append(' ');
            }
            return this;
        }

        @Override
        public EncoderSink addLong(PropertyDescriptor field, long value) throws IOException {
            return add(field, value);
        }
    }

    @Test
    public void encodesClientMetricsFieldsUnderTheirTags() throws IOException {
        DroppedEventsRecord record = new DroppedEventsRecord(new TimeWindow(10, 20),
                List.of(new LogSourceMetrics("src", List.of(new DroppedEventsCounter(3, DropReason.CACHE_FULL)))),
                new StorageMetrics(new CacheSizeMetrics(100, 1000)), "ns");
        ProtoSink sink = new ProtoSink();
        LogEventEncoder.INSTANCE.encode(record, sink);
        // Trace: the window is tag 1 with 10 and 20, sources are tag 2 with the name and its
        // counters, storage is tag 3 wrapping cache values 100 and 1000, and the namespace is tag
        // 4. The counter shows tags 1 and 3 only, so its drop reason is under tag 3.
        assertEquals("1{1=10 2=20 } 2{1=src 2{1=3 3=CACHE_FULL } } 3{1{1=100 2=1000 } } 4=ns ", sink.out.toString());
        // Descriptor names are checked separately, since the sink reads only tags.
        assertEquals("appNamespace", LogEventEncoder.appNamespaceDescriptor.name);
        assertEquals("eventsDroppedCount", EventsDroppedEncoder.eventsDroppedCountDescriptor.name);
    }
}
