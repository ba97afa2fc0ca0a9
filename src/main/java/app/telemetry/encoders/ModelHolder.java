/*
 * Holds an event's payload encoding together with its bytes, refusing null for either when it is
 * built.
 */
package app.telemetry.encoders;

import transport.PayloadEncoding;

/** An event's encoded payload: its encoding and bytes. */
public final class ModelHolder {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public ModelHolder(PayloadEncoding encoding, byte[] bytes) {
        // Both checks run before any field is set, so a holder with a null part never exists.
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
