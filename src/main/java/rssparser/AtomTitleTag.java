/*
 * Element tag for the XML name "title", exposed as the shared TAG instance and labelled "Title" by
 * toString.
 */
package rssparser;

public final class AtomTitleTag extends ElementTag {
    public static final AtomTitleTag TAG = new AtomTitleTag("title");

    public AtomTitleTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Title";
    }

    @Override
    public int hashCode() {
        return 904218415;
    }

    /**
     * Equality is by class alone, so RssTitleTag uses the same name yet never compares equal to
     * this.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AtomTitleTag) {
            return true;
        }
        return false;
    }
}
