/*
 * Holds the parsed fields of one splice_insert command and writes them into a Parcel field by
 * field, in a fixed order that any reader has to mirror exactly; the component list is kept behind
 * a read-only view.
 */
package app.scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.Collections;
import java.util.List;

/**
 * A splice_insert command: one splice event, program-wide or per component, with its times, break
 * duration and avail numbers. Unset times and durations hold -9223372036854775807.
 */
public final class SpliceInsertCommand extends SpliceCommand {
    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    /** The component splices (SpliceInsertComponent); empty for program-wide or cancelled splices. */
    public final List componentSpliceList;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    public SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator,
            boolean programSpliceFlag, boolean spliceImmediateFlag, long programSplicePts,
            long programSplicePlaybackPositionUs, List componentSpliceList, boolean autoReturn, long breakDurationUs,
            int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        this.spliceImmediateFlag = spliceImmediateFlag;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // Wraps the given list in a read-only view, so the field cannot be used to change it; a
        // null argument throws NullPointerException.
        this.componentSpliceList = Collections.unmodifiableList(componentSpliceList);
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(spliceEventId);
        // Each boolean goes as one byte, 1 for true and 0 for false, so a reader takes one byte
        // per flag.
        dest.writeByte((byte) (spliceEventCancelIndicator ? 1 : 0));
        dest.writeByte((byte) (outOfNetworkIndicator ? 1 : 0));
        dest.writeByte((byte) (programSpliceFlag ? 1 : 0));
        dest.writeByte((byte) (spliceImmediateFlag ? 1 : 0));
        // Unset times are written as the raw -9223372036854775807 rather than skipped, so the
        // layout stays the same for every command.
        dest.writeLong(programSplicePts);
        dest.writeLong(programSplicePlaybackPositionUs);
        // The count goes first so a reader knows how many component records follow; for example,
        // two components write 2, then tag, PTS and playback position twice.
        dest.writeInt(componentSpliceList.size());
        for (Object item : componentSpliceList) {
            // Every element must be a SpliceInsertComponent; any other type fails here with
            // ClassCastException.
            SpliceInsertComponent component = (SpliceInsertComponent) item;
            dest.writeInt(component.componentTag);
            dest.writeLong(component.componentSplicePts);
            dest.writeLong(component.componentSplicePlaybackPositionUs);
        }
        dest.writeByte((byte) (autoReturn ? 1 : 0));
        dest.writeLong(breakDurationUs);
        dest.writeInt(uniqueProgramId);
        dest.writeInt(availNum);
        dest.writeInt(availsExpected);
    }
}
