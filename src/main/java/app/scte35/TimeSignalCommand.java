package app.scte35;

import android.os.Parcel;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

/**
 * A time_signal command: the splice time as a 33-bit PTS and as a playback position.
 */
public final class TimeSignalCommand extends SpliceCommand {
    /** The splice time in 90 kHz ticks, with pts_adjustment applied, or unset. */
    public final long ptsTime;
    /** The splice time as a playback position in microseconds, or unset. */
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Reads a splice_time(): time_specified_flag, then (when set) a 33-bit pts_time, to which
     * ptsAdjustment is added modulo 2^33. Without the flag the time is unset (-9223372036854775807).
     */
    public static long parseSpliceTime(long ptsAdjustment, ParsableByteArray sectionData) {
        long firstByte = sectionData.readUnsignedByte();
        if ((firstByte & 0x80) == 0) {
            return -9223372036854775807L;
        }
        long ptsTime = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
        return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsTime);
        dest.writeLong(playbackPositionUs);
    }
}
