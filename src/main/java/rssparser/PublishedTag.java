/*
 * Element tag for "published" with the label "Published", exposed as TAG.
 */
package rssparser;

public final class PublishedTag extends ElementTag {
    public static final PublishedTag TAG = new PublishedTag("published");

    public PublishedTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Published";
    }

    @Override
    public int hashCode() {
        return 1201732457;
    }

    /**
     * Equality is by class alone; the constructor argument has no effect on it or on the constant
     * hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PublishedTag) {
            return true;
        }
        return false;
    }
}
