package ranges;

/** The part of a media resource that one segment of a segments.SegmentIndex stands for. */
public class RangedSegment {
}
