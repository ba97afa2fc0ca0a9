/*
 * Element tag for "dc:creator", whose toString label "Author" is also used by ItunesAuthorTag and
 * NameTag.
 */
package rssparser;

public final class DcCreatorTag extends ElementTag {
    public static final DcCreatorTag TAG = new DcCreatorTag("dc:creator");

    public DcCreatorTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Author";
    }

    @Override
    public int hashCode() {
        return 357061026;
    }

    /**
     * Equality rests on the class, not the name or the label, so these three tags never match one
     * another.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DcCreatorTag) {
            return true;
        }
        return false;
    }
}
