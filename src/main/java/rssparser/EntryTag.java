/*
 * Element tag for "entry"; toString reports "Item", the label ItemTag also uses.
 */
package rssparser;

public final class EntryTag extends ElementTag {
    public static final EntryTag TAG = new EntryTag("entry");

    public EntryTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Item";
    }

    @Override
    public int hashCode() {
        return 549249208;
    }

    /**
     * Matches only EntryTag instances, so it never equals ItemTag even though both print "Item".
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EntryTag) {
            return true;
        }
        return false;
    }
}
