/*
 * Element tag for "itunes:author"; toString gives the generic label "Author", as DcCreatorTag and
 * NameTag do.
 */
package rssparser;

public final class ItunesAuthorTag extends ElementTag {
    public static final ItunesAuthorTag TAG = new ItunesAuthorTag("itunes:author");

    public ItunesAuthorTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Author";
    }

    @Override
    public int hashCode() {
        return 1234531363;
    }

    /**
     * Class-based equality keeps it distinct from those tags, while every ItunesAuthorTag equals
     * TAG.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesAuthorTag) {
            return true;
        }
        return false;
    }
}
