/*
 * Element tag for "rel", labelled "Rel" and reached through the static TAG.
 */
package rssparser;

public final class RelTag extends ElementTag {
    public static final RelTag TAG = new RelTag("rel");

    public RelTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Rel";
    }

    @Override
    public int hashCode() {
        return -1695914930;
    }

    /**
     * Any RelTag equals any other, whatever name it holds, consistent with the fixed hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RelTag) {
            return true;
        }
        return false;
    }
}
