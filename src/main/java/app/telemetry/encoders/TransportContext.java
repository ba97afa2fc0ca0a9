/*
 * Value holding where an event goes: a backend name, a byte payload that may be null, and an
 * EventPriority. It compares and hashes the payload by content and prints it as Base64.
 * withPriority builds copies with another priority through a LanreZaHolder builder, which starts
 * at EventPriority.DEFAULT.
 */
package app.telemetry.encoders;

import android.util.Base64;

import app.details.LanreZaHolder;

import java.util.Arrays;

import app.priority.EventPriority;

public final class TransportContext {
    public TransportContext(String backendName, byte[] payload, EventPriority priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }

    public static LanreZaHolder builder() {
        LanreZaHolder builder = new LanreZaHolder(20, false);
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }

    /**
     * Copies the backend name and payload into a fresh builder and swaps in p0; a null p0 throws
     * NullPointerException with the message "Null priority".
     */
    public final TransportContext withPriority(EventPriority p0) {
        LanreZaHolder lanreZaHolder = TransportContext.builder();
        lanreZaHolder.setBackendName(backendName);
        if (p0 == null) {
            throw new NullPointerException("Null priority");
        } else {
            lanreZaHolder.priority = p0;
            lanreZaHolder.extras = payload;
            return lanreZaHolder.build();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            // equals is called on backendName directly, so it must be non-null; Arrays.equals
            // treats a null payload as equal only to another null payload.
            if (!backendName.equals(transportContext.backendName)) {
                return false;
            } else if (!Arrays.equals(payload, transportContext.payload)) {
                return false;
            } else {
                return priority.equals(transportContext.priority);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the three parts with the 1000003 multiply-and-xor pattern; Arrays.hashCode gives 0
        // for a null payload, which keeps it consistent with equals.
        return (((Arrays.hashCode(payload) ^ ((backendName.hashCode() ^ 1000003) * 1000003)) * 1000003)) ^ priority.hashCode();
    }

    @Override
    public final String toString() {
        byte[] userExtras = payload;
        // Flag 2 is Base64.NO_WRAP, so the encoded payload prints on one line with no line breaks.
        String userExtrasForPrinting = userExtras == null ? "" : Base64.encodeToString(userExtras, 2);
        StringBuilder b = new StringBuilder();
        b.append("TransportContext(").append(backendName);
        return b.append(", ").append(priority)
                .append(", ").append(userExtrasForPrinting)
                .append(")").toString();
    }

    public final String backendName;
    public final byte[] payload;
    public final EventPriority priority;
}
