/*
 * Element tag for "url" with the label "Url", reached through the static TAG.
 */
package rssparser;

public final class UrlTag extends ElementTag {
    public static final UrlTag TAG = new UrlTag("url");

    public UrlTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Url";
    }

    @Override
    public int hashCode() {
        return 1254319659;
    }

    /**
     * Every UrlTag equals every other, whatever its name, and returns the same constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UrlTag) {
            return true;
        }
        return false;
    }
}
