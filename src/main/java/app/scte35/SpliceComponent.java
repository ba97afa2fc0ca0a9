/*
 * Pairs a component tag with its UTC splice time, which the parser reads from one byte and four
 * bytes.
 */
package app.scte35;

public final class SpliceComponent {
    public final int componentTag;
    /** The component's {@code utc_splice_time} value. */
    public final long utcSpliceTime;

    public SpliceComponent(int componentTag, long utcSpliceTime) {
        this.componentTag = componentTag;
        this.utcSpliceTime = utcSpliceTime;
    }
}
