/*
 * Element tag for "enclosure" with the label "Enclosure", shared through the static TAG instance.
 */
package rssparser;

public final class EnclosureTag extends ElementTag {
    public static final EnclosureTag TAG = new EnclosureTag("enclosure");

    public EnclosureTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Enclosure";
    }

    @Override
    public int hashCode() {
        return -1471618565;
    }

    /**
     * Type check only: a second EnclosureTag made with a different name still equals TAG and
     * hashes the same.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EnclosureTag) {
            return true;
        }
        return false;
    }
}
