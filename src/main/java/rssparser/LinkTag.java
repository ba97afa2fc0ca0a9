/*
 * Element tag for "link", labelled "Link" and available as the static TAG.
 */
package rssparser;

public final class LinkTag extends ElementTag {
    public static final LinkTag TAG = new LinkTag("link");

    public LinkTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Link";
    }

    @Override
    public int hashCode() {
        return 228927166;
    }

    /**
     * Every LinkTag equals every other, whatever name it holds, in step with the constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LinkTag) {
            return true;
        }
        return false;
    }
}
