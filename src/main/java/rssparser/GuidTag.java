/*
 * Element tag for "guid" with the display label "Guid", exposed as TAG.
 */
package rssparser;

public final class GuidTag extends ElementTag {
    public static final GuidTag TAG = new GuidTag("guid");

    public GuidTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Guid";
    }

    @Override
    public int hashCode() {
        return -1313415072;
    }

    /**
     * Compares by class only; the fixed hashCode keeps every equal instance at the same hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GuidTag) {
            return true;
        }
        return false;
    }
}
