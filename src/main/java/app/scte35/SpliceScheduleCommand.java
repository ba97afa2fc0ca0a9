/*
 * Holds the events of a splice_schedule command behind a read-only list view and flattens them
 * into a Parcel, each event as a fixed record with a nested list of component times.
 */
package app.scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.Collections;
import java.util.List;

/**
 * A splice_schedule command: the scheduled splice events (ScheduledEvent), in stream order.
 */
public final class SpliceScheduleCommand extends SpliceCommand {
    public final List events;

    public SpliceScheduleCommand(List events) {
        this.events = Collections.unmodifiableList(events);
    }

    /** Writes each event in the order ScheduledEvent(Parcel) reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An empty schedule writes only the count 0; a reader loops that many times over event
        // records.
        dest.writeInt(events.size());
        for (Object item : events) {
            ScheduledEvent event = (ScheduledEvent) item;
            dest.writeLong(event.eventId);
            dest.writeByte((byte) (event.cancelled ? 1 : 0));
            dest.writeByte((byte) (event.outOfNetwork ? 1 : 0));
            dest.writeByte((byte) (event.programSplice ? 1 : 0));
            // The component count comes before the component pairs of int tag and long UTC time,
            // and the event's own UTC time follows them, so it is read after the components.
            dest.writeInt(event.components.size());
            for (Object c : event.components) {
                SpliceComponent component = (SpliceComponent) c;
                dest.writeInt(component.componentTag);
                dest.writeLong(component.utcSpliceTime);
            }
            dest.writeLong(event.utcSpliceTime);
            dest.writeByte((byte) (event.autoReturn ? 1 : 0));
            dest.writeLong(event.breakDuration);
            dest.writeInt(event.uniqueProgramId);
            dest.writeInt(event.availNum);
            dest.writeInt(event.availsExpected);
        }
    }
}
