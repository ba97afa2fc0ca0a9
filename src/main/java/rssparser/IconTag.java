/*
 * Element tag for "icon", available as the static TAG and printed as "Icon".
 */
package rssparser;

public final class IconTag extends ElementTag {
    public static final IconTag TAG = new IconTag("icon");

    public IconTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Icon";
    }

    @Override
    public int hashCode() {
        return 1414308034;
    }

    /**
     * Any IconTag equals any other regardless of its constructor argument, consistent with the
     * constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof IconTag) {
            return true;
        }
        return false;
    }
}
