package app.scte35;

/**
 * One component of a splice_insert command: its tag and splice time, as a PTS and as a playback
 * position (both unset for an immediate splice).
 */
public final class SpliceInsertComponent {
    public final int componentTag;
    public final long componentSplicePts;
    public final long componentSplicePlaybackPositionUs;

    public SpliceInsertComponent(int componentTag, long componentSplicePts, long componentSplicePlaybackPositionUs) {
        this.componentTag = componentTag;
        this.componentSplicePts = componentSplicePts;
        this.componentSplicePlaybackPositionUs = componentSplicePlaybackPositionUs;
    }
}
