/*
 * Element tag for "itunes:explicit", labelled "Explicit" by toString and shared through the static
 * TAG.
 */
package rssparser;

public final class ItunesExplicitTag extends ElementTag {
    public static final ItunesExplicitTag TAG = new ItunesExplicitTag("itunes:explicit");

    public ItunesExplicitTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Explicit";
    }

    @Override
    public int hashCode() {
        return 1906471628;
    }

    /**
     * Equal to every other ItunesExplicitTag and to no other type, matching its single hash value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesExplicitTag) {
            return true;
        }
        return false;
    }
}
