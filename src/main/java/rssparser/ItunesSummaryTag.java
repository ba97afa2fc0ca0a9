/*
 * Element tag for "itunes:summary", labelled "Summary" and exposed through the static TAG.
 */
package rssparser;

public final class ItunesSummaryTag extends ElementTag {
    public static final ItunesSummaryTag TAG = new ItunesSummaryTag("itunes:summary");

    public ItunesSummaryTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Summary";
    }

    @Override
    public int hashCode() {
        return -1595365362;
    }

    /**
     * All instances compare equal by class alone, which the constant hashCode keeps consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesSummaryTag) {
            return true;
        }
        return false;
    }
}
