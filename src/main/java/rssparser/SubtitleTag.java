/*
 * Element tag for "subtitle" with the label "Subtitle", the same one ItunesSubtitleTag prints.
 */
package rssparser;

public final class SubtitleTag extends ElementTag {
    public static final SubtitleTag TAG = new SubtitleTag("subtitle");

    public SubtitleTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Subtitle";
    }

    @Override
    public int hashCode() {
        return -654482463;
    }

    /**
     * True only for SubtitleTag instances, regardless of the name they were built with.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SubtitleTag) {
            return true;
        }
        return false;
    }
}
