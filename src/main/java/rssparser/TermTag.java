/*
 * Element tag for "term", labelled "Term" and exposed as TAG.
 */
package rssparser;

public final class TermTag extends ElementTag {
    public static final TermTag TAG = new TermTag("term");

    public TermTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Term";
    }

    @Override
    public int hashCode() {
        return 549562897;
    }

    /**
     * Any TermTag equals any other, whichever name it holds, matching the single constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TermTag) {
            return true;
        }
        return false;
    }
}
