/*
 * Element tag for "name"; toString reports "Author" rather than the element name, as DcCreatorTag
 * and ItunesAuthorTag also do.
 */
package rssparser;

public final class NameTag extends ElementTag {
    public static final NameTag TAG = new NameTag("name");

    public NameTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Author";
    }

    @Override
    public int hashCode() {
        return -680152592;
    }

    /**
     * Class-only equality keeps it unequal to the other "Author" tags.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NameTag) {
            return true;
        }
        return false;
    }
}
