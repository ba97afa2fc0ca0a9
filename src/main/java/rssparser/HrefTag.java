/*
 * Element tag for the name "href", labelled "Href"; LinkHrefTag carries the same name and label.
 */
package rssparser;

public final class HrefTag extends ElementTag {
    public static final HrefTag TAG = new HrefTag("href");

    public HrefTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Href";
    }

    @Override
    public int hashCode() {
        return 228816367;
    }

    /**
     * Because only the class is checked, HrefTag and LinkHrefTag never compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HrefTag) {
            return true;
        }
        return false;
    }
}
