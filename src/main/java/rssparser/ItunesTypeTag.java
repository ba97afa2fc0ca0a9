/*
 * Element tag for "itunes:type" with the short label "Type", shared as TAG.
 */
package rssparser;

public final class ItunesTypeTag extends ElementTag {
    public static final ItunesTypeTag TAG = new ItunesTypeTag("itunes:type");

    public ItunesTypeTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Type";
    }

    @Override
    public int hashCode() {
        return -575235257;
    }

    /**
     * Equality ignores the stored name and checks only that the other object is an ItunesTypeTag.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesTypeTag) {
            return true;
        }
        return false;
    }
}
