package app.encoding;

import java.io.IOException;

/**
 * Receives the fields of a value being encoded.
 */
public interface EncoderSink {
    EncoderSink add(PropertyDescriptor field, Object value) throws IOException;

    EncoderSink addLong(PropertyDescriptor field, long value) throws IOException;
}
