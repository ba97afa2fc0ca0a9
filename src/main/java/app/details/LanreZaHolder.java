/*
 * Collects a transport context's fields through a setter and public fields; build checks the
 * required ones and creates the TransportContext.
 */
package app.details;

import app.priority.EventPriority;
import app.telemetry.encoders.TransportContext;

/**
 * A holder whose role is picked by {@code kind}; kind 20 builds a transport context (backend name,
 * extras and priority).
 */
public final class LanreZaHolder {
    public final int kind;
    public String backendName;
    public byte[] extras;
    public EventPriority priority;

    /**
     * flag is accepted but not stored.
     */
    public LanreZaHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public LanreZaHolder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    /**
     * Names every required property that is missing. With neither set, it throws "Missing required
     * properties: backendName priority". extras may stay null.
     */
    public TransportContext build() {
        String missing = "";
        if (backendName == null) {
            missing = missing + " backendName";
        }
        if (priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(backendName, extras, priority);
    }
}
