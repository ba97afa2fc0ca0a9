/*
 * Element tag for "feed", labelled "Atom" by toString and shared as the static TAG.
 */
package rssparser;

public final class FeedTag extends ElementTag {
    public static final FeedTag TAG = new FeedTag("feed");

    public FeedTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Atom";
    }

    @Override
    public int hashCode() {
        return 1414086042;
    }

    /**
     * All FeedTag instances are equal and hash to the same constant, whatever name they carry.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FeedTag) {
            return true;
        }
        return false;
    }
}
