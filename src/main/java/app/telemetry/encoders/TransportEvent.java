package app.telemetry.encoders;

import java.util.Map;

/**
 * A transport event ready to store and send: its transport name, code, encoded payload, event and
 * uptime times, metadata, product id, and optional name, payload and extension bytes.
 */
public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final ModelHolder encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> autoMetadata;
    public final Integer productId;
    public final String name;
    public final byte[] payload;
    public final byte[] extension;

    public TransportEvent(String transportName, Integer code, ModelHolder encodedPayload, Long eventMillis,
            Long uptimeMillis, Map<String, String> autoMetadata, Integer productId, String name, byte[] payload,
            byte[] extension) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.name = name;
        this.payload = payload;
        this.extension = extension;
    }
}
