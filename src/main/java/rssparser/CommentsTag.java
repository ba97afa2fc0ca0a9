/*
 * Element tag for "comments" with the display label "Comments", reached through the static TAG.
 */
package rssparser;

public final class CommentsTag extends ElementTag {
    public static final CommentsTag TAG = new CommentsTag("comments");

    public CommentsTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Comments";
    }

    @Override
    public int hashCode() {
        return 1797743691;
    }

    /**
     * Instances compare equal by type alone, so a tag built with another name still equals TAG and
     * shares its fixed hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CommentsTag) {
            return true;
        }
        return false;
    }
}
