package decoding;

import androidx.media3.common.Metadata;

import app.timing.TimedEntry;

import java.nio.ByteBuffer;

/**
 * Base of a metadata decoder: turns the bytes of one timed entry into Metadata.
 */
public abstract class Logger2 {
    public abstract Metadata decode(TimedEntry inputBuffer, ByteBuffer buffer);
}
