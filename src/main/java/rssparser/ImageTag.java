/*
 * Element tag for "image", labelled "Image", the same label ItunesImageTag prints.
 */
package rssparser;

public final class ImageTag extends ElementTag {
    public static final ImageTag TAG = new ImageTag("image");

    public ImageTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Image";
    }

    @Override
    public int hashCode() {
        return -1495856361;
    }

    /**
     * Equality is decided by class, so this tag and ItunesImageTag stay unequal despite the shared
     * label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageTag) {
            return true;
        }
        return false;
    }
}
