package pipeline;

import streams.StreamInfo;

/** The primary and secondary streams an output is made from. */
public final class StreamKey {
    public final StreamInfo primary;
    public final StreamInfo secondary;

    public StreamKey(StreamInfo primary, StreamInfo secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
