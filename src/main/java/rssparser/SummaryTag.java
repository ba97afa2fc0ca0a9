/*
 * Element tag for "summary"; toString gives "Description", the label DescriptionTag also uses.
 */
package rssparser;

public final class SummaryTag extends ElementTag {
    public static final SummaryTag TAG = new SummaryTag("summary");

    public SummaryTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Description";
    }

    @Override
    public int hashCode() {
        return -1591711049;
    }

    /**
     * Class-based equality keeps it unequal to DescriptionTag despite the shared label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SummaryTag) {
            return true;
        }
        return false;
    }
}
