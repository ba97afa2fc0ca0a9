package segments;

import ranges.RangedSegment;

/**
 * An index of the segments of a media stream: which segments exist, when each starts, how long
 * it lasts and which part of the resource it stands for. Segment numbers and times are longs.
 */
public interface SegmentIndex {
    /** Whether the index is fixed (its segments are listed explicitly). */
    boolean isFixed();

    long firstSegment();

    RangedSegment rangeOf(long segment);

    long startTimeOf(long segment);

    long durationOf(long segment, long periodDuration);

    long firstAvailableSegment(long periodDuration, long now);

    long nextAvailableTime(long periodDuration, long now);

    long segmentCount(long periodDuration);

    long availableSegmentCount(long periodDuration, long now);

    /** The number of the segment holding the given time. */
    long segmentAt(long time, long periodDuration);
}
