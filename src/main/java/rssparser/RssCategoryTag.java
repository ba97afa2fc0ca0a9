/*
 * Second element tag for "category", printed as "Category" just like CategoryTag.
 */
package rssparser;

public final class RssCategoryTag extends ElementTag {
    public static final RssCategoryTag TAG = new RssCategoryTag("category");

    public RssCategoryTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Category";
    }

    @Override
    public int hashCode() {
        return 2120796195;
    }

    /**
     * Only RssCategoryTag instances pass, so it and CategoryTag are never equal despite identical
     * name and label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RssCategoryTag) {
            return true;
        }
        return false;
    }
}
