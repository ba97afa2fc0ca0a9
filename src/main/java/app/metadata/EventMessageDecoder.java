/*
 * Decodes one event message: two null-terminated strings, two big-endian longs, then the message
 * bytes up to the buffer's limit, wrapped as a single EventMessage inside a Metadata.
 */
package app.metadata;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.timing.TimedEntry;
import androidx.media3.common.util.ParsableByteArray;

import decoding.Logger2;

public final class EventMessageDecoder extends Logger2 {
    @Override
    public final Metadata decode(TimedEntry tE, ByteBuffer buffer) {
        ParsableByteArray timescale = new ParsableByteArray(buffer.array(), buffer.limit());
        String entry = timescale.readNullTerminatedString();
        // Throws NullPointerException when no bytes remain for the string.
        entry.getClass();
        String schemeAndValue = timescale.readNullTerminatedString();
        schemeAndValue.getClass();
        long durationMs = timescale.readLong();
        long id = timescale.readLong();
        // Copies from the current position to the limit; a limit 3 bytes past the longs yields a
        // 3-byte array.
        byte[] messageData = Arrays.copyOfRange(timescale.getData(), timescale.getPosition(), timescale.limit());
        return new Metadata(new Metadata.Entry[]{new EventMessage(entry, schemeAndValue, durationMs, id, messageData)});
    }
}
