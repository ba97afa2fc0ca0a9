/*
 * Element tag for "content", exposed through the static TAG and labelled "Content".
 */
package rssparser;

public final class ContentTag extends ElementTag {
    public static final ContentTag TAG = new ContentTag("content");

    public ContentTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Content";
    }

    @Override
    public int hashCode() {
        return 1988145332;
    }

    /**
     * Equal to every ContentTag and to nothing else, which keeps the constant hashCode consistent
     * with equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ContentTag) {
            return true;
        }
        return false;
    }
}
