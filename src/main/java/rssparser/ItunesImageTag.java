/*
 * Element tag for "itunes:image"; its label "Image" is the same one ImageTag prints.
 */
package rssparser;

public final class ItunesImageTag extends ElementTag {
    public static final ItunesImageTag TAG = new ItunesImageTag("itunes:image");

    public ItunesImageTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Image";
    }

    @Override
    public int hashCode() {
        return -1754160189;
    }

    /**
     * Only the class decides equality, so the two image tags never compare equal to each other.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesImageTag) {
            return true;
        }
        return false;
    }
}
