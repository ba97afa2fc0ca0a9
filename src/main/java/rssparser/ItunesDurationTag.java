/*
 * Element tag for the prefixed name "itunes:duration", labelled "Duration" and shared as TAG.
 */
package rssparser;

public final class ItunesDurationTag extends ElementTag {
    public static final ItunesDurationTag TAG = new ItunesDurationTag("itunes:duration");

    public ItunesDurationTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Duration";
    }

    @Override
    public int hashCode() {
        return 1843550764;
    }

    /**
     * Any ItunesDurationTag equals any other, whichever name it was built with, in line with the
     * fixed hash code.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItunesDurationTag) {
            return true;
        }
        return false;
    }
}
