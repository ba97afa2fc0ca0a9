/*
 * Element tag for "description", available as TAG and labelled "Description", the same label
 * SummaryTag prints.
 */
package rssparser;

public final class DescriptionTag extends ElementTag {
    public static final DescriptionTag TAG = new DescriptionTag("description");

    public DescriptionTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Description";
    }

    @Override
    public int hashCode() {
        return 983083192;
    }

    /**
     * Returns true for any DescriptionTag instance, in step with the single fixed hash code.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DescriptionTag) {
            return true;
        }
        return false;
    }
}
