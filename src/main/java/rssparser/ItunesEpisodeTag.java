/*
 * Element tag for "itunes:episode" with the toString label "Episode", reached through the static
 * TAG.
 */
package rssparser;

public final class ItunesEpisodeTag extends ElementTag {
    public static final ItunesEpisodeTag TAG = new ItunesEpisodeTag("itunes:episode");

    public ItunesEpisodeTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Episode";
    }

    @Override
    public int hashCode() {
        return 674567606;
    }

    /**
     * Equality checks the class only; the name passed to the constructor plays no part in it.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesEpisodeTag) {
            return true;
        }
        return false;
    }
}
