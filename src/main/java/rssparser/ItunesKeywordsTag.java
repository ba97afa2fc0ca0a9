/*
 * Element tag for "itunes:keywords" with the display label "Keywords", available as the static
 * TAG.
 */
package rssparser;

public final class ItunesKeywordsTag extends ElementTag {
    public static final ItunesKeywordsTag TAG = new ItunesKeywordsTag("itunes:keywords");

    public ItunesKeywordsTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Keywords";
    }

    @Override
    public int hashCode() {
        return 63745090;
    }

    /**
     * Type-only equality: a tag made with any other name still equals TAG and shares its constant
     * hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesKeywordsTag) {
            return true;
        }
        return false;
    }
}
