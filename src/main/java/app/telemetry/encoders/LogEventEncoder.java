/*
 * Singleton encoder for a DroppedEventsRecord that writes its time window, per-source metrics,
 * global metrics and app namespace under field tags 1 to 4, in that order. Each value goes to the
 * sink through add as a whole object. TimeWindowEncoder in this package lays out a TimeWindow's
 * own fields. The four descriptors are built once in the static block.
 */
package app.telemetry.encoders;

import java.io.IOException;
import java.util.HashMap;

import app.common.StringUtils;
import app.encoding.EncoderSink;
import app.encoding.PropertyDescriptor;
import app.encoding.ValueEncoder;
import app.metrics.DroppedEventsRecord;
import app.metrics.TimeWindow;
import app.proto.ProtoField;
import app.proto.ProtoFieldTag;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Each descriptor pairs a property name with a one-entry map from ProtoField to its tag,
        // so tags 1 to 4 follow the order of the writes in encode.
        HashMap map = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(1));
        windowDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map), "window");
        HashMap map2 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(2));
        logSourceMetricsDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map2), "logSourceMetrics");
        HashMap map3 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(3));
        globalMetricsDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map3), "globalMetrics");
        HashMap map4 = StringUtils.singletonMap(ProtoField.class, new ProtoFieldTag(4));
        appNamespaceDescriptor = new PropertyDescriptor(StringUtils.toPropertyMap(map4), "appNamespace");
    }

    public static final PropertyDescriptor windowDescriptor;
    public static final PropertyDescriptor logSourceMetricsDescriptor;
    public static final PropertyDescriptor globalMetricsDescriptor;
    public static final PropertyDescriptor appNamespaceDescriptor;

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // A record of another type throws ClassCastException here.
        DroppedEventsRecord droppedEventsRecord = (DroppedEventsRecord) o;
        EncoderSink sink = (EncoderSink) o1;
        TimeWindow window = droppedEventsRecord.window;
        sink.add(windowDescriptor, window);
        sink.add(logSourceMetricsDescriptor, droppedEventsRecord.logSourceMetrics);
        sink.add(globalMetricsDescriptor, droppedEventsRecord.globalMetrics);
        sink.add(appNamespaceDescriptor, droppedEventsRecord.appNamespace);
    }
}
