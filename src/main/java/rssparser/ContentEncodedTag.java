/*
 * Element tag for the prefixed name "content:encoded"; toString gives "Content", the same label
 * ContentTag uses.
 */
package rssparser;

public final class ContentEncodedTag extends ElementTag {
    public static final ContentEncodedTag TAG = new ContentEncodedTag("content:encoded");

    public ContentEncodedTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Content";
    }

    @Override
    public int hashCode() {
        return -217970878;
    }

    /**
     * True for any ContentEncodedTag only, so it stays distinct from ContentTag despite the shared
     * label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ContentEncodedTag) {
            return true;
        }
        return false;
    }
}
