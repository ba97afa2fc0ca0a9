/*
 * Element tag for "itunes:episodeType", exposed as TAG; toString drops the prefix and gives
 * "EpisodeType".
 */
package rssparser;

public final class ItunesEpisodeTypeTag extends ElementTag {
    public static final ItunesEpisodeTypeTag TAG = new ItunesEpisodeTypeTag("itunes:episodeType");

    public ItunesEpisodeTypeTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "EpisodeType";
    }

    @Override
    public int hashCode() {
        return 936332816;
    }

    /**
     * Instances are interchangeable: equals accepts any ItunesEpisodeTypeTag and hashCode is a
     * constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesEpisodeTypeTag) {
            return true;
        }
        return false;
    }
}
