package app.timing;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * {@link DecoderInputBuffer} that also carries an elapsed milliseconds value.
 */
public final class TimedEntry extends DecoderInputBuffer {

    /**
     * Starts at 0 and is never set by the constructor; callers fill it in.
     */
    public long elapsedMillis;

    /**
     * Only baseInstantMs goes to the superclass.
     */
    public TimedEntry(int baseInstantMs) {
        super(baseInstantMs);
    }
}
