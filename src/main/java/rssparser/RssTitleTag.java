/*
 * Second element tag for "title", labelled "Title" exactly like AtomTitleTag.
 */
package rssparser;

public final class RssTitleTag extends ElementTag {
    public static final RssTitleTag TAG = new RssTitleTag("title");

    public RssTitleTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Title";
    }

    @Override
    public int hashCode() {
        return -1485798380;
    }

    /**
     * Equality checks the class, so this never equals AtomTitleTag and keeps its own constant
     * hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RssTitleTag) {
            return true;
        }
        return false;
    }
}
