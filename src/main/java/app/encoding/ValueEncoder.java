package app.encoding;

import java.io.IOException;

/**
 * Writes one value's fields to an EncoderSink.
 */
public interface ValueEncoder {
    void encode(Object value, Object sink) throws IOException;
}
