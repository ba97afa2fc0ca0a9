/*
 * Element tag for "itunes:subtitle", printed as "Subtitle", the label SubtitleTag also uses.
 */
package rssparser;

public final class ItunesSubtitleTag extends ElementTag {
    public static final ItunesSubtitleTag TAG = new ItunesSubtitleTag("itunes:subtitle");

    public ItunesSubtitleTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Subtitle";
    }

    @Override
    public int hashCode() {
        return 1775065264;
    }

    /**
     * Matches only ItunesSubtitleTag instances, so it stays unequal to SubtitleTag despite the
     * shared label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesSubtitleTag) {
            return true;
        }
        return false;
    }
}
