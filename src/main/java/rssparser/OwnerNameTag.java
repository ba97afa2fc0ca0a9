/*
 * Element tag for "itunes:name", labelled "OwnerName" and shared through the static TAG.
 */
package rssparser;

public final class OwnerNameTag extends ElementTag {
    public static final OwnerNameTag TAG = new OwnerNameTag("itunes:name");

    public OwnerNameTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "OwnerName";
    }

    @Override
    public int hashCode() {
        return 601932785;
    }

    /**
     * True for any OwnerNameTag, so it never matches NameTag or any other class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OwnerNameTag) {
            return true;
        }
        return false;
    }
}
