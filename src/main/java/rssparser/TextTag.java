/*
 * Element tag for "text" with the display label "Text", shared through the static TAG.
 */
package rssparser;

public final class TextTag extends ElementTag {
    public static final TextTag TAG = new TextTag("text");

    public TextTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Text";
    }

    @Override
    public int hashCode() {
        return -575254214;
    }

    /**
     * Compares by class only, which matches the single hash value every instance returns.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TextTag) {
            return true;
        }
        return false;
    }
}
