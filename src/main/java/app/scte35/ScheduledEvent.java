package app.scte35;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One event of a splice_schedule command; unset times and durations hold -9223372036854775807.
 */
public final class ScheduledEvent {
    /** The value of the {@code splice_event_id}. */
    public final long eventId;
    /** The value of the {@code splice_event_cancel_indicator} flag. */
    public final boolean cancelled;
    /** The value of the {@code out_of_network_indicator} flag. */
    public final boolean outOfNetwork;
    /** The value of the {@code program_splice_flag}. */
    public final boolean programSplice;
    /**
     * An unmodifiable list of the component splice times. The list is empty if {@link #programSplice}
     * or {@link #cancelled} is true.
     */
    public final List components;
    /**
     * The value of the {@code utc_splice_time} field if {@link #programSplice} is true, otherwise
     * unset.
     */
    public final long utcSpliceTime;
    /** Whether auto return following a break is active. */
    public final boolean autoReturn;
    /** The break duration in microseconds, or unset if the duration is unspecified. */
    public final long breakDuration;
    /** The value of the {@code unique_program_id} field. */
    public final int uniqueProgramId;
    /** The value of the {@code avail_num} field. */
    public final int availNum;
    /** The value of the {@code avails_expected} field. */
    public final int availsExpected;

    public ScheduledEvent(
            long eventId,
            boolean cancelled,
            boolean outOfNetwork,
            boolean programSplice,
            ArrayList components,
            long utcSpliceTime,
            boolean autoReturn,
            long breakDuration,
            int uniqueProgramId,
            int availNum,
            int availsExpected) {
        this.eventId = eventId;
        this.cancelled = cancelled;
        this.outOfNetwork = outOfNetwork;
        this.programSplice = programSplice;
        // The list is wrapped, not copied, so later changes to the passed list show through.
        this.components = Collections.unmodifiableList(components);
        this.utcSpliceTime = utcSpliceTime;
        this.autoReturn = autoReturn;
        this.breakDuration = breakDuration;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * Fields are read in a fixed order that whatever wrote the Parcel must match; each component
     * is an int tag then a long time.
     */
    public ScheduledEvent(Parcel in) {
        this.eventId = in.readLong();
        // Any byte other than 1 reads as false.
        this.cancelled = in.readByte() == 1;
        this.outOfNetwork = in.readByte() == 1;
        this.programSplice = in.readByte() == 1;
        int componentCount = in.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList components = new ArrayList<>(componentCount);
        for (int i = 0; i < componentCount; i++) {
            components.add(new SpliceComponent(in.readInt(), in.readLong()));
        }
        this.components = Collections.unmodifiableList(components);
        this.utcSpliceTime = in.readLong();
        this.autoReturn = in.readByte() == 1;
        this.breakDuration = in.readLong();
        this.uniqueProgramId = in.readInt();
        this.availNum = in.readInt();
        this.availsExpected = in.readInt();
    }
}
