/*
 * Second element tag for the name "href", labelled "Href" exactly like HrefTag.
 */
package rssparser;

public final class LinkHrefTag extends ElementTag {
    public static final LinkHrefTag TAG = new LinkHrefTag("href");

    public LinkHrefTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Href";
    }

    @Override
    public int hashCode() {
        return -1034040810;
    }

    /**
     * Checks the class rather than the name, so it never equals HrefTag despite identical name and
     * label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LinkHrefTag) {
            return true;
        }
        return false;
    }
}
