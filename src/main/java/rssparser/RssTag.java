/*
 * Element tag for "rss", labelled "Rss" and shared as the static TAG.
 */
package rssparser;

public final class RssTag extends ElementTag {
    public static final RssTag TAG = new RssTag("rss");

    public RssTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Rss";
    }

    @Override
    public int hashCode() {
        return 1254316814;
    }

    /**
     * Type check only: all RssTag instances are equal and hash alike, whatever name they hold.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RssTag) {
            return true;
        }
        return false;
    }
}
