/*
 * Element tag for "item", printed as "Item", the label EntryTag also reports.
 */
package rssparser;

public final class ItemTag extends ElementTag {
    public static final ItemTag TAG = new ItemTag("item");

    public ItemTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Item";
    }

    @Override
    public int hashCode() {
        return -1313356566;
    }

    /**
     * True only for ItemTag instances, so an EntryTag never matches it even with the same label.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ItemTag) {
            return true;
        }
        return false;
    }
}
