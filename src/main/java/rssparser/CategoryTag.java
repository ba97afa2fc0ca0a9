/*
 * Element tag for "category", held in the static TAG and printed as "Category".
 */
package rssparser;

public final class CategoryTag extends ElementTag {
    public static final CategoryTag TAG = new CategoryTag("category");

    public CategoryTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Category";
    }

    @Override
    public int hashCode() {
        return -1844296875;
    }

    /**
     * Any CategoryTag equals any other, whatever its name, which matches the constant hashCode;
     * RssCategoryTag is a distinct class and never equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CategoryTag) {
            return true;
        }
        return false;
    }
}
